/*
 * Supplies the info screen with a fixed three-entry filter list. From the constructor, it also
 * requests header data, whose result or error message goes to the view.
 */
package com.ly.webapp.android.presenter.compl;

import android.content.Context;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.android.eneity.ChooseBean;
import com.ly.webapp.android.eneity.InfoHeadBean;
import com.ly.webapp.android.presenter.view.InfoView;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.List;

public class InfoPresenterCompl {
    private Context ctx;
    private List<ChooseBean> list;
    private ChooseBean bean;
    private InfoView view;
    /**
     * Default labels for the filter row; getList wraps them in this order.
     */
    private String[] items = {"湖南省", "已完成", "智能排序"};

    public InfoPresenterCompl(Context ctx, InfoView view) {
        this.ctx = ctx;
        this.view = view;
        getHeadMsg();
    }

    //列表信息初始化
    public List getList() {
        // A new list is built on every call, one ChooseBean per label, so changes to a returned
        // list do not affect later calls. The bean field only holds the last bean created.
        list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            bean = new ChooseBean();
            bean.setMsg(items[i]);
            list.add(bean);
        }
        return list;
    }

    //发送头部数据
    public void getHeadMsg() {
        APPRestClient.post("phone_health4MG/queryhead.do", new APPRequestCallBack<InfoHeadBean>(InfoHeadBean.class) {
            @Override
            public void onResponse(InfoHeadBean result) {
                view.infoSuccess(result);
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
