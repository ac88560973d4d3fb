/*
 * Exercises the news list, WebViewActivity with the setup WebViewManage gives its web view, and
 * NewsInfoActivity's list of an article with its comments. drag sends a made-up touch gesture to
 * the refresh container to trigger pull-up paging or pull-down reloading, and row scrolls a list
 * and idles the main looper so a holder exists before it is read. The web view checks call the
 * WebViewClient's callbacks by hand and read back what Robolectric's WebView shadow recorded.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.activity.NewsInfoActivity;
import com.ly.webapp.android.activity.WebViewActivity;
import com.ly.webapp.android.fragment.home.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboWebSettings;

/** News list, the web view set up by WebViewManage, news detail. */
public class NewsTest extends AppTestBase {

    /** A finger drag on the view from y0 to y1, as MotionEvents through its touch dispatch. */
    private static void drag(View v, float y0, float y1) {
        // Every event shares downTime t and moves step 10 ms apart; for 400 to 100 the moves go
        // 340, 280, 220, 160, 100, an upward drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    private static String row(RecyclerView rv, int position, int id) {
        // scrollToPosition only asks for a layout; idling runs it, otherwise
        // findViewHolderForAdapterPosition can return null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return text(rv.findViewHolderForAdapterPosition(position).itemView, id);
    }

