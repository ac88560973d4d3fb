/*
 * Sends two environment requests, one by id and one without parameters. Both parse a
 * MonitorDetailBean and report through the same view callbacks. Because both success paths call
 * view.Success, the callback alone does not show which request answered.
 */
package com.ly.webapp.android.presenter.compl;

import android.content.Context;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.android.eneity.MonitorDetailBean;
import com.ly.webapp.android.presenter.view.IView;
import com.ly.webapp.service.APPRestClient;

import java.util.HashMap;
import java.util.Map;

public class MonitorDetailPresenterCompl {
    private IView view;
    private Context ctx;

    public MonitorDetailPresenterCompl(Context ctx,IView view) {
        this.ctx = ctx;
        this.view = view;

    }

    //环境质量
    public void sendHJZSData(String id) {
        Map<String, Object> map = new HashMap<>();
        // The id is passed through unchanged under the key "id"; a null id is put in the map as
        // is.
        map.put("id", id);
        APPRestClient.post("phone_evn/selSyncEnvId2", map, new APPRequestCallBack<MonitorDetailBean>(MonitorDetailBean.class) {
            @Override
            public void onResponse(MonitorDetailBean result) {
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

    //获取id列表
    public void getId() {
        // No parameters are sent; the list result arrives as the same bean type.
        APPRestClient.post("phone_evn/selSyncEnvList", new APPRequestCallBack<MonitorDetailBean>(MonitorDetailBean.class) {
            @Override
            public void onResponse(MonitorDetailBean result) {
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
