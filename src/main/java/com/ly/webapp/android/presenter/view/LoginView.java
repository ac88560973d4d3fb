/*
 * Receives the UserBean reply of a successful login, or an error message on failure.
 */
package com.ly.webapp.android.presenter.view;

import com.ly.webapp.android.eneity.UserBean;

public interface LoginView {
    //登录成功
    void loginSuccess(UserBean result);

    void onFailure(String errorMsg);
}
