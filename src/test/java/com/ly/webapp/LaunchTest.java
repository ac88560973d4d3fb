/*
 * Drives the app from the splash screen through login to home, checking the intent the splash
 * starts, the fragment MainActivity shows first, and what home shows once its replies arrive. The
 * latch from holdReplies is taken before login is typed and released only after the shared OkHttp
 * dispatcher shows both home requests running, so the loading-dialog check covers two overlapping
 * requests.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.activity.SplashActivity;
import com.ly.webapp.android.fragment.Homefragment;
import com.ly.webapp.android.fragment.LoginFragment;
import com.ly.webapp.service.OKHttpClient;
import com.renreren.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import okhttp3.Dispatcher;

/** Launch, log in, home: the app from SplashActivity to the home screen. */
public class LaunchTest extends AppTestBase {

    @Test
    public void splashOpensLoginThenHomeShowsTheUserAndParkFigures() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper is paused, so its clock is advanced one second to let delayed splash
        // work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the splash's own intent, so whatever it carries reaches the
        // activity as on a real launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment login = current(main);
        assertTrue(login instanceof LoginFragment);
        CountDownLatch gate = holdReplies();
        typeLogin(main, "yuanqu", "123456");
        waitFor(() -> main.getCurrentFragment() instanceof Homefragment);
        // home's two requests are both in flight, then answered: no loading dialog stays
        Dispatcher d = OKHttpClient.getClient().dispatcher();
        // Counting the latch down before both calls run could let the first reply finish alone, so
        // the dialog check would not cover overlapping requests.
        waitFor(() -> d.runningCallsCount() == 2);
        gate.countDown();
        settle();
        // ShadowDialog keeps every dialog ever shown, so this scan fails if any LoadingDialog is
        // still on screen.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof LoadingDialog && shown.isShowing());
        }

        View home = main.getCurrentFragment().getView();
        // The figures are filled only after the replies are handled, so the test waits for the
        // park count before reading any field.
        waitFor(() -> !text(home, R.id.tv_park_num).isEmpty());
        // Today and total are only printed, not asserted.
        System.out.println("home: user " + text(home, R.id.tv_user) + ", department " + text(home, R.id.tv_department)
                + ", parks " + text(home, R.id.tv_park_num) + ", today " + text(home, R.id.tv_pop_num)
                + ", total " + text(home, R.id.tv_all_num));
        assertEquals("张明", text(home, R.id.tv_user));
        assertEquals("青松岭森林公园", text(home, R.id.tv_department));
        assertEquals("1", text(home, R.id.tv_park_num));
        assertNotNull(home.findViewById(R.id.rcv_home));
    }
}
