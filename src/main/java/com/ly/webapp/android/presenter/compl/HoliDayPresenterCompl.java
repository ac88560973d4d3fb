/*
 * Loads the holiday types from the server, lets the user pick one in a custom wheel picker, and
 * posts a holiday report tagged with the picked type. The constructor starts the type request, and
 * each response rebuilds two parallel lists, display names and type codes, matched by index. If
 * showHoliday runs while those lists are empty, it requests them again and sets isOpen so that
 * request's onFinish opens the picker. A pick writes the name into the given TextView and keeps
 * the code in hols_type and on the application object. updateData sends whatever hols_type holds
 * at that moment, which is null if nothing was picked.
 */
package com.ly.webapp.android.presenter.compl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.renreren.logs.Logs;
import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.eneity.HoliUpDateBean;
import com.ly.webapp.android.eneity.VacationBean;
import com.ly.webapp.android.presenter.view.HoliDayView;
import com.ly.webapp.service.APPRestClient;
import com.ly.webapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HoliDayPresenterCompl {
    private List<String> list;
    private List<String> num;
    private MyApplication app;
    private Context ctx;
    private TextView tv;
    private OptionsPickerView pvCustomOptions;
    private String hols_type;
    private HoliDayView view;
    /**
     * Set only when showHoliday had to refetch. It is read and cleared in onFinish so the picker
     * opens after that request ends.
     */
    private boolean isOpen = false;

    public HoliDayPresenterCompl(Context ctx, TextView tv, HoliDayView view) {
        this.ctx = ctx;
        this.tv = tv;
        this.view = view;
        this.app = MyApplication.getInstance();
        getHoliday();
    }

    //假日类型
    public void getHoliday() {
        APPRestClient.post("phone_dataRport/queryReportHolsType.do", new APPRequestCallBack<VacationBean>(VacationBean.class) {
            @Override
            public void onResponse(VacationBean result) {
                // Both lists are replaced rather than appended to, so a repeated fetch keeps one
                // entry per type and names and codes stay aligned by position.
                list = new ArrayList<>();
                num = new ArrayList<>();
                for (int i = 0; i < result.getReturn_data().size(); i++) {
                    VacationBean.ReturnDataBean bean = result.getReturn_data().get(i);
                    list.add(bean.getType_name());
                    num.add(bean.getType_code());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onFinish() {
                // The pending open is handled here rather than in onResponse. If the lists are
                // still empty, showHoliday refetches and sets isOpen again, which the next line
                // then clears.
                if (isOpen) {
                    showHoliday();
                    isOpen = false;
                }
            }
        });
    }

    public void showHoliday() {
        if (list == null || list.size() == 0) {
            getHoliday();
            isOpen = true;
        }else {
            pvCustomOptions = new OptionsPickerView.Builder(ctx, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the row in the single wheel, so it indexes both the names list
                    // and the matching codes list.
                    tv.setText(list.get(options1));
                    hols_type = num.get(options1);
                    Logs.d(hols_type);
                    app.setType_code(hols_type);//保存假日类型编号
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData hands the current wheel position to the select listener
                            // above, which updates the text and the code, before the picker
                            // closes.
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        }
                    });

                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel closes without returnData, so the TextView and hols_type keep
                            // their previous values.
                            pvCustomOptions.dismiss();
                        }
                    });

                }
            })
                    .setTextColorCenter(ctx.getResources().getColor(R.color.title))
                    .setDividerColor(ctx.getResources().getColor(R.color.title))
                    .setLineSpacingMultiplier(3.6f)
                    .build();
            // Only names are shown; the picked position is mapped back to a code in the select
            // listener.
            pvCustomOptions.setPicker(list);
            pvCustomOptions.show();
        }
    }

    //数据上报
    public void updateData(String phone, String tourist_sum, String add_rate1, String tourist_income, String add_rate2, String ticket_income, String add_rate3, String desc, String remark) {
        Logs.d(TimeUtil.getYear());
        // Keys are the server's field names. year is the current year from TimeUtil, and hols_type
        // is the last picked code.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("year", TimeUtil.getYear());
        map.put("hols_type", hols_type);
        map.put("tourist_sum", tourist_sum);
        map.put("add_rate1", add_rate1);
        map.put("tourist_income", tourist_income);
        map.put("add_rate2", add_rate2);
        map.put("ticket_income", ticket_income);
        map.put("add_rate3", add_rate3);
        map.put("desc", desc);
        map.put("remark", remark);
        APPRestClient.post("phone_dataRport/saveReportHols.do", map, new APPRequestCallBack<HoliUpDateBean>(HoliUpDateBean.class) {
            @Override
            public void onResponse(HoliUpDateBean result) {
                view.upDateOnsuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
