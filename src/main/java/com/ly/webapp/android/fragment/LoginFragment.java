/*
 * Login screen: the button reads the name and password fields and hands them to
 * LoginPresenterCompl, which answers through the LoginView callbacks. On success, the user record,
 * role and organisation name are stored and the screen is replaced with Homefragment. On failure,
 * the message is shown in a confirm dialog.
 */
package com.ly.webapp.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renreren.dialog.DialogUtil;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.eneity.UserBean;
import com.ly.webapp.android.presenter.compl.LoginPresenterCompl;
import com.ly.webapp.android.presenter.view.LoginView;

public class LoginFragment extends BaseFragment implements LoginView, View.OnClickListener {
    private Button btn_login;
    private EditText tv_name, tv_pwd;
    private LoginPresenterCompl compl;

    @Override
    public int getContentLayout() {
        return R.layout.login;
    }

    @Override
    protected void initView() {
        // The presenter is created in initView, before the click listener is set, because onClick
        // uses it.
        compl = new LoginPresenterCompl(act, this);
        tv_name = (EditText) findViewById(R.id.tv_name);
        tv_pwd = (EditText) findViewById(R.id.tv_pwd);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    public void loginSuccess(UserBean result) {
        UserBean.setBean(result);
        MyApplication.getInstance().setRole(result.getReturn_data().getRole_name());
        act.changeFragment(new Homefragment(), false, false);
        MyApplication.getInstance().setParkname(result.getReturn_data().getOrg_name());
    }



    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.starSureDialog(act, errorMsg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The text is passed on exactly as typed, empty strings included; no check on it
                // happens in this fragment.
                String acc = tv_name.getText().toString();
                String pwd = tv_pwd.getText().toString();
                compl.login(acc, pwd);
                break;
        }
    }
}
