/*
 * Receives the tenant header data as a TenantBean, the chosen area as one text of space-separated
 * names, or an error message.
 */
package com.ly.webapp.android.presenter.view;

import com.ly.webapp.android.eneity.TenantBean;

public interface TenantView {
    //头部数据
    void TenantSuccess(TenantBean result);

    //选中的区域，省 市 县以空格分开
    void queryArea(String area);

    void onFailure(String errorMsg);
}
