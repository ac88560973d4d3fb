/*
 * Lists submitted annual and quarterly reports page by page. initAction sets the title bar and
 * loads the current page, and sendRequestData reloads it on pull-to-refresh or load-more. Each
 * response is merged into one accumulated list, which show() hands to the adapter. mPage comes
 * from the base fragment and decides whether the list restarts or grows.
 */
package com.ly.webapp.android.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.View.OnClickListener;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseRecycleViewCustomFragment;
import com.ly.webapp.android.adapter.NainManAdapter;
import com.ly.webapp.android.eneity.NianManBean;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年度/季度数据管理
 */

public class NainManFragment extends BaseRecycleViewCustomFragment {

    /**
     * Rows from every page loaded so far. It is cleared only when a page-1 response arrives, so a
     * refresh replaces the rows and later pages append.
     */
    private List<NianManBean.ReturnDataBean.ListBean> list = new ArrayList<>();
    private NainManAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.nianman;
    }
    @Override
    protected void initAction() {
        initTitleBar("年度/季度数据管理", title_bar_ll, "back", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops this fragment from its manager's back stack.
                getFragmentManager().popBackStack();
            }
        });
        send();
    }

    @Override
    protected void sendRequestData() {
        send();
        // Both refresh indicators are closed as soon as send() returns, without waiting for the
        // callback.
        refresh.refreshComplete();
        refresh.loadMoreComplete();
    }
    public void send(){
        Map<String, Object> map = new HashMap<>();
        map.put("page", String.valueOf(mPage));
        map.put("limit", "8");
        APPRestClient.post("phone_dataRport/queryReprotYQ.do", map, new APPRequestCallBack<NianManBean>(NianManBean.class) {
            @Override
            public void onFinish() {}

            @Override
            public void onResponse(NianManBean result) {
                // With eight rows per page, loading page 1 then page 2 leaves up to 16 rows; a new
                // page-1 response drops them first.
                if (mPage == 1) {
                    list.clear();
                }
                for (int i = 0; i < result.getReturn_data().getList().size(); i++) {
                    NianManBean.ReturnDataBean.ListBean bean = result.getReturn_data().getList().get(i);
                    list.add(bean);
                }
                show(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }
        });
    }
    /**
     * The first response on a new view builds the adapter over the whole accumulated list and
     * sets up the recycler view.
     */
    public void show(List list){
        // Later pages land in the adapter the list already shows, so the scroll position stays.
        if (adapter != null && mRecyclerView.getAdapter() == adapter) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new NainManAdapter(act, list,act);
        initRecycleView(new LinearLayoutManager(act), adapter, true, true);
        adapter.notifyDataSetChanged();
    }
}
