/*
 * Base OkHttp callback that turns a JSON reply into an object of a chosen class and hands the
 * outcome to the subclass on the main thread. OkHttp calls onResponse or onFailure on its own
 * thread. Each path hides the loading dialog, then posts either the parsed object or an error code
 * with a message through one main-looper Handler. Last it posts onFinish. Because the posts run in
 * order, onFinish always comes after the success or failure callback.
 */
package com.renreren.service.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.renreren.logs.Logs;
import com.renreren.utils.LoadUtil;
import com.renreren.utils.StringUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>description: 请求回调基类
 */

public abstract class APPRequestCallBack<T> implements Callback {

    private static final String LOG_TAG = "APPRequestCallBack";

    /**
     * Code reported when the reply parses as JSON but Gson cannot map it onto classOfT.
     */
    private static final String ERROR_CODE_FROM_JSON_TO_OBJECT = "-800";

    /**
     * Code reported for any other parsing problem, including a missing return_code.
     */
    private static final String ERROR_CODE_JSON_PARSE = "-801";

    /**
     * Target type given to Gson, fixed per callback instance at construction.
     */
    private Class<T> classOfT;

    public APPRequestCallBack(Class<T> classOfT) {
        this.classOfT = classOfT;
    }

    //自定义 Handler 更新返回数据
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Message chosen by sendFailureWithCode and read by the runnable it posts.
     */
    private String errorMsg = "";

    /**
     * 请求成功后返回数据
     *
     * @param data 返回的对象数据
     */
    public abstract void onResponse(T data);

    /**
     * 请求失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误描述
     */
    public abstract void onFailure(String errorCode, String errorMsg);

    /**
     * 请求结束
     */
    public abstract void onFinish();

    /**
     * 解析接口返回的json，return_code为"1"时转换为对象回调，否则回调错误信息
     *
     * @param call     call
     * @param response 接口响应
     * @throws IOException
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Hidden before parsing so the dialog closes whatever the outcome.
        LoadUtil.hide();

        // The body can be read only once, so later steps all reuse this string.
        String resultJson = response.body().string();

        Logs.d(LOG_TAG, "接口返回" + resultJson);

        try {
            JSONObject js = new JSONObject(resultJson);
            // getString throws JSONException when return_code is absent; the generic catch below
            // then reports -801.
            String return_code = js.getString("return_code");

            //接口返回码为"1"时表示成功
            if (!StringUtil.isEmpty(return_code) && "1".equals(return_code)) {
                Gson gson = new Gson();

                final T result;

                JsonParser parser = new JsonParser();

                // The reply is parsed a second time as a Gson tree; an error thrown here is
                // outside the inner try and becomes -801, not -800.
                JsonObject jsonObject = parser.parse(resultJson).getAsJsonObject();
                try {
                    // A field type clash, such as text where classOfT has a number, throws
                    // JsonSyntaxException and is reported as -800.
                    result = gson.fromJson(jsonObject, classOfT);

                    // Posted to the main looper so subclasses may touch views in onResponse(T).
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResponse(result);
                        }
                    });
                } catch (JsonSyntaxException e) {
                    sendFailureWithCode(ERROR_CODE_FROM_JSON_TO_OBJECT);
                }
            } else {

                // Any return_code other than "1" reports the fixed code "接口报错" with the server's
                // return_info, or "" when it is missing.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailure("接口报错", js.optString("return_info"));
                    }
                });
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            sendFailureWithCode(ERROR_CODE_JSON_PARSE);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            sendFailureWithCode(ERROR_CODE_JSON_PARSE);
        } catch (Exception e) {
            e.printStackTrace();
            sendFailureWithCode(ERROR_CODE_JSON_PARSE);
        }
        // Posted like onResponse and onFailure, so it runs after them on the main thread.
        postFinish();
    }


    @Override
    public void onFailure(Call call, final IOException e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure("错误返回", e.toString());
            }
        });
        LoadUtil.hide();
        postFinish();
    }

    private void postFinish() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFinish();
            }
        });
    }


    /**
     * 请求错误时  返回自定义错误提示
     *
     * @param errorCode
     */
    private void sendFailureWithCode(final String errorCode) {
        // Known codes map to fixed messages; for example "-801" becomes "对象解析失败", and any other
        // code gets "未知错误".
        if (errorCode.equals(ERROR_CODE_FROM_JSON_TO_OBJECT)) {
            errorMsg = "对象转换失败";
        } else if (errorCode.equals(ERROR_CODE_JSON_PARSE)) {
            errorMsg = "对象解析失败";
        } else {
            errorMsg = "未知错误";
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(errorCode, errorMsg);
            }
        });
    }
}
