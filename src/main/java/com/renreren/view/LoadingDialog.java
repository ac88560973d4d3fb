package com.renreren.view;

import android.app.Dialog;
import android.content.Context;

import com.renreren.R;

/**
 * <p>description: 加载等待框
 */
public class LoadingDialog extends Dialog {

    /**
     * Shows dialog_loading, a spinner with 加载中..., in the given theme. LoadUtil shows and hides it.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading);
    }
}
