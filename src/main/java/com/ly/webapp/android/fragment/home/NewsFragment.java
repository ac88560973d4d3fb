/*
 * Shows news in pages of five, fetched from "phone_index4Mg/queryNews.do" with the base class's
 * mPage as the page number. queryNews posts the request, and its reply either resets the list on
 * page 1 or appends to it. show builds the adapter and binds it once, and on later calls only
 * refreshes it. initAction fetches the first time, and sendRequestData fetches again for whatever
 * mPage holds when the base class calls it.
 */
package com.ly.webapp.android.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.android.activity.base.BaseRecycleViewFragment;
import com.ly.webapp.android.adapter.NewsAdapter;
import com.ly.webapp.android.eneity.NewsBean;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends BaseRecycleViewFragment {
    private NewsAdapter adapter;
    private List<NewsBean.ReturnDataBean.ListBean> list;

    /**
     * The list is created once per fragment instance, and the adapter holds this same object, so
     * rows added here appear after a refresh.
     */
    public NewsFragment() {
        list = new ArrayList<>();
    }

    @Override
    protected void sendRequestData() {
        queryNews();
        // This refresh runs before the asynchronous reply arrives, so it redraws only rows already
        // held; new rows appear when show runs in the reply.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getRequestData() {

    }

    @Override
    protected void initAction() {
        initTitleBar("新闻公告", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsFragment.this.getFragmentManager().popBackStack();
            }
        });
        queryNews();

    }

    public void queryNews() {
        Map<String, Object> map = new HashMap<>();
        // The page is sent as a string and the page size is fixed at 5.
        map.put("page", String.valueOf(mPage));
        map.put("limit", "5");
        APPRestClient.post("phone_index4Mg/queryNews.do", map, new APPRequestCallBack<NewsBean>(NewsBean.class) {
            @Override
            public void onResponse(NewsBean result) {
                // Only page 1 clears the list, and any other page is appended. For example, page 2
                // adds rows 6 to 10 after the first five, and fetching the same page twice adds
                // its rows twice.
                if (mPage == 1) {
                    list.clear();
                }
                for (int i = 0; i < result.getReturn_data().getList().size(); i++) {
                    NewsBean.ReturnDataBean.ListBean bean = result.getReturn_data().getList().get(i);
                    list.add(bean);
                }
                show(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // On failure the error text is toasted and the list keeps its current rows.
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
        adapter = new NewsAdapter(act, act, list);
        initRecycleView(new LinearLayoutManager(act), adapter, true, true);
    }
}
