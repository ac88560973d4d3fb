/*
 * Checks the account and password. If both are present, it posts the account with an MD5 hash of
 * the password to the login endpoint and passes the user result or the error message to the view.
 */
package com.ly.webapp.android.presenter.compl;

import android.content.Context;

import com.renreren.dialog.DialogUtil;
import com.renreren.service.callback.APPRequestCallBack;
import com.renreren.utils.MD5Util;
import com.renreren.utils.StringUtil;
import com.ly.webapp.android.eneity.UserBean;
import com.ly.webapp.android.presenter.view.LoginView;
import com.ly.webapp.service.APPRestClient;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterCompl {
    private LoginView view;
    private Context ctx;

    public LoginPresenterCompl(Context ctx, LoginView view) {
        this.view = view;
        this.ctx = ctx;
    }

    //登录
    public void login(String acc, String pwd) {
        if (StringUtil.isEmpty(acc) || StringUtil.isEmpty(pwd)) {
            // Empty input only shows a dialog; no request is made and the view gets no callback.
            DialogUtil.starSureDialog(ctx, "账户或密码不能为空！");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("acc", acc);
            // The password is hashed as UTF-8 before sending, so the raw value never goes into the
            // request map.
            map.put("pwd", MD5Util.MD5Encode(pwd, "utf-8"));
            APPRestClient.post("phone_login4Mg/doLogin.do", map, new APPRequestCallBack<UserBean>(UserBean.class) {
                @Override
                public void onResponse(UserBean result) {
                    view.loginSuccess(result);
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

}
