/*
 * Builds a title bar from R.layout.title and sets its left icon, right icon or text, click
 * handlers and title. setUp must be called first, because every setter uses views found there and
 * would otherwise hit a null field. The right icon and the right text share one clickable
 * container, title_bar_right_ll, so the listener set last is the one that fires.
 */
package com.renreren.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renreren.R;

/**
 * <p>description: 标题栏
 */
public class TitleBarView {

    // context
    private Context ctx = null;
    // 控件
    private LinearLayout title_bar_left_ll, title_bar_right_ll;
    private TextView title_middle_tv, tv_title_bar_right;
    private ImageView title_left_img, rightBtn;
    // title文本
    private String title = "";

    private View rootView;

    public TitleBarView(Context context) {
        this.ctx = context;
    }

    // 设置内容
    public View setUp() {

        // Inflated without a parent, so the caller must attach the returned view itself.
        rootView = LayoutInflater.from(ctx).inflate(R.layout.title, null);

        this.title_bar_left_ll = (LinearLayout) rootView.findViewById(R.id.title_bar_left_ll);
        this.title_bar_right_ll = (LinearLayout) rootView.findViewById(R.id.title_bar_right_ll);

        this.title_middle_tv = (TextView) rootView.findViewById(R.id.title_middle_tv);

        this.title_left_img = (ImageView) rootView.findViewById(R.id.title_left_img);

        this.tv_title_bar_right = (TextView) rootView.findViewById(R.id.tv_title_bar_right);

        this.rightBtn = (ImageView) rootView.findViewById(R.id.title_bar_right);

        return rootView;
    }
    // 设置左按钮

    // action 设置 close（关闭）  /back（返回）
    public void setLeftAction(String action, View.OnClickListener ocl) {
        // Any action other than "close" or "back" leaves the current icon, yet the listener is
        // still set.
        if (action.equals("close")) {
            title_left_img.setImageResource(R.drawable.basefinsh);
        } else if (action.equals("back")) {
            title_left_img.setImageResource(R.drawable.btn_back);
        }
        title_bar_left_ll.setOnClickListener(ocl);
    }

    // 设置右按钮

    // action 设置 search（搜索）
    public void setRightAction(String action, View.OnClickListener ocl) {
        // The right icon is shown for every action, but only "search" sets its background image.
        rightBtn.setVisibility(View.VISIBLE);
        if (action.equals("search")) {
            rightBtn.setBackgroundResource(R.drawable.serach);
        }
        title_bar_right_ll.setOnClickListener(ocl);
    }

    // 设置右边的文字按钮

    public void setRightText(String text, View.OnClickListener ocl) {
        tv_title_bar_right.setVisibility(View.VISIBLE);
        tv_title_bar_right.setText(text);
        // This replaces any listener set by setRightAction, since both use title_bar_right_ll.
        title_bar_right_ll.setOnClickListener(ocl);
    }

    // 设置标题文本
    public void setTitle(String title) {
        this.title = title;
        this.title_middle_tv.setText(title);
        // Requests a redraw of the title view after the text changes.
        this.title_middle_tv.invalidate();
    }

}
