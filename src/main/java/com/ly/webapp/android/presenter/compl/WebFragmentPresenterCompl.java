/*
 * Posts to an endpoint path the caller supplies, with no parameters, and relays the WebViewBean
 * result or the error message to the view.
 */
package com.ly.webapp.android.presenter.compl;

import android.content.Context;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.android.eneity.WebViewBean;
import com.ly.webapp.android.presenter.view.IView;
import com.ly.webapp.service.APPRestClient;

public class WebFragmentPresenterCompl {
    private IView view;
    private Context ctx;

    public WebFragmentPresenterCompl(Context ctx, IView view) {
        this.ctx = ctx;
        this.view = view;

    }

    //游客留言数据发送
    public void sendGuestData(String call) {
        // call is used as the request path as given, so the caller chooses the endpoint.
        APPRestClient.post(call, new APPRequestCallBack<WebViewBean>(WebViewBean.class) {
            @Override
            public void onResponse(WebViewBean result) {
                view.Success(result);

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
