/*
 * Receives the header data as an InfoHeadBean reply, or an error message on failure.
 */
package com.ly.webapp.android.presenter.view;

import com.ly.webapp.android.eneity.InfoHeadBean;

public interface InfoView {
    //头部数据
    void infoSuccess(InfoHeadBean result);

    void onFailure(String errorMsg);
}
