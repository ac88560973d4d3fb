package com.ly.webapp.service;

import com.renreren.logs.Logs;
import com.renreren.utils.LoadUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Sends form POSTs to the server through the client kept by OKHttpClient. The callback runs on
 * OkHttp's threads; APPRequestCallBack hides the loading dialog shown here.
 */
public class APPRestClient {

    private static final String LOG_TAG = "APPRestClient";

    /**
     * Server address, ending with "/". The system property server.url replaces the default.
     */
    public static String BASE_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");

    //无参数请求
    public static void post(String url, Callback callback) {
        post(url, new HashMap<String, Object>(), callback);
    }

    /**
     * Every value is sent as its String.valueOf text, so a null value goes as "null".
     */
    public static void post(String url, Map<String, Object> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .post(builder.build())
                .build();
        Logs.d(LOG_TAG, "接口请求" + BASE_URL + url);
        LoadUtil.show();
        OKHttpClient.getClient().newCall(request).enqueue(callback);
    }
}
