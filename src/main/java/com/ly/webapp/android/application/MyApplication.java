/*
 * Process-wide application object. onCreate stores the instance for getInstance, builds the shared
 * HTTP client, initialises the map SDK and hooks each activity creation to initialise LoadUtil.
 * The other fields are in-memory values that screens share through getInstance and the getters and
 * setters. They are not persisted, so a restarted process starts again from the defaults.
 */
package com.ly.webapp.android.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.renreren.logs.Logs;
import com.renreren.utils.LoadUtil;
import com.ly.webapp.android.eneity.AreaBean;
import com.ly.webapp.android.eneity.CityBean;
import com.ly.webapp.android.eneity.ParkBean;
import com.ly.webapp.service.OKHttpClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    /**
     * Assigned only in onCreate, so getInstance returns null if it is called before the
     * application has been created.
     */
    private static MyApplication mApp;

    /**
     * str, type_code and role start as "" while area, city, parkBean and parkname start as null,
     * so readers of the latter must check for null.
     */
    private String str = "";
    private AreaBean area;
    private CityBean city;
    private String type_code = "";
    private String role = "";
    private ParkBean parkBean;
    private String parkname;

    public static MyApplication getInstance() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logs.d("TAG", "============");
        mApp = this;

        // Both timeouts are 1000 * 30 = 30,000 ms, which is 30 seconds. The client is handed to
        // OKHttpClient.initClient before any activity is created.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1000 * 30, TimeUnit.MILLISECONDS)
                .readTimeout(1000 * 30, TimeUnit.MILLISECONDS) //设置超时
                .build();
        OKHttpClient.initClient(mOkHttpClient);

        // 在使用 SDK 各组件之前初始化 context 信息
        SDKInitializer.initialize(this);

        // Registered once in onCreate, so it sees the creation of every activity that follows in
        // this process.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity embedded in a parent passes that parent to LoadUtil.init, so the
                // hosting activity is used instead of the child. A top-level activity passes
                // itself. The remaining callbacks do nothing.
                if (activity.getParent() != null) {
                    LoadUtil.init(activity.getParent());
                } else {
                    LoadUtil.init(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public ParkBean getParkBean() {
        return parkBean;
    }

    public void setParkBean(ParkBean parkBean) {
        this.parkBean = parkBean;
    }

    public String getParkname() {
        return parkname;
    }

    public void setParkname(String parkname) {
        this.parkname = parkname;
    }
}
