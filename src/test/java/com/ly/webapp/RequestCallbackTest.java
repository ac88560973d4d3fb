/*
 * Sends requests through APPRestClient to a local HTTP server started for each test, and checks
 * which callback each kind of reply reaches. The server picks its body by the ending of the
 * request path. A Reply records what arrives and counts as done at onFinish, which post waits for.
 * One test maps success, refusal, non-JSON, wrong shape and a refused connection to their results;
 * the other watches the loading dialog of each request.
 */
package com.ly.webapp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.ly.webapp.android.eneity.HomeBean;
import com.ly.webapp.service.APPRestClient;
import com.renreren.service.callback.APPRequestCallBack;
import com.renreren.view.LoadingDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Loading dialog and reply parsing, through APPRestClient against a server of the test's own. */
public class RequestCallbackTest extends AppTestBase {
    private HttpServer own;
    /**
     * Holds a "slow" reply until the test or the teardown releases it; with one count, the first
     * countDown opens it for good.
     */
    private final CountDownLatch gate = new CountDownLatch(1);

    /** Replies by the last path segment; "slow" waits for the gate. */
    @Before
    public void startOwnServer() throws Exception {
        // Port 0 takes a free port; a backlog of 0 uses the system default.
        own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            String body = "{\"return_code\":\"1\",\"return_info\":\"\",\"return_data\":{\"park_cnt\":\"3\"}}";
            if (p.endsWith("refused")) {
                body = "{\"return_code\":\"0\",\"return_info\":\"园区不存在\",\"return_data\":null}";
            } else if (p.endsWith("html")) {
                body = "<html>维护中</html>";
            } else if (p.endsWith("shape")) {
                body = "{\"return_code\":\"1\",\"return_info\":\"\",\"return_data\":\"P01\"}";
            } else if (p.endsWith("slow")) {
                try {
                    // After 10 seconds without release, the handler stops waiting and still sends
                    // the default success body.
                    gate.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // The content length is the UTF-8 byte count, not the character count: 维护中 is three
            // characters but nine bytes.
            byte[] b = body.getBytes(UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        own.start();
        // BASE_URL is static, so every post after this goes to this server until a test points it
        // elsewhere.
        APPRestClient.BASE_URL = "http://127.0.0.1:" + own.getAddress().getPort() + "/";
    }

    @After
    public void stopOwnServer() {
        // Releases a handler still waiting on a "slow" path, so stopping does not leave it
        // blocked.
        gate.countDown();
        own.stop(0);
    }

    static class Reply extends APPRequestCallBack<HomeBean> {
        HomeBean data;
        String code;
        String msg;
        boolean finished;

        Reply() {
            super(HomeBean.class);
        }

        @Override
        public void onResponse(HomeBean d) {
            data = d;
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            code = errorCode;
            msg = errorMsg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }

        /** onFinish comes last, after the reply's onResponse or onFailure, on every outcome. */
        boolean done() {
            return finished;
        }
    }

    private static Reply post(String path) {
        Reply r = new Reply();
        APPRestClient.post(path, r);
        waitFor(r::done);
        return r;
    }

    private static String closedPortUrl() throws Exception {
        // The socket takes a free port and is closed on leaving the block, so the URL names a port
        // with nothing listening.
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/";
        }
    }

    @Test
    public void repliesGiveTheObjectOrTheirFailureCodes() throws Exception {
        startMain();
        Reply ok = post("phone_index4Mg/index.do");
        assertEquals("3", ok.data.getReturn_data().getPark_cnt());
        assertNull(ok.code);

        Reply refused = post("x/refused");
        assertNull(refused.data);
        assertEquals("接口报错", refused.code);
        assertEquals("园区不存在", refused.msg);

        Reply html = post("x/html");
        // A body that is not JSON fails parsing with -801, while JSON whose return_data is a
        // string where an object is expected fails conversion with -800.
        assertEquals("-801", html.code);
        assertEquals("对象解析失败", html.msg);

        Reply shape = post("x/shape");
        assertNull(shape.data);
        assertEquals("-800", shape.code);
        assertEquals("对象转换失败", shape.msg);

        APPRestClient.BASE_URL = closedPortUrl();
        Reply failed = post("phone_index4Mg/index.do");
        assertEquals("错误返回", failed.code);
        assertTrue(failed.msg, failed.msg.startsWith("java.net.ConnectException"));
    }

    @Test
    public void loadingShowsWhileARequestRunsAndHidesWhenItEnds() throws Exception {
        startMain();
        Reply slow = new Reply();
        APPRestClient.post("x/slow", slow);
        // The dialog is already shown when post returns, before any reply arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        Thread.sleep(200);
        // Runs the main thread's queued work, so the check sees the dialog after any pending
        // dismiss would have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isShowing());
        assertFalse(slow.done());
        gate.countDown();
        waitFor(slow::done);
        assertFalse(loading.isShowing());

        APPRestClient.BASE_URL = closedPortUrl();
        Reply failed = new Reply();
        APPRestClient.post("x/any", failed);
        Dialog second = ShadowDialog.getLatestDialog();
        // Each request creates its own dialog rather than reusing the first one.
        assertTrue(second != loading && second.isShowing());
        waitFor(failed::done);
        assertFalse(second.isShowing());
    }
}
