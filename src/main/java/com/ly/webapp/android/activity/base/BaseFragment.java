/*
 * Fragment counterpart of the activity base. Its init casts the application reached through act to
 * MyApplication and looks up the title bar view. Both network hooks do nothing unless a subclass
 * overrides them.
 */
package com.ly.webapp.android.activity.base;

import android.widget.LinearLayout;

import com.renreren.android.base.LYBaseFragment;
import com.ly.webapp.R;
import com.ly.webapp.android.application.MyApplication;

public abstract class BaseFragment extends LYBaseFragment{
    protected MyApplication app;

    /** title */
    protected LinearLayout title_bar_ll;

    @Override
    protected void init() {
        app = (MyApplication) act.getApplication();
        title_bar_ll = (LinearLayout) findViewById(R.id.title_bar_ll);
    }

    @Override
    protected void noNet() {

    }

    @Override
    protected void hasNet() {

    }
}
