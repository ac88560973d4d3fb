/*
 * Holds one app-wide loading dialog: init stores the Context used for each new dialog, show builds
 * and shows a non-cancelable one, and hide dismisses the last one built.
 */
package com.renreren.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.renreren.R;
import com.renreren.view.LoadingDialog;

public class LoadUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static LoadingDialog waitDialog;

    public static void init(@NonNull Context context) {
        LoadUtil.context = context;
    }

    public static void show() {
        // A dialog that is already showing is kept, so one hide() closes it.
        if (waitDialog != null && waitDialog.isShowing()) {
            return;
        }
        waitDialog = new LoadingDialog(context, R.style.dialog);
        waitDialog.setCancelable(false);//点其它区域，对话框不消失
        //设置等待进度旋转条
        if (!waitDialog.isShowing() && !((Activity) context).isFinishing()) {
            waitDialog.show();
        }
    }

    public static void hide() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }
}
