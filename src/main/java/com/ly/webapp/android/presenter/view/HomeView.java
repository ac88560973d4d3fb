/*
 * Receives the home header data as a HomeBean reply, or an error message on failure.
 */
package com.ly.webapp.android.presenter.view;

import com.ly.webapp.android.eneity.HomeBean;

public interface HomeView {
    //首页头部数据
    void onParkDataSuccess(HomeBean result);

    void onFailure(String errorMsg);
}
