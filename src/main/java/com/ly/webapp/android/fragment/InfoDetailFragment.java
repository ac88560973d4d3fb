/*
 * Lists forest health projects for one park, filtered by project status and optionally by time.
 * The park code comes either from the id argument or from a preliminary
 * phone_health4MG/getNextUrl.do call. getInfoList then posts the current park_code, type and time
 * to queryHealthList.do and refills the shared list the adapter shows. The first tab opens a
 * status dropdown that sets type, and the second tab sets time to "1". Tapping an item opens a
 * WebFragment on a page built from the last response's url and the item's health id.
 */
package com.ly.webapp.android.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renreren.android.recycleview.BaseRecycleAdapter;
import com.renreren.service.callback.APPRequestCallBack;
import com.renreren.utils.StringUtil;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseRecycleViewCustomFragment;
import com.ly.webapp.android.adapter.InfoAdapter;
import com.ly.webapp.android.eneity.InfoListBean;
import com.ly.webapp.android.eneity.WebViewBean;
import com.ly.webapp.service.APPRestClient;
import com.ly.webapp.utils.view.SpinerPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoDetailFragment extends BaseRecycleViewCustomFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener, BaseRecycleAdapter.OnItemClickListener {

    private ImageView iv_info_detail;
    private LinearLayout ll_info_detail;
    private LinearLayout tablayout1;
    private LinearLayout tablayout2;
    private TextView tv_all_info;
    private List<String> list1;
    private TextView tabtv2;
    private TextView line1;
    private TextView line2;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private ImageView tabiv2;
    private InfoAdapter adapter;
    private TextView parkname;
    /**
     * The adapter is given this same list instance. getInfoList clears and refills it in place, so
     * the adapter sees the changes, and the reference must not be replaced.
     */
    List<InfoListBean.ReturnDataBean.HealthListBean> listBean = new ArrayList<>();
    /**
     * park_code, type and time are the query filters. park_code is always sent, while an empty
     * type or time is left out of the request.
     */
    String park_code = "";
    String type = "";
    String time = "";
    /**
     * Holds the return data from the last successful list response. onItemClick reads its url,
     * which is safe because items only exist after a response.
     */
    InfoListBean.ReturnDataBean bean;

    @Override
    protected void sendRequestData() {
        getInfoList();
        refresh.refreshComplete();
        refresh.loadMoreComplete();
    }

    @Override
    public int getContentLayout() {
        return R.layout.info_detail;
    }

    @Override
    protected void initAction() {
        initTitleBar("森林康养", title_bar_ll, "back", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // Must run before list1 is used, for the argument label below and for the dropdown.
        initData();
        tv_all_info = (TextView) findViewById(R.id.tv_all_info);
        iv_info_detail = (ImageView) findViewById(R.id.iv_info_detail);
        ll_info_detail = (LinearLayout) findViewById(R.id.ll_info_detail);
        tablayout1 = (LinearLayout) findViewById(R.id.tab_layout1);
        tablayout2 = (LinearLayout) findViewById(R.id.tab_layout2);
        tabiv2 = (ImageView) findViewById(R.id.tab_iv2);
        tabtv2 = (TextView) findViewById(R.id.tab_tv2);
        line1 = (TextView) findViewById(R.id.line1);
        line2 = (TextView) findViewById(R.id.line2);
        // The first tab starts unselected, and is selected below when arguments are given.
        tv_all_info.setSelected(false);
        iv_info_detail.setSelected(false);
        line1.setSelected(false);

        if (getArguments() != null) {
            park_code = getArguments().getString("id");
            type = getArguments().getString("type");
            // The type argument must parse to 0 through 3, since it indexes list1. For example "2"
            // shows 开发中 and is sent as project_type 2. "0" shows 全部 and is cleared below, so no
            // status filter is sent.
            tv_all_info.setText(list1.get(Integer.parseInt(type)));
            if (type.equals("0")) {
                type = "";
            }
            line1.setSelected(true);
            tv_all_info.setSelected(true);
            iv_info_detail.setSelected(true);
            getInfoList();
        } else {
            // without arguments the park code is fetched from the server first
            APPRestClient.post("phone_health4MG/getNextUrl.do", new APPRequestCallBack<WebViewBean>(WebViewBean.class) {
                @Override
                public void onResponse(WebViewBean result) {
                    // The returned url value is used as the park code. If this call fails,
                    // park_code stays empty, no list is loaded and the error is shown.
                    park_code = result.getReturn_data().getUrl();
                    getInfoList();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    toastShort(errorMsg);
                }

                @Override
                public void onFinish() {

                }
            });
        }
        tablayout1.setOnClickListener(this);
        tablayout2.setOnClickListener(this);

        parkname = (TextView) findViewById(R.id.info_park_name);
        adapter = new InfoAdapter(act, listBean, act);
        initRecycleView(new LinearLayoutManager(act), adapter, false, false);
        mSpinerPopWindow = new SpinerPopWindow<>(act, list1, this);
        mSpinerPopWindow.setOnDismissListener(this);
        adapter.setOnItemClickListener(this);

    }

    private void getInfoList() {
        // Example: park_code "A", type "" and time "1" give the map {park_code=A, time=1}, with
        // project_type omitted.
        Map<String, Object> map = new HashMap<>();
        map.put("park_code", park_code);
        if (!StringUtil.isEmpty(time)) {
            map.put("time", time);
        }
        if (!StringUtil.isEmpty(type)) {
            map.put("project_type", type);
        }
        APPRestClient.post("phone_health4MG/queryHealthList.do", map, new APPRequestCallBack<InfoListBean>(InfoListBean.class) {

            @Override
            public void onResponse(InfoListBean result) {
                // Each response replaces the list rather than appending to it, so a load-more
                // returns the same full result.
                listBean.clear();
                listBean.addAll(result.getReturn_data().getHealthList());
                bean = result.getReturn_data();
                parkname.setText(bean.getTitle());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                toastShort(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void noNet() {

    }

    @Override
    protected void hasNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_layout1:
                tabtv2.setSelected(false);
                tabiv2.setSelected(false);
                line2.setSelected(false);
                line1.setSelected(true);
                tv_all_info.setSelected(true);
                iv_info_detail.setSelected(true);

                // Selecting the first tab only opens the dropdown, sized to the width of
                // ll_info_detail. No request is sent until a status is picked.
                mSpinerPopWindow.setWidth(ll_info_detail.getWidth());
                mSpinerPopWindow.showAsDropDown(ll_info_detail);
                break;
            case R.id.tab_layout2:
                tv_all_info.setSelected(false);
                iv_info_detail.setSelected(false);
                line1.setSelected(false);
                tabtv2.setSelected(true);
                tabiv2.setSelected(true);
                line2.setSelected(true);
                // The second tab adds the time filter and keeps whatever status type is current.
                time = "1";
                getInfoList();
                break;
        }
    }

    private void initData() {
        // The order matters: the index of each label is the project_type value sent, and index 0
        // means no filter.
        list1 = new ArrayList<>();
        list1.add("全部");
        list1.add("审核中");
        list1.add("开发中");
        list1.add("已完成");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        mSpinerPopWindow.dismiss();
        tv_all_info.setText(list1.get(position));
        // Picking a status clears the time filter, so the list reloads with only the status
        // filter. Position 3, for example, sends project_type 3.
        time = "";
        if (position == 0) {
            type = "";
            getInfoList();
        } else {
            type = position + "";
            getInfoList();
        }

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The page address is the response url plus the item's health id plus ".html". For
        // example, a url ending in /h/ and id 12 give /h/12.html. The int type 0 is passed to
        // WebFragment.
        bundle.putString("load", bean.getUrl()
                + listBean.get(position).getHealth_id() + ".html");
        bundle.putInt("type", 0);
        bundle.putString("title", listBean.get(position).getTitle());
        act.startFragment(WebFragment.class, bundle);
    }

}
