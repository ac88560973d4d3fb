/*
 * Hosts the app's fragments, starting with LoginFragment. A back press on the home or login
 * fragment goes through a double-press exit. On any other fragment it pops one back-stack entry.
 */
package com.ly.webapp.android.activity;

import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renreren.logs.Logs;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragmentActivity;
import com.ly.webapp.android.fragment.Homefragment;
import com.ly.webapp.android.fragment.LoginFragment;

public class MainActivity extends BaseFragmentActivity {
    private ImageView iv;
    private TextView tv;
    /**
     * Time of the last back press that showed the exit toast; 0 means no such press yet.
     */
    private long exitTime = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initGui() {
        if(!Build.MODEL.equals("SM-A5009")){
            Logs.e("aaaa","开启硬件加速");
             getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        changeFragment(new LoginFragment(), false, false);
    }

    @Override
    protected void initAction() {


    }

    @Override
    public void onBackPressed() {
        if (getCurrentFragment() instanceof Homefragment) {
            exit();
        } else if (getCurrentFragment() instanceof LoginFragment) {
            exit();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void exit() {
        // A second press within 2000 ms quits the app. For example, a press at t = 10000 shows the
        // toast and stores 10000; a press at 11500 is 1500 ms later, so the app exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process, not just this activity, after finish.
            System.exit(0);
        }
    }

}
