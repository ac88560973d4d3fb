/*
 * Collects an annual or quarterly report over two tabs and submits it. initView puts the operation
 * and construction data pages into a pager and names the tabs, and initAction wires the
 * read-notice link and the submit button. send() reads every value from the two page instances,
 * checks them, and posts them to the save endpoint. send() also needs the agreement checkbox that
 * initAction binds, so submitting only works after both setup steps. The saved keys are the ones
 * NainManDetailActivity later displays.
 */
package com.ly.webapp.android.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renreren.dialog.DialogUtil;
import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.activity.base.BaseFragmentPageAdapter;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.service.APPRestClient;
import com.ly.webapp.utils.view.TextPopWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 年度/季度数据上报
 */

public class TourDataFragment extends BaseFragment implements OnClickListener {

    /**
     * Both tabs are created once with this fragment, or taken from the pages restored with a
     * recreated activity. send() reads its values from these same instances, so they must be the
     * ones placed in the pager.
     */
    private ManageFragment maf = new ManageFragment();
    private BuildFragment bif = new BuildFragment();
    private TextView tv_park_name;
    /**
     * Agreement checkbox that must be ticked before send() builds the request.
     */
    private CheckBox ckb_tour;

    @Override
    public int getContentLayout() {
        return R.layout.tour_data;
    }

    @Override
    protected void initView() {
        // Each restored page of a known type replaces the default instance; other fragment types
        // are ignored.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof ManageFragment) {
                maf = (ManageFragment) page;
            } else if (page instanceof BuildFragment) {
                bif = (BuildFragment) page;
            }
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vPager);
        // Array order fixes the tab order: operation data at index 0 and construction data at
        // index 1, as the title switch below assumes.
        BaseFragment[] frags = {maf, bif};
        viewPager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), frags));

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        int tabCount = tabLayout.getTabCount();
        // Keeping as many offscreen pages as there are tabs (two) keeps both pages alive, so
        // send() can read the tab that is not showing.
        viewPager.setOffscreenPageLimit(tabCount);
        for (int index = 0; index < tabCount; index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            String titleStr = "";
            // Titles are set per tab after setupWithViewPager, replacing any titles the adapter
            // supplied; an index beyond 1 would get an empty title.
            switch (index) {
                case 0:
                    titleStr = "经营数据";
                    break;
                case 1:
                    titleStr = "建设数据";
                    break;
            }
            tab.setText(titleStr);
        }
        // The tab strip's first child is the row holding the tabs; dividers go only between tabs,
        // inset 10 dp at each end.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(dip2px(10));
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(act, R.drawable.divider));
        tv_park_name = (TextView) findViewById(R.id.tv_park_name);
        // The park name comes from the application-wide instance, not from the arguments.
        tv_park_name.setText(MyApplication.getInstance().getParkname());
    }

    @Override
    protected void initAction() {
        initTitleBar("年度/季度数据上报", title_bar_ll, "back", new OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        ckb_tour = (CheckBox) findViewById(R.id.ckb_tour);
        findViewById(R.id.tv_read).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    public void startIntent() {
        Intent i = new Intent(act, TextPopWindow.class);
        // The read link opens TextPopWindow as an activity with extra type "2".
        i.putExtra("type", "2");
        act.startActivity(i);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 1.5 gives
     * 15.5, cast to 15, and at density 2 gives 20.5, cast to 20.
     */
    public int dip2px(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                send();
                break;
            case R.id.tv_read:
                startIntent();
                break;
        }
    }

    public void send() {
        // All twelve operation-tab values must be non-empty. TextUtils.isEmpty is true only for
        // null or zero length, so a value of spaces still passes.
        if (!TextUtils.isEmpty(maf.getAllMoney()) && !TextUtils.isEmpty(maf.getGT()) && !TextUtils.isEmpty(maf.getHW()) && !TextUtils.isEmpty(maf.getLY()) && !TextUtils.isEmpty(maf.getMP()) &&
                !TextUtils.isEmpty(maf.getQT()) && !TextUtils.isEmpty(maf.getQuater()) && !TextUtils.isEmpty(maf.getYear()) && !TextUtils.isEmpty(maf.getSS()) && !TextUtils.isEmpty(maf.getYL())
                && !TextUtils.isEmpty(maf.getZC()) && !TextUtils.isEmpty(maf.getYZ())) {

            // The ten construction-tab values are checked only after the operation tab passes, so
            // with both tabs incomplete only the operation message appears.
            if (!TextUtils.isEmpty(bif.getCC()) && !TextUtils.isEmpty(bif.getST()) && !TextUtils.isEmpty(bif.getZS()) && !TextUtils.isEmpty(bif.getGZ()) && !TextUtils.isEmpty(bif.getYBD()) &&
                    !TextUtils.isEmpty(bif.getCW()) && !TextUtils.isEmpty(bif.getCW2()) && !TextUtils.isEmpty(bif.getSH()) && !TextUtils.isEmpty(bif.getDY()) && !TextUtils.isEmpty(bif.getZG())) {
                // The checkbox is checked last, so its prompt appears only when both tabs are
                // complete.
                if (!ckb_tour.isChecked()) {
                    toastShort("请阅读填表信息");
                } else {

                    Map<String, Object> map = new HashMap<>();
                    map.put("year", maf.getYear());
                    map.put("quarter", maf.getQuater());
                    // getNum() is outside the completeness checks and is sent as returned.
                    map.put("type", maf.getNum());
                    map.put("build_ecology", bif.getST());
                    map.put("build_tree", bif.getZS());
                    map.put("build_forest", bif.getGZ());
                    map.put("build_car", bif.getCC());
                    map.put("build_road", bif.getYBD());
                    map.put("build_room", bif.getCW());
                    map.put("build_food", bif.getCW2());
                    map.put("manage_income_total", maf.getAllMoney());
                    map.put("manage_ticket", maf.getMP());
                    map.put("manage_room", maf.getSS());
                    map.put("manage_play", maf.getYL());
                    map.put("manage_other", maf.getQT());
                    map.put("manage_country", maf.getGT());
                    map.put("manage_self", maf.getZC());
                    map.put("manage_invest", maf.getYZ());
                    // person_ keys come from both tabs: worker, guide and tourist-worker counts
                    // from the construction tab, and tourist totals from the operation tab.
                    map.put("person_workers", bif.getZG());
                    map.put("person_guide", bif.getDY());
                    map.put("person_tourist_total", maf.getLY());
                    map.put("person_tourist_overseas", maf.getHW());
                    map.put("person_tourist_workers", bif.getSH());

                    APPRestClient.post("phone_dataRport/saveReprotYQ.do", map, new APPRequestCallBack<Object>(Object.class) {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onResponse(Object result) {
                            // On success a confirm dialog appears, and its button pops this
                            // fragment.
                            DialogUtil.starSureDialog(act, "上传成功", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getFragmentManager().popBackStack();
                                }
                            });
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            // On failure the server message is shown in a dialog and the form
                            // keeps its values.
                            DialogUtil.starSureDialog(act, errorMsg);
                        }
                    });
                }
            } else {
                toastShort("请将经建设据里的内容填写完整");
            }
        } else {
            toastShort("请将经营数据里的内容填写完整");
        }
    }
}
