package com.ly.webapp.service;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the process. MyApplication builds it and installs it with
 * initClient before any request is sent.
 */
public class OKHttpClient {

    private static OkHttpClient mOkHttpClient;

    public static void initClient(OkHttpClient client) {
        mOkHttpClient = client;
    }

    public static OkHttpClient getClient() {
        return mOkHttpClient;
    }
}
