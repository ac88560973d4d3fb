/*
 * Covers the login form's checks, the back button on login, home and a deeper screen, and home's
 * exit icon. dialogMessage reads and dismisses the one-button CustomDialog that login errors use,
 * so no dialog is left open for the next step. An interceptor added to the shared OkHttp client
 * counts requests, showing that empty fields are refused before any request is sent.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.fragment.Homefragment;
import com.ly.webapp.android.fragment.LoginFragment;
import com.ly.webapp.android.fragment.home.UpdateDataFragment;
import com.ly.webapp.service.OKHttpClient;
import com.renreren.dialog.CustomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** Login's rule cases, back and exit, home's iv_exit. */
public class LoginBackTest extends AppTestBase {

    /** The one-button dialog's message; taps its button, which closes it. */
    private static String dialogMessage() {
        // This is the newest dialog, so a login step that showed none would leave an earlier,
        // dismissed one here and fail the isShowing check.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CustomDialog && d.isShowing());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_dialog_sure).getVisibility());
        String msg = text(d.getWindow().getDecorView(), R.id.tv_msg);
        d.findViewById(R.id.btn_sure).performClick();
        assertFalse(d.isShowing());
        return msg;
    }

    @Test
    public void emptyFieldsAreRefusedUnsentAndAWrongPasswordShowsTheServersMessage() {
        AtomicInteger sent = new AtomicInteger();
        // newBuilder copies the shared client's settings, and initClient puts the copy back before
        // startMain, so every request the app sends passes through the counter.
        OKHttpClient.initClient(OKHttpClient.getClient().newBuilder()
                .addInterceptor(chain -> {
                    sent.incrementAndGet();
                    return chain.proceed(chain.request());
                }).build());
        MainActivity main = startMain();

        typeLogin(main, "", "123456");
        assertEquals("账户或密码不能为空！", dialogMessage());
        typeLogin(main, "yuanqu", "");
        assertEquals("账户或密码不能为空！", dialogMessage());

        typeLogin(main, "yuanqu", "654321");
        // The wrong password is only known after a server reply, so the dialog appears later and
        // is waited for.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("密码错误", dialogMessage());
        assertTrue(current(main) instanceof LoginFragment);
        // Only the wrong-password attempt reached the network: one request for three attempts.
        assertEquals(1, sent.get());
    }

    @Test
    public void backOnLoginAndHomeShowsTheExitToastAndElsewherePops() {
        MainActivity login = startMain();
        // A first back press on login only shows the toast; the activity keeps running.
        login.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(current(login) instanceof LoginFragment);
        assertFalse(login.isFinishing());

        MainActivity main = login("yuanqu").get();
        RecyclerView cells = (RecyclerView) current(main).getView().findViewById(R.id.rcv_home);
        // Home's sixth cell, at position 5, opens UpdateDataFragment.
        cells.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.ll_home).performClick();
        assertTrue(current(main) instanceof UpdateDataFragment);
        // The toast count is saved so back from a sub-screen can be shown to pop it without any
        // toast.
        int toasts = ShadowToast.shownToastCount();
        main.onBackPressed();
        assertTrue(current(main) instanceof Homefragment);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // On home, back shows exactly one more toast, stays on home and does not finish.
        main.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(current(main) instanceof Homefragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitIconReturnsToLogin() {
        MainActivity main = login("linyeju").get();
        current(main).getView().findViewById(R.id.iv_exit).performClick();
        assertTrue(current(main) instanceof LoginFragment);
    }
}
