/*
 * Form for one period's figures: a picker chooses the period, and two groups of number fields keep
 * running totals. A click on rl_jd calls send, which loads the choices from getSeason.do into four
 * parallel lists and then opens the picker; confirming a row stores its year, quarter and type
 * value. Text watchers on mp, ss, yl and qt refresh the first total, and those on gt, zc and yz
 * refresh the second, both summed through add. The public getters hand out the raw field text and
 * the chosen period to callers.
 */
package com.ly.webapp.android.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.renreren.dialog.DialogUtil;
import com.renreren.logs.Logs;
import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.eneity.QuarterBean;
import com.ly.webapp.service.APPRestClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ManageFragment extends BaseFragment implements View.OnClickListener {
    private Button btn_hd_submit;//提交
    /**
     * et_man_hj1 and et_man_hj2 are written by showHeji and showHeji1, while et_man_all, et_man_ly
     * and et_man_hw take part in neither total.
     */
    private EditText et_man_all,//总的
            et_man_mp,
            et_man_ss,
            et_man_yl,
            et_man_qt,
            et_man_hj1,//合计
            et_man_ly,
            et_man_hw,
            et_man_hj2,//合计
            et_man_gt,
            et_man_zc,
            et_man_yz;
    private TextView tv_holi,//节假日
            tv_mf;

    /**
     * These are filled together in send, one entry per returned row, so one picker index selects
     * the same row in all four lists.
     */
    private List<String> nian, jd;//季度
    private List<String> text, type;//节假日
    /**
     * year, quater and num stay empty strings until a picker row is confirmed.
     */
    private String year = "";
    private String quater = "";
    private String num = "";
    private String str = "";
    /**
     * A new picker is built on every successful send, so each click opens a picker over the latest
     * list.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * These hold the last parsed values of the first group's fields and live across calls. That is
     * why text that is not a number yet leaves the total unchanged: clearing the field gives 0,
     * but a lone "-" leaves mp at its previous value.
     */
    private double mp = 0;
    private double ss = 0;
    private double yl = 0;
    private double qt = 0;

    /**
     * These serve the same role for the second group, summed by showHeji1.
     */
    private double gt = 0;
    private double zc = 0;
    private double yz = 0;

    @Override
    public int getContentLayout() {
        return R.layout.manage;
    }


    @Override
    protected void initView() {
        et_man_all = (EditText) findViewById(R.id.et_man_all);//总的
        et_man_mp = (EditText) findViewById(R.id.et_man_mp);
        et_man_ss = (EditText) findViewById(R.id.et_man_ss);
        et_man_yl = (EditText) findViewById(R.id.et_man_yl);
        et_man_qt = (EditText) findViewById(R.id.et_man_qt);
        et_man_hj1 = (EditText) findViewById(R.id.et_man_hj1);
        et_man_ly = (EditText) findViewById(R.id.et_man_ly);
        et_man_hw = (EditText) findViewById(R.id.et_man_hw);

        et_man_hj2 = (EditText) findViewById(R.id.et_man_hj2);
        et_man_gt = (EditText) findViewById(R.id.et_man_gt);
        et_man_zc = (EditText) findViewById(R.id.et_man_zc);
        et_man_yz = (EditText) findViewById(R.id.et_man_yz);

        tv_mf = (TextView) findViewById(R.id.tv_mf);
        tv_holi = (TextView) findViewById(R.id.tv_holi);

    }

    @Override
    protected void initAction() {
        // Only the period row opens the picker, and only once its data has loaded; each click
        // requests the list again.
        findViewById(R.id.rl_jd).setOnClickListener(this);

        // afterTextChanged fires on every edit, so the total follows each keystroke. No watcher is
        // put on et_man_hj1 or et_man_hj2, so writing a total starts no further recalculation.
        et_man_mp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showHeji();
            }
        });
        et_man_ss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showHeji();
            }
        });
        et_man_yl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showHeji();
            }
        });
        et_man_qt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showHeji();
            }
        });


        // The second group feeds showHeji1; et_man_ly and et_man_hw have no watcher and belong to
        // no total.
        et_man_gt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showHeji1();
            }
        });
        et_man_zc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showHeji1();
            }
        });
        et_man_yz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showHeji1();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_jd:
                send();
                break;
        }
    }

    public void send() {
        // The request is posted with no parameters, and the choices are rebuilt from each reply.
        APPRestClient.post("phone_dataRport/getSeason.do", new APPRequestCallBack<QuarterBean>(QuarterBean.class) {
            @Override
            public void onResponse(QuarterBean result) {
                // New lists are made each time, so rows from an earlier reply do not pile up.
                jd = new ArrayList<>();
                nian = new ArrayList<>();
                text = new ArrayList<>();
                type = new ArrayList<>();
                for (int i = 0; i < result.getReturn_data().getList().size(); i++) {
                    QuarterBean.ReturnDataBean.ListBean bean = result.getReturn_data().getList().get(i);
                    jd.add(bean.getQuater());
                    nian.add(bean.getYear());
                    text.add(bean.getText());
                    type.add(bean.getType());
                }
                // The picker opens only after all four lists are filled, since its select listener
                // indexes into them.
                showDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                DialogUtil.starSureDialog(act, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });


    }

    public void showDialog() {
        // options1 is the position in text, the list given to setPicker, and it picks the same row
        // from nian, type and jd. The other two positions are not read here.
        pvCustomOptions = new OptionsPickerView.Builder(act, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                year = nian.get(options1);
                num = type.get(options1);
                quater = jd.get(options1);
                tv_holi.setText(text.get(options1));
                // tv_mf is hidden once a period is chosen, and nothing in this fragment shows it
                // again.
                tv_mf.setVisibility(View.GONE);
                Logs.d(year);
                Logs.d(num);
                Logs.d(quater);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current position to the select
                                // listener above, which stores the choice. Cancel only dismisses,
                                // so year, quater and num keep their previous values.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setTextColorCenter(act.getResources().getColor(R.color.title))
                .setDividerColor(act.getResources().getColor(R.color.title))
                .setLineSpacingMultiplier(3.6f)
                .build();
        // The wheel lists the text labels, so a row's position matches its index in the other
        // three lists.
        pvCustomOptions.setPicker(text);
        pvCustomOptions.show();
    }

    /**
     * Recomputes the first total from its four fields. Each watcher calls it, so all four are
     * re-read whichever field changed. Because parsing stops at the first bad field, mp "2", ss
     * "-" (formerly 4) and yl "3" (formerly 1) give 2+4+1+qt, since yl is not re-read.
     */
    public void showHeji() {

        // Non-empty text is parsed as a double. Text that is not a number yet, such as "." or "-"
        // alone as typing begins, keeps the field's last parsed value.
        try {
            if (!TextUtils.isEmpty(et_man_mp.getText().toString())) {
                mp =Double.valueOf( et_man_mp.getText().toString());
            } else {
                mp = 0;
            }
            if (!TextUtils.isEmpty(et_man_ss.getText().toString())) {
                ss = Double.valueOf(et_man_ss.getText().toString());
            } else {
                ss = 0;
            }
            if (!TextUtils.isEmpty(et_man_yl.getText().toString())) {
                yl = Double.valueOf(et_man_yl.getText().toString());
            } else {
                yl = 0;
            }
            if (!TextUtils.isEmpty(et_man_qt.getText().toString())) {
                qt = Double.valueOf(et_man_qt.getText().toString());
            } else {
                qt = 0;
            }
        } catch (NumberFormatException e) {
            // the fields from this one on keep their last parsed values
        }
        // Summed pairwise through add, so (mp+ss)+(yl+qt).
        // Shown as a plain figure: 6.0 for a whole sum, and 10000000 rather than 1.0E7.
        et_man_hj1.setText(BigDecimal.valueOf(add(add(mp, ss), add(yl, qt))).toPlainString());
    }

  /**
   * Uses the same scheme for gt, zc and yz, summed left to right as (gt+zc)+yz. For example, 0.1,
   * 0.2 and 0.3 give "0.6", where plain double addition would give 0.6000000000000001.
   */
  public   void showHeji1() {
        //gt,zc,yz; as in showHeji, text that is not a number yet keeps the last parsed value
        try {
            if (!TextUtils.isEmpty(et_man_gt.getText().toString())) {
                gt = Double.valueOf( et_man_gt.getText().toString());
            } else {
                gt = 0;
            }
            if (!TextUtils.isEmpty(et_man_zc.getText().toString())) {
                zc = Double.valueOf(et_man_zc.getText().toString());
            } else {
                zc = 0;
            }
            if (!TextUtils.isEmpty(et_man_yz.getText().toString())) {
                yz = Double.valueOf(et_man_yz.getText().toString());
            } else {
                yz = 0;
            }
        } catch (NumberFormatException e) {
            // the fields from this one on keep their last parsed values
        }

        et_man_hj2.setText(BigDecimal.valueOf(add(add(gt, zc), yz)).toPlainString());
    }
    /**
     * Adds through decimal strings so the sum carries no binary rounding noise. For example, 0.1
     * and 0.2 become "0.1" and "0.2", add to exactly 0.3, and come back as 0.3, whereas 0.1 + 0.2
     * as doubles is 0.30000000000000004. The result is turned back into a double, so it is rounded
     * to the nearest double.
     */
    public double add(double v1,double v2)
    {   BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
    public String getYear() {
        return year;
    }

    public String getQuater() {
        return quater;
    }

    /**
     * These getters return the field text as typed, which may be empty or not a number; only the
     * totals are parsed here, and no getter returns them.
     */
    public String getAllMoney() {

        return et_man_all.getText().toString();
    }

    public String getMP() {
        return et_man_mp.getText().toString();
    }

    public String getSS() {
        return et_man_ss.getText().toString();
    }

    public String getYL() {

        return et_man_yl.getText().toString();
    }

    public String getQT() {
        return et_man_qt.getText().toString();
    }

    public String getLY() {
        return et_man_ly.getText().toString();
    }

    public String getHW() {
        return et_man_hw.getText().toString();
    }

    public String getGT() {
        return et_man_gt.getText().toString();
    }

    public String getZC() {
        return et_man_zc.getText().toString();
    }

    public String getYZ() {
        return et_man_yz.getText().toString();
    }

    /**
     * num is the type value of the chosen row, taken from the same index as the year and quarter.
     */
    public String getNum() {

        return num;
    }
}
