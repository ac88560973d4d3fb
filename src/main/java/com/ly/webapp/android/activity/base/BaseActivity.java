/*
 * Abstract activity base whose init caches the app-wide MyApplication instance and the title bar
 * view for subclasses, and whose network-lost and network-restored hooks are empty.
 */
package com.ly.webapp.android.activity.base;

import android.widget.LinearLayout;

import com.renreren.android.base.LYBaseActivity;
import com.ly.webapp.R;
import com.ly.webapp.android.application.MyApplication;

public abstract class BaseActivity extends LYBaseActivity {

    protected MyApplication app;

    /** title */
    protected LinearLayout title_bar_ll;

    @Override
    protected void init() {
        app = (MyApplication) getApplication();
        // The cast throws ClassCastException if this id is not a LinearLayout; a layout without
        // the id leaves the field null.
        title_bar_ll = (LinearLayout) findViewById(R.id.title_bar_ll);
    }

    @Override
    protected void noNet() {

    }

    @Override
    protected void hasNet() {

    }
}
