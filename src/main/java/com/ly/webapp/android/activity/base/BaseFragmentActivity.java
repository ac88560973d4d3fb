/*
 * Abstract fragment-activity base that caches MyApplication and the title bar view on init, like
 * the plain activity base. It overrides no network hooks.
 */
package com.ly.webapp.android.activity.base;

import android.widget.LinearLayout;

import com.renreren.android.base.LYBaseFragmentActivity;
import com.ly.webapp.R;
import com.ly.webapp.android.application.MyApplication;

public abstract class BaseFragmentActivity  extends LYBaseFragmentActivity {

    protected MyApplication app;

    /** title */
    protected LinearLayout title_bar_ll;

    @Override
    protected void init() {
        app = (MyApplication) getApplication();
        title_bar_ll = (LinearLayout) findViewById(R.id.title_bar_ll);
    }


}