    private static WebViewActivity openWeb(String url) {
        Intent intent = new Intent().putExtra("url", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void newsPagesByFiveRefreshesAndOpensARowInTheWebView() {
        MainActivity main = login("yuanqu").get();
        // tapHomeCell from ParkMapTest taps home cell 4, which opens the news list.
        ParkMapTest.tapHomeCell(main, 4);
        assertTrue(current(main) instanceof NewsFragment);
        View root = main.getCurrentFragment().getView();
        RecyclerView rv = root.findViewById(R.id.can_content_view);
        View refresh = root.findViewById(R.id.refresh);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        assertEquals("五一假期游园须知", row(rv, 0, R.id.tv_content));
        assertEquals("公告", row(rv, 0, R.id.tv_news_singl));
        assertEquals("230", row(rv, 0, R.id.tv_kan));
        assertEquals("6", row(rv, 0, R.id.tv_tiwen));

        // Pull up at the bottom: page 2 is added below page 1.
        row(rv, 4, R.id.tv_content);
        drag(refresh, 400, 100);
        // Page two adds two items, taking the count from 5 to 7.
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        assertEquals("森林康养基地评选结果", row(rv, 5, R.id.tv_content));
        // Pull down at the top: page 1 again, alone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        row(rv, 0, R.id.tv_content);
        drag(refresh, 100, 400);
        // Pull down replaces the list with page one alone, so the count drops from 7 back to 5.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row's URL is baseUrl plus app/news/ plus the item's id, 7 for row 0.
        assertEquals(baseUrl + "app/news/7.html", intent.getStringExtra("url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web);
        View progress = web.findViewById(R.id.progress);
        assertEquals(baseUrl + "app/news/7.html", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Start shows the progress view and finish hides it.
        client.onPageStarted(view, baseUrl + "app/news/7.html", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(view, baseUrl + "app/news/7.html");
        assertEquals(View.GONE, progress.getVisibility());
        // The back key on this first page finishes the activity.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void webViewManageSetsTheViewUpShowsErrorPagesAndCancelsSslErrors() {
        WebViewActivity web = openWeb(baseUrl + "app/news/6.html");
        WebView view = web.findViewById(R.id.web);
        // RoboWebSettings is Robolectric's fake that keeps every value set, so each setting can be
        // read back.
        RoboWebSettings s = (RoboWebSettings) view.getSettings();
        assertTrue(s.getJavaScriptEnabled());
        assertTrue(s.getDomStorageEnabled());
        assertTrue(s.getGeolocationEnabled());
        assertTrue(s.getLoadWithOverviewMode());
        assertFalse(s.getNeedInitialFocus());
        assertEquals(WebSettings.LOAD_NO_CACHE, s.getCacheMode());
        assertEquals(View.LAYER_TYPE_SOFTWARE, view.getLayerType());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // A followed link loads in the same view, once.
        assertTrue(client.shouldOverrideUrlLoading(view, baseUrl + "app/news/5.html"));
        assertEquals(baseUrl + "app/news/5.html", shadowOf(view).getLastLoadedUrl());

        // Codes and pages pair by index; the file-not-found code falls to the catch-all message,
        // while host lookup has its own.
        int[] codes = {WebViewClient.ERROR_AUTHENTICATION, WebViewClient.ERROR_BAD_URL, WebViewClient.ERROR_CONNECT,
                WebViewClient.ERROR_TIMEOUT, WebViewClient.ERROR_PROXY_AUTHENTICATION, WebViewClient.ERROR_HOST_LOOKUP,
                WebViewClient.ERROR_FILE_NOT_FOUND};
        String[] pages = {"用户认证失败", "URL 格式错误", "连接服务器失败", "网络连接超时", "用户代理验证失败",
                "服务器绑定或代理失败", "未知错误"};
        for (int i = 0; i < codes.length; i++) {
            // Each error swaps in a small HTML page through loadDataWithBaseURL with about:blank
            // as base; only the latest call is read, so each pass sees its own.
            client.onReceivedError(view, codes[i], "failed", baseUrl + "x");
            assertEquals("<html><head></head><body>" + pages[i] + "</body></html>",
                    shadowOf(view).getLastLoadDataWithBaseURL().data);
            assertEquals("about:blank", shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
        }

        final boolean[] answer = new boolean[2];
        // The handler only records which of cancel or proceed the client calls; cancel alone is
        // expected.
        client.onReceivedSslError(view, new SslErrorHandler() {
            @Override
            public void cancel() {
                answer[0] = true;
            }

            @Override
            public void proceed() {
                answer[1] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, "https://x"));
        assertTrue(answer[0]);
        assertFalse(answer[1]);
    }

    @Test
    public void newsDetailShowsTheArticleOnTopAndItsCommentsBelow() {
        NewsInfoActivity info = Robolectric.buildActivity(NewsInfoActivity.class,
                new Intent().putExtra("newsId", "7")).setup().get();
        View root = info.getWindow().getDecorView();
        RecyclerView rv = info.findViewById(R.id.can_content_view);
        // The adapter is set only after the reply arrives, so its presence marks the load as done.
        waitFor(() -> rv.getAdapter() != null);
        assertEquals("五一假期游园须知", text(root, R.id.tv_content_qa));
        assertEquals("231", text(root, R.id.tv_num1_qa));
        assertEquals("2024-04-28", text(root, R.id.tv_time_qa));
        assertEquals(5, rv.getAdapter().getItemCount());

        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        // Only the first row shows the article block above its comment.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_news_info).getVisibility());
        assertEquals("假期各园区延长开放时间，请错峰出行。", text(first, R.id.tv_news_content));
        assertEquals("6", text(first, R.id.reply_num));
        assertEquals("游客小王", text(first, R.id.tv_guest_name));
        assertEquals("2024-04-28 09:12", text(first, R.id.tv_news_date));
        assertEquals("停车场有车位吗？", text(first, R.id.tv_news_content1));
        // The image is loaded by Glide in the background, so the test waits for a bitmap through
        // ParkMapTest.glideBitmap.
        waitFor(() -> ParkMapTest.glideBitmap((ImageView) first.findViewById(R.id.iv_news)) != null);

        assertEquals("山行者", row(rv, 1, R.id.tv_guest_name));
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_news_info).getVisibility());

        // Pull up at the bottom: page 2 brings the sixth comment.
        row(rv, 4, R.id.tv_guest_name);
        drag(info.findViewById(R.id.refresh), 400, 100);
        // Page two of the comments adds one, taking the count from 5 to 6.
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("小鹿", row(rv, 5, R.id.tv_guest_name));
        // The article's holder, reused for a comment row, hides the article.
        row(rv, 0, R.id.tv_guest_name);
        RecyclerView.ViewHolder top = rv.findViewHolderForAdapterPosition(0);
        // Rebinding position 0's holder at position 5 shows the adapter hides the article block on
        // comment rows instead of leaving it as it was.
        rv.getAdapter().bindViewHolder(top, 5);
        assertEquals(View.GONE, top.itemView.findViewById(R.id.ll_news_info).getVisibility());

        // A news item without comments still shows its article.
        NewsInfoActivity bare = Robolectric.buildActivity(NewsInfoActivity.class,
                new Intent().putExtra("newsId", "1")).setup().get();
        RecyclerView bareList = bare.findViewById(R.id.can_content_view);
        waitFor(() -> bareList.getAdapter() != null);
        assertEquals("元旦登山活动共有两千余人参加。", row(bareList, 0, R.id.tv_news_content));
    }
}
