/*
 * Loads the URL passed in the "url" extra into a WebView. WebViewManage's page callbacks show the
 * progress bar while a page loads and hide it when loading ends. The back key closes the activity
 * at once, without stepping back through page history.
 */
package com.ly.webapp.android.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renreren.utils.WebViewManage;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseActivity;

public class WebViewActivity extends BaseActivity implements WebViewManage.OnPageLoadListener{
    private WebView web;
    private ProgressBar progress;
    private WebViewManage webViewManage;
    private long exitTime=0;

    @Override
    protected int getContentLayout() {
        return R.layout.web;
    }

    @Override
    protected void initGui() {
        initTitleBar("园区分布", title_bar_ll, "back",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initAction() {
        web=(WebView)findViewById(R.id.web);
        progress=(ProgressBar)findViewById(R.id.progress);
        // The manager wraps this WebView and reports page start and finish to this activity, which
        // implements its listener.
        webViewManage=new WebViewManage(act,web);
        webViewManage.setOnPageLoadListener(this);
        String url=getIntent().getStringExtra("url");
        web.loadUrl(url);
    }
    @Override
    public void onPageStart(String url) {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinish() {
        progress.setVisibility(View.GONE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the activity, even when the WebView has earlier pages. Returning
        // false leaves the event unhandled, so super.onKeyDown is skipped.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

}
