/*
 * Shows one park's details, received as intent extras from AreaActivity's marker tap. The extras
 * carry the name, a cover image address that ImageLoader loads into the background view, and the
 * text fields joined into a scrollable detail block.
 */
package com.ly.webapp.android.activity;

import android.graphics.Bitmap;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renreren.utils.StringUtil;
import com.renreren.utils.image.ImageLoader;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseActivity;

public class AreaDetailActivity extends BaseActivity {
    private TextView tv_park_name;
    private ImageView iv_area_bg;
    private Bitmap bitmap;
    private Bitmap bitmap1;
    private String park_name = "";

    private ImageView iv_close;
    private TextView tv_area_detail;
    private String cover = "";
    private String intro = "";
    private String time1 = "";
    private String time2 = "";

    @Override
    protected int getContentLayout() {
        return R.layout.area_detail;
    }

    @Override
    protected void initGui() {
        iv_area_bg = (ImageView) findViewById(R.id.iv_area_bg);
        tv_park_name = (TextView) findViewById(R.id.tv_park_name);
        tv_area_detail = (TextView) findViewById(R.id.tv_area_detail);
        // Makes the detail TextView scroll on its own, so a long intro can be read without an
        // enclosing ScrollView.
        tv_area_detail.setMovementMethod(ScrollingMovementMethod.getInstance());
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initAction() {
        // Each extra replaces its empty default only when it is non-empty. Missing extras leave
        // "", so the text below still builds without nulls.
        if (!(StringUtil.isEmpty(getIntent().getStringExtra("park_name")))) {
            park_name = getIntent().getStringExtra("park_name");
            tv_park_name.setText(park_name);
        }

        if (!(StringUtil.isEmpty(getIntent().getStringExtra("cover")))) {
            cover = getIntent().getStringExtra("cover");
            ImageLoader.DownLoadPic(act, cover, iv_area_bg);
        }

        if (!(StringUtil.isEmpty(getIntent().getStringExtra("intro")))) {
            intro = getIntent().getStringExtra("intro");
        }

        if (!(StringUtil.isEmpty(getIntent().getStringExtra("time1")))) {
            time1 = getIntent().getStringExtra("time1");
        }

        if (!(StringUtil.isEmpty(getIntent().getStringExtra("time2")))) {
            time2 = getIntent().getStringExtra("time2");
        }


        // The two times go on their own lines, followed by a blank line and then the intro. For
        // example, time1 "9:00", time2 "18:00" and intro "Park" give "9:00\n18:00\n\nPark". With
        // all three empty the text is "\n\n\n".
        StringBuffer str=new StringBuffer();
        str.append(time1).append("\n");
        str.append(time2).append("\n").append("\n");
        str.append(intro);
        tv_area_detail.setText(str.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
