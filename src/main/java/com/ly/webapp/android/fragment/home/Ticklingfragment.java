/*
 * Shows feedback entries in pages of five from "phone_complaint4Mg/queryComplaint.do". Unlike the
 * other list screens, the fetch runs in onResume, so every return to the screen refetches the
 * current mPage. The reply trims from that page's first index before appending, so a refetched
 * page is not doubled. num keeps the total page count and gates sendRequestData, and show binds
 * the adapter once and later only refreshes it.
 */
package com.ly.webapp.android.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.android.activity.base.BaseRecycleViewFragment;
import com.ly.webapp.android.adapter.TicklingAdapter;
import com.ly.webapp.android.eneity.TicklingBean;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ticklingfragment extends BaseRecycleViewFragment {
    private TicklingAdapter adapter;
    private TicklingBean bean;
    /**
     * Stays 0 until a reply arrives, so sendRequestData called earlier toasts instead of fetching.
     */
    private int num = 0;
    private List<TicklingBean.ReturnDataBean.ListBean> list;

    public Ticklingfragment() {
        list = new ArrayList<>();
    }

    @Override
    protected void sendRequestData() {
        // With a page_cnt of 2, mPage 2 fetches and mPage 3 only toasts.
        if (num >= mPage) {
            send();
        } else {
            toastShort("已经到最后了");
        }
        // This refresh runs on both branches and redraws only the rows already held; fetched rows
        // appear when show runs in the reply.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getRequestData() {

    }

    /**
     * No fetch is started here, because onResume covers the first load as well as later returns.
     */
    @Override
    protected void initAction() {
        initTitleBar("反馈信息", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ticklingfragment.this.getFragmentManager().popBackStack();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses whatever mPage holds at resume time. After scrolling to page 3 and coming back,
        // page 3 is fetched again and rows from index 10 on are replaced.
        send();
    }

    public void send() {

        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", "5");
        APPRestClient.post("phone_complaint4Mg/queryComplaint.do", map, new APPRequestCallBack<TicklingBean>(TicklingBean.class) {
            @Override
            public void onResponse(TicklingBean result) {
                //总页数
                num = result.getReturn_data().getPage().getPage_cnt();
                // The rows of the page asked for are replaced, so page 1 replaces the list and a
                // page fetched again (on resume) is not added twice.
                list.subList(Math.min(list.size(), (mPage - 1) * 5), list.size()).clear();
                // For example, mPage 1 clears the whole list first, so a resume on page 1 shows
                // only the fresh five rows.
                for (int i = 0; i < result.getReturn_data().getList().size(); i++) {
                    TicklingBean.ReturnDataBean.ListBean bean = result.getReturn_data().getList().get(i);
                    list.add(bean);
                }
                show(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failures toast the error; the list and num stay as they were.
                toastShort(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void show(List list) {
        // Later pages land in the adapter the list already shows, so the scroll position stays.
        if (adapter != null && mRecyclerView.getAdapter() == adapter) {
            adapter.notifyDataSetChanged();
            return;
        }
        // The adapter shares the list object, so the trims and appends above reach it through the
        // refresh branch.
        adapter = new TicklingAdapter(act, list);
        initRecycleView(new LinearLayoutManager(act), adapter, true, true);
    }
}
