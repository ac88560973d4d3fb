/*
 * Shows a web page inside the fragment, taking its address either straight from the arguments or
 * from a backend reply. initView reads "type" and "title"; type 0 loads the "load" argument at
 * once, while types 1 to 4 hand the "call" argument to the presenter, whose Success callback picks
 * a URL field by the same type. loadWebView shows and hides the loading indicator around each
 * page, turns on JavaScript and exposes this fragment to page scripts as "zssl". A page calling
 * share is then routed by type to a detail fragment or to a new WebFragment, so the type field is
 * state shared by initView, Success and share.
 */
package com.ly.webapp.android.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renreren.utils.LoadUtil;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.eneity.WebViewBean;
import com.ly.webapp.android.presenter.compl.WebFragmentPresenterCompl;
import com.ly.webapp.android.presenter.view.IView;

public class WebFragment extends BaseFragment implements IView<WebViewBean> {
    private WebFragmentPresenterCompl compl;
    /**
     * Keeps the reply's return data; Success fills it and then reads the URL from it.
     */
    WebViewBean.ReturnDataBean dataBean;
    WebView webView;
    /**
     * Stays 0 until initView reads the argument, and from then on it steers the switches in
     * Success and share.
     */
    int type = 0;
    String title = "";
    String loadUrl = "";
    String callUrl = "";

    @Override
    public int getContentLayout() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.web_view);

        // Bundle.getInt yields 0 when the key is absent, so a caller that passes no type gets the
        // direct-load path.
        type = getArguments().getInt("type");
        title = getArguments().getString("title");
        initTitleBar(title, title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebFragment.this.getFragmentManager().popBackStack();
            }
        });
        // Types outside 0 to 4 load nothing and never create the presenter, leaving the web view
        // empty.
        switch (type) {
            case 0://直接加载页面,接收title，和load参数
                loadUrl = getArguments().getString("load");
                loadWebView(loadUrl);
                break;
            case 1:        //自己本身的页面
            case 2:        //客流分析
            case 3:        //应急监测手机详情
            case 4:        //百科详情
                callUrl = getArguments().getString("call");
                // The presenter keeps this view and answers through Success or onFailure after the
                // request to callUrl returns.
                compl = new WebFragmentPresenterCompl(act, this);
                //请求后台地址
                compl.sendGuestData(callUrl);
                break;
        }
    }

    @Override
    protected void initAction() {

    }


    @Override
    public void Success(WebViewBean result) {
        dataBean = result.getReturn_data();
        // Type 1 uses the returned address as is, type 2 puts the fixed analysis host prefix in
        // front of it, and types 3 and 4 read getUrl instead of getFlowHistogramUrl.
        switch (type) {
            case 1:        //自己本身的页面
                loadWebView(dataBean.getFlowHistogramUrl());
                break;
            case 0:
            case 2:        //后台地址需要加分析的主域名
                loadWebView("http://www.flowstats.example/app/" + dataBean.getFlowHistogramUrl());
                break;
            case 3:
            case 4:
                loadWebView(dataBean.getUrl());
                break;
        }
    }

    /**
     * Presenter failures are ignored, so the page area stays blank.
     */
    @Override
    public void onFailure(String msg) {
    }


    /**
     * Each call sets a new client and adds the interface again before loadUrl, because WebView
     * exposes an injected object to the page only after the next load.
     */
    private void loadWebView(String pageUrl) {
        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LoadUtil.show();
            }

            public void onPageFinished(WebView view, String url) {
                LoadUtil.hide();
            }
        });
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "zssl");        //js加载到安卓
        webView.loadUrl(pageUrl);
    }

    //注意@JavascriptInterface这个注解，必须添加
    @JavascriptInterface
    public void share(String data) {
        // Page scripts call this with one string. For type 3 the whole string is the id of the
        // detail to open.
        if (type == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("id", data);
            startFragment(MonitorDetailFragment.class, bundle);

        } else if (type == 4) {
            // For type 4 the first comma-separated piece is the id and the last is the type. For
            // example, "12,news" gives id "12" and type "news", and a string with no comma puts
            // the same text in both.
            String[] s = data.split(",");
            Bundle bundle = new Bundle();
            bundle.putString("id", s[0]);
            bundle.putString("type", s[s.length - 1]);
            startFragment(InfoDetailFragment.class, bundle);

        } else {
            //在客流点击折线图详情页面   加载web服务器上的详情页
            Bundle bundle = new Bundle();
            // For any other type, the string is appended to the host prefix and opened in a new
            // WebFragment with type 0, so that fragment loads it directly without the presenter.
            bundle.putString("load", "http://www.flowstats.example/app/" + data);
            bundle.putString("title", "客流统计");
            bundle.putInt("type", 0);
            startFragment(WebFragment.class, bundle);
        }

    }
}
