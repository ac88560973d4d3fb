/*
 * Shows the splash layout for 1000 ms, then opens MainActivity. initAction raises logging to
 * verbose.
 */
package com.ly.webapp.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.renreren.logs.Logs;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getContentLayout() {

        return R.layout.splash;
    }

    @Override
    protected void initGui() {
        new Handler().postDelayed(new Runnable(){
            public void run() {
                Intent intent = new Intent(act, MainActivity.class);
                startActivity(intent);
                // Finishing here removes the splash from the back stack, so back never returns to
                // it.
                finish();
            }
        }, 1000);
    }

    @Override
    protected void initAction() {
        Logs.setLogLevel(Log.VERBOSE);
    }
}
