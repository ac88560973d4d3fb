/*
 * Wraps a WebView. The constructor applies its settings and installs one client. That client loads
 * every link in the same view and forwards page start and finish to an optional listener. Failed
 * loads are replaced by a short HTML error message, and any SSL error cancels the load. The
 * listener can be set at any time, since the client reads the field on each callback.
 */
package com.renreren.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewManage {

    private OnPageLoadListener onPageLoadListener;
    private Context context;
    private WebView webView;

    public WebViewManage(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        initWebSetting();
    }

    private void initWebSetting() {
        WebSettings webSettings = this.webView.getSettings();
        //是否允许获取地理位置
        webSettings.setGeolocationEnabled(true);
        //webView使用DOM存储API
        webSettings.setDomStorageEnabled(true);
        //设置足够小的内容完成窗口
        webSettings.setLoadWithOverviewMode(true);
        //JS交互
        webSettings.setJavaScriptEnabled(true);
        //不需要初始焦点
        webSettings.setNeedInitialFocus(false);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Rendering is forced to a software layer on API 11 and above.
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //滚动条外部
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.requestFocusFromTouch();
        this.webView.setFocusable(true);
        this.webView.setLongClickable(true);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        this.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // webViewClient is a field initializer, which Java runs before the constructor body, so it
        // is already set here.
        this.webView.setWebViewClient(webViewClient);
    }

    public void setOnPageLoadListener(OnPageLoadListener onPageLoadListener) {
        this.onPageLoadListener = onPageLoadListener;
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public interface OnPageLoadListener {
        void onPageStart(String url);

        void onPageFinish();
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every clicked URL in this same WebView; returning true tells WebView the
            // navigation is handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (onPageLoadListener != null) {
                onPageLoadListener.onPageStart(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (onPageLoadListener != null) {
                onPageLoadListener.onPageFinish();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            String errorFlagString;//根据错误的返回码来定义错误描述
            Log.d("TAG", "errorCode:" + errorCode + ";description:" + description);
            // Maps WebViewClient error constants to messages; for example ERROR_TIMEOUT shows
            // "网络连接超时", and any unlisted code shows "未知错误".
            switch (errorCode) {
                case ERROR_AUTHENTICATION:
                    errorFlagString = "用户认证失败";
                    break;
                case ERROR_BAD_URL:
                    errorFlagString = "URL 格式错误";
                    break;
                case ERROR_CONNECT:
                    errorFlagString = "连接服务器失败";
                    break;
                case ERROR_TIMEOUT:
                    errorFlagString = "网络连接超时";
                    break;
                case ERROR_PROXY_AUTHENTICATION:
                    errorFlagString = "用户代理验证失败";
                    break;
                case ERROR_HOST_LOOKUP:
                    errorFlagString = "服务器绑定或代理失败";
                    break;
                default:
                    errorFlagString = "未知错误";
                    break;
            }
            String errorHtml = "<html><head></head><body>" + errorFlagString + "</body></html>";
            // Replaces the failed page with the message; about:blank is used as the base URL since
            // the HTML has no links.
            view.loadDataWithBaseURL("about:blank", errorHtml, "text/html", "utf-8", null);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error, so such pages are never shown.
            handler.cancel();
        }
    };
}
