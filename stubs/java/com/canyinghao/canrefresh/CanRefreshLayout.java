package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.ly.webapp.R;

/**
 * Stand-in for com.canyinghao.canrefresh.CanRefreshLayout of the CanRefresh library (no registry
 * serves it). Holds a header (id can_refresh_header), the content (id can_content_view) and a
 * footer (any other child). Pulling down while the content is at its top slides the header in,
 * and releasing it once fully shown calls onRefresh; pulling up at the content's bottom does the
 * same with the footer and onLoadMore. refreshComplete and loadMoreComplete end those states.
 */
public class CanRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private View header, content, footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true;
    private int maxHeaderHeight = Integer.MAX_VALUE, maxFooterHeight = Integer.MAX_VALUE;
    private final int touchSlop;
    private int state = IDLE;
    /**
     * How far the content is moved: down (header shown) when positive, up (footer shown) when
     * negative.
     */
    private int offset;
    private float downY;

    private final Runnable collapse = new Runnable() {
        @Override
        public void run() {
            if (state == IDLE) {
                setOffset(0);
            }
        }
    };

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * Caps the pull distance of the header, in pixels.
     */
    public void setMaxHeaderHeight(int height) {
        this.maxHeaderHeight = height;
    }

    public void setMaxFooterHeight(int height) {
        this.maxFooterHeight = height;
    }

    /**
     * This stand-in has a single style, the one the callers pick (0): header and footer move in
     * with the content.
     */
    public void setStyle(int headerStyle, int footerStyle) {
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * Ends a refresh: the header shows its complete text, then slides out.
     */
    public void refreshComplete() {
        finish(REFRESHING, header);
    }

    public void loadMoreComplete() {
        finish(LOADING, footer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == R.id.can_refresh_header) {
                header = child;
            } else if (child.getId() == R.id.can_content_view) {
                content = child;
            } else {
                footer = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(exactWidth, child == content ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) {
            content.layout(0, offset, width, offset + height);
        }
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        }
        if (footer != null) {
            footer.layout(0, height + offset, width, height + offset + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startPull(dy)) {
                    pull(dy, false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (startPull(dy)) {
                    pull(dy, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (state == PULLING_DOWN || state == PULLING_UP) {
                    pull(0, true);
                }
                break;
        }
        return true;
    }

    /**
     * Starts a pull when dy goes past the touch slop in an enabled direction the content cannot
     * scroll to; returns whether a pull is on.
     */
    private boolean startPull(float dy) {
        if (state == IDLE) {
            if (dy > touchSlop && refreshEnabled && header != null && !canScroll(-1)) {
                state = PULLING_DOWN;
            } else if (dy < -touchSlop && loadMoreEnabled && footer != null && !canScroll(1)) {
                state = PULLING_UP;
            }
        }
        return state == PULLING_DOWN || state == PULLING_UP;
    }

    /**
     * Moves the header or footer in by the pulled distance. On release, a fully shown one stays
     * and its listener is called; otherwise it slides out.
     */
    private void pull(float dy, boolean released) {
        boolean down = state == PULLING_DOWN;
        View view = down ? header : footer;
        int max = down ? maxHeaderHeight : maxFooterHeight;
        int distance = (int) Math.min(Math.max(down ? dy : -dy, 0), max);
        // Fully shown: the view's own height, or 50dp before it has been measured.
        int full = Math.min(max, view.getMeasuredHeight() > 0 ? view.getMeasuredHeight()
                : (int) (50 * getResources().getDisplayMetrics().density));
        boolean ready = distance >= full;
        if (!released) {
            setOffset(down ? distance : -distance);
            showState(view, ready ? ClassicRefreshView.RELEASE : ClassicRefreshView.PULL);
        } else if (!ready) {
            state = IDLE;
            setOffset(0);
        } else {
            state = down ? REFRESHING : LOADING;
            setOffset(down ? full : -full);
            showState(view, ClassicRefreshView.REFRESHING);
            if (down && onRefreshListener != null) {
                onRefreshListener.onRefresh();
            } else if (!down && onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
    }

    private void finish(int fromState, View view) {
        if (state != fromState) {
            return;
        }
        state = IDLE;
        showState(view, ClassicRefreshView.COMPLETE);
        removeCallbacks(collapse);
        postDelayed(collapse, 300);
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    private void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    private static void showState(View view, int state) {
        if (view instanceof ClassicRefreshView) {
            ((ClassicRefreshView) view).setState(state);
        }
    }
}
