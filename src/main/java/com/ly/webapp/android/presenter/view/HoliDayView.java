/*
 * Receives the outcome of a data upload: the parsed HoliUpDateBean reply on success, or an error
 * message.
 */
package com.ly.webapp.android.presenter.view;

import com.ly.webapp.android.eneity.HoliUpDateBean;

public interface HoliDayView {
    //数据上报成功
    void upDateOnsuccess(HoliUpDateBean result);

    void onFailure(String errorMsg);
}
