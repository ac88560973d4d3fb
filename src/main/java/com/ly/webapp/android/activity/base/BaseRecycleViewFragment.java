/*
 * Abstract fragment that adds pull-to-refresh paging to BaseFragment, using the shared recycler
 * layout. initView wires the list, the refresh layout and the header labels, then asks the
 * subclass for its first data through getRequestData. Later gestures set mState and mPage and call
 * sendRequestData. After that call returns, they end both the header and the footer animation.
 */
package com.ly.webapp.android.activity.base;

import android.support.v7.widget.RecyclerView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.ly.webapp.R;

public abstract class BaseRecycleViewFragment extends BaseFragment implements
        CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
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
     * Starts at 1; a load-more from page 2 makes it 3, and a pull-refresh makes it 1.
     */
    public int mPage = 1;

    protected RecyclerView mRecyclerView;
    public CanRefreshLayout refresh;

    @Override
    public int getContentLayout(){
        return R.layout.fragment_rv_classic;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.can_content_view);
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

        // Runs last, so the subclass's first request sees mRecyclerView and refresh already set.
        getRequestData();
    }

    protected abstract void sendRequestData();
    protected abstract void getRequestData();

    @Override
    public void onLoadMore() {
        mState = LOADING;
        mPage++;
        sendRequestData();
        // Both animations end as soon as sendRequestData returns, whichever gesture began.
        refresh.refreshComplete();
        refresh.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        mState = PULL_REFRESH;
        mPage = 1;
        sendRequestData();
        refresh.refreshComplete();
        refresh.loadMoreComplete();
    }

    protected  void initRecycleView( RecyclerView.LayoutManager layoutManager,RecyclerView.Adapter adapter,boolean isRefresh,boolean isLoad){
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        refresh.setLoadMoreEnabled(isLoad);
        refresh.setRefreshEnabled(isRefresh);
    }
}
