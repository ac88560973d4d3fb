package com.canyinghao.canrefresh.classic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for com.canyinghao.canrefresh.classic.ClassicRefreshView of the CanRefresh library (no
 * registry serves it): the header or footer of a CanRefreshLayout, a line of text telling the
 * state of the pull.
 */
public class ClassicRefreshView extends TextView {
    public static final int PULL = 0;
    public static final int RELEASE = 1;
    public static final int REFRESHING = 2;
    public static final int COMPLETE = 3;

    private final String[] texts = {"继续拉动...", "松开加载...", "正在加载...", "加载完成."};
    private int state = PULL;

    public ClassicRefreshView(Context context) {
        this(context, null);
    }

    public ClassicRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setState(PULL);
    }

    public void setPullStr(String text) {
        setStateText(PULL, text);
    }

    public void setReleaseStr(String text) {
        setStateText(RELEASE, text);
    }

    public void setRefreshingStr(String text) {
        setStateText(REFRESHING, text);
    }

    public void setCompleteStr(String text) {
        setStateText(COMPLETE, text);
    }

    /**
     * Shows the text of state: PULL, RELEASE, REFRESHING or COMPLETE.
     */
    public void setState(int state) {
        this.state = state;
        setText(texts[state]);
    }

    private void setStateText(int forState, String text) {
        texts[forState] = text;
        if (state == forState) {
            setText(text);
        }
    }
}
