/*
 * Abstract activity with the same refresh-and-paging wiring as the standard recycler base, but it
 * supplies no content layout of its own. The layout in use must therefore hold views with the ids
 * can_content_view, refresh and can_refresh_header. Pull-refresh resets mPage to 1 and load-more
 * advances it, and each sets mState before calling the subclass's sendRequestData. initRecycleView
 * attaches the subclass's layout manager and adapter and turns each gesture on or off. Both
 * network hooks are empty.
 */
package com.ly.webapp.android.activity.base;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.renreren.android.base.LYBaseActivity;
import com.ly.webapp.R;
import com.ly.webapp.android.application.MyApplication;

public abstract class BaseRecycleViewCustomActivity extends LYBaseActivity implements
        CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    protected MyApplication app;

    /**
     * title
     */
    protected LinearLayout title_bar_ll;
    /**
     * 刷新方式
     */
    private static final int DEFAULT = 0;
    private static final int PULL_REFRESH = 1;
    private static final int LOADING = 2;
    /**
     * Each screen keeps its own mState.
     */
    public int mState = DEFAULT;
    /**
     * Counts from 1: after three load-mores it is 4, and the next pull-refresh sets it back to 1.
     */
    public int mPage = 1;

    private RecyclerView mRecyclerView;
    public CanRefreshLayout refresh;
    @Override
    protected void init() {
        app = (MyApplication) getApplication();
        title_bar_ll = (LinearLayout) findViewById(R.id.title_bar_ll);

        mRecyclerView = (RecyclerView) findViewById(R.id.can_content_view);
        // If the layout lacks this id, findViewById returns null and the next line throws
        // NullPointerException.
        refresh = (CanRefreshLayout) findViewById(R.id.refresh);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        refresh.setMaxHeaderHeight(300);
        refresh.setMaxFooterHeight(300);
        refresh.setStyle(0,0);

        final ClassicRefreshView header = (ClassicRefreshView) findViewById(R.id.can_refresh_header);

        //自定义header文字
        header.setPullStr("向下拉动刷新...");


        header.setReleaseStr("松开立即刷新...");


        header.setRefreshingStr("正在刷新...");


        header.setCompleteStr("刷新成功.");
    }

    protected abstract void sendRequestData();

    @Override
    public void onLoadMore() {
        mState = LOADING;
        mPage++;
        sendRequestData();
    }

    @Override
    public void onRefresh() {
        mState = PULL_REFRESH;
        mPage = 1;
        sendRequestData();
    }

    @Override
    protected void noNet() {

    }

    @Override
    protected void hasNet() {

    }

    protected  void initRecycleView( RecyclerView.LayoutManager layoutManager,RecyclerView.Adapter adapter,boolean isRefresh,boolean isLoad){
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        refresh.setLoadMoreEnabled(isLoad);
        refresh.setRefreshEnabled(isRefresh);
    }
}
