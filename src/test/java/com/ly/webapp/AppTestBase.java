package com.ly.webapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.fragment.Homefragment;
import com.ly.webapp.service.OKHttpClient;
import com.ly.webapp.service.APPRestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StubServer;

/**
 * Starts the server stand-in on a free port for each test (or uses -Dserver.url when given) and
 * points APPRestClient at it; helpers wait on the main looper while OkHttp answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected String baseUrl;
    private boolean started;

    @Before
    public void startServer() throws Exception {
        String given = System.getProperty("server.url", "");
        if (given.isEmpty()) {
            baseUrl = "http://127.0.0.1:" + StubServer.start(0) + "/";
            started = true;
        } else {
            baseUrl = given;
        }
        APPRestClient.BASE_URL = baseUrl;
    }

    @After
    public void stopServer() {
        if (started) {
            StubServer.stop();
        }
    }

    /** Runs the main looper until the condition holds, as replies arrive on OkHttp's threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in 10 s");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs the server in as the account, as the app's login does, so that it scopes its answers. */
    protected void serverLogin(String acc) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("acc", acc);
        form.put("pwd", "e10adc3949ba59abbe56e057f20f883e");
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(baseUrl + "phone_login4Mg/doLogin.do").post(body.build()).build()).execute()) {
            r.body().string();
        }
    }

    protected static ActivityController<MainActivity> mainController() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    protected static MainActivity startMain() {
        return mainController().get();
    }

    /** Types the account and password into LoginFragment and taps btn_login. */
    protected static void typeLogin(MainActivity main, String acc, String pwd) {
        View v = current(main).getView();
        ((EditText) v.findViewById(R.id.tv_name)).setText(acc);
        ((EditText) v.findViewById(R.id.tv_pwd)).setText(pwd);
        v.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in through LoginFragment as the app does; returns once home's requests are answered. */
    protected static ActivityController<MainActivity> login(String acc) {
        ActivityController<MainActivity> c = mainController();
        typeLogin(c.get(), acc, "123456");
        waitFor(() -> c.get().getCurrentFragment() instanceof Homefragment);
        settle();
        return c;
    }

    /** Runs the main looper until no request is in flight and every reply has been handled. */
    protected static void settle() {
        Dispatcher d = OKHttpClient.getClient().dispatcher();
        do {
            waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    /** Holds every reply but the login's until the returned gate is opened, so that requests overlap. */
    protected static CountDownLatch holdReplies() {
        CountDownLatch gate = new CountDownLatch(1);
        OKHttpClient.initClient(OKHttpClient.getClient().newBuilder().addInterceptor(chain -> {
            try {
                if (!chain.request().url().encodedPath().endsWith("doLogin.do")) {
                    gate.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }).build());
        return gate;
    }

    protected static Fragment current(MainActivity act) {
        shadowOf(Looper.getMainLooper()).idle();
        return act.getCurrentFragment();
    }
}
