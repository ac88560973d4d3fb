/*
 * Shows one news item and its comments in pages of five. showNewsList posts the news id and the
 * current page. The response appends that page's comments to list, rebuilds the adapter over the
 * whole list and fills the title, view count and time labels. sendRequestData, the refresh and
 * load-more hook, sends the same request and then resets both progress indicators.
 */
package com.ly.webapp.android.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseRecycleViewCustomActivity;
import com.ly.webapp.android.adapter.NewsInfoAdapter;
import com.ly.webapp.android.eneity.NewsInfoBean;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsInfoActivity extends BaseRecycleViewCustomActivity {
    private NewsInfoAdapter adapter;
    /**
     * Comments collected across pages. A page-1 response empties it first, so a refresh does not
     * duplicate entries.
     */
    private List<NewsInfoBean.ReturnDataBean.CommentListBean> list = new ArrayList<>();
    private TextView tv_content_qa;
    private TextView tv_num1_qa;
    private TextView tv_time_qa;
    private String id;

    @Override
    public int getContentLayout() {
        return R.layout.newsinfo;
    }

    @Override
    protected void initGui() {
        initTitleBar("新闻资讯", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_content_qa = (TextView) findViewById(R.id.tv_content_qa);
        tv_num1_qa = (TextView) findViewById(R.id.tv_num1_qa);
        tv_time_qa = (TextView) findViewById(R.id.tv_time_qa);
    }

    @Override
    protected void initAction() {
        id = getIntent().getStringExtra("newsId");
        showNewsList();
    }

    @Override
    protected void sendRequestData() {
        showNewsList();
        // Both indicators are reset as soon as showNewsList returns, not inside the response
        // callback.
        refresh.refreshComplete();
        refresh.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    public void showNewsList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("page", mPage);
        map.put("limit", "5");
        APPRestClient.post("phone_index4Mg/newsInfo.do", map, new APPRequestCallBack<NewsInfoBean>(NewsInfoBean.class) {
            @Override
            public void onResponse(NewsInfoBean result) {
                // For example, page 1 returning 5 comments and page 2 returning 3 leaves list
                // holding 8.
                if (mPage == 1) {
                    list.clear();
                }
                for (int i = 0; i < result.getReturn_data().getComment_list().size(); i++) {
                    NewsInfoBean.ReturnDataBean.CommentListBean bean = result.getReturn_data().getComment_list().get(i);
                    list.add(bean);
                }
                show(list, result);
                tv_content_qa.setText(result.getReturn_data().getInfo().getTitle());
                tv_num1_qa.setText(result.getReturn_data().getInfo().getView_cnt());
                tv_time_qa.setText(result.getReturn_data().getInfo().getTime());

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Each response builds a new adapter over the same list and re-initialises the RecyclerView.
     * The full result is also passed, so the adapter gets the news info too.
     */
    public void show(List list, NewsInfoBean result) {
        adapter = new NewsInfoAdapter(ctx, list, result);
        initRecycleView(new LinearLayoutManager(ctx), adapter, true, true);
    }
}
