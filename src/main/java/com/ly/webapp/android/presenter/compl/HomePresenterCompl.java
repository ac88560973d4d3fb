/*
 * Drives the home screen. Construction requests the header data, whose result or error goes to the
 * view, and creates a CityUtil with the activity and application. The navigation methods either
 * launch the area activity or show a fragment through the activity's changeFragment. Each fragment
 * is created on first use, and the same instance is reused on later calls. sendQueryPark posts a
 * park query whose response is ignored; only its failures reach the view.
 */
package com.ly.webapp.android.presenter.compl;

import android.content.Intent;

import com.renreren.android.base.LYBaseFragmentActivity;
import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.android.activity.AreaActivity;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.eneity.HomeBean;
import com.ly.webapp.android.eneity.ParkBean;
import com.ly.webapp.android.fragment.LoginFragment;
import com.ly.webapp.android.fragment.home.InfoFragment;
import com.ly.webapp.android.fragment.home.MonitorFragment;
import com.ly.webapp.android.fragment.home.NewsFragment;
import com.ly.webapp.android.fragment.home.QuestionFragment;
import com.ly.webapp.android.fragment.home.Ticklingfragment;
import com.ly.webapp.android.fragment.home.UpdateDataFragment;
import com.ly.webapp.android.presenter.view.HomeView;
import com.ly.webapp.service.APPRestClient;
import com.ly.webapp.utils.CityUtil;

public class HomePresenterCompl {
    private LYBaseFragmentActivity act;
    private HomeView view;
    private MyApplication app;
    private MonitorFragment monitor;
    private InfoFragment info;
    private UpdateDataFragment udf;
    private NewsFragment news;
    private Ticklingfragment tickling;
    private QuestionFragment question;
    private LoginFragment login;

    public HomePresenterCompl(LYBaseFragmentActivity act, HomeView view) {
        this.act = act;
        this.view = view;
        // The cast requires the activity's application to be a MyApplication; otherwise it throws
        // ClassCastException.
        this.app = (MyApplication) act.getApplication();
        sendParkData();
        // The CityUtil instance is not stored in a field.
        new CityUtil(act, app);
    }

    //首页头部数据发送
    public void sendParkData() {
        APPRestClient.post("phone_index4Mg/index.do", new APPRequestCallBack<HomeBean>(HomeBean.class) {
            @Override
            public void onResponse(HomeBean result) {
                view.onParkDataSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failures here are both passed to the view and shown as a short toast, unlike
                // sendQueryPark, which only notifies the view.
                view.onFailure(errorMsg);
                act.toastShort(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void sendQueryPark(){
        APPRestClient.post("phone_index4Mg/queryPark.do", new APPRequestCallBack<ParkBean>(ParkBean.class) {
            @Override
            public void onResponse(ParkBean result) {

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

    //开始区域选择
    public void startArea() {
        Intent intent = new Intent(act, AreaActivity.class);
        // Opens a separate activity rather than swapping a fragment, so no instance is cached for
        // it.
        act.startActivity(intent);
    }

    //开始监测超标
    public void startMonitor() {
        // The first call builds the fragment and later calls pass the same object. Every
        // fragment-showing method below follows this pattern.
        if (monitor == null) {
            monitor = new MonitorFragment();
        }
        // Every start method passes the same true and false flags to changeFragment.
        act.changeFragment(monitor, true, false);
    }

    //开始服务信息
    public void startInfo() {
        if (info == null) {
            info = new InfoFragment();
        }
        act.changeFragment(info, true, false);
    }

    //开始数据上报
    public void startUpdateData() {
        if (udf == null) {
            udf = new UpdateDataFragment();
        }
        act.changeFragment(udf, true, false);
    }

    //开始公告
    public void startNews() {
        if (news == null) {
            news = new NewsFragment();
        }
        act.changeFragment(news, true, false);
    }

    //游客挠痒痒
    public void startTickling() {
        if (tickling == null) {
            tickling = new Ticklingfragment();
        }
        act.changeFragment(tickling, true, false);
    }

    //问答
    public void startQuestion() {
        if (question == null) {
            question = new QuestionFragment();
        }
        act.changeFragment(question, true, false);
    }

    //登录界面
    public void startLogin() {
        if (login == null) {
            login = new LoginFragment();
        }
        act.changeFragment(login, true, false);
    }
}
