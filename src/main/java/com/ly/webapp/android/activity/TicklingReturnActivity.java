/*
 * Shows one feedback entry from intent extras (time, title, id and content) and lets the user post
 * a reply to it. The edit box starts filled with the entry's content. A successful post closes the
 * screen. Empty text shows a toast and sends nothing.
 */
package com.ly.webapp.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renreren.service.callback.APPRequestCallBack;
import com.renreren.utils.StringUtil;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseActivity;
import com.ly.webapp.service.APPRestClient;

import java.util.HashMap;
import java.util.Map;

public class TicklingReturnActivity extends BaseActivity {
    private TextView title;
    private TextView time;
    private EditText et_content;
    private Button btn_replay;
    /**
     * Taken from the "tId" extra and sent as "id", so the server knows which entry the reply
     * belongs to.
     */
    private String id = "";

    @Override
    public int getContentLayout() {
        return R.layout.tickling;
    }

    @Override
    protected void initGui() {
        initTitleBar("反馈信息", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        time = (TextView) findViewById(R.id.time);
        title = (TextView) findViewById(R.id.title);
        btn_replay = (Button) findViewById(R.id.btn_replay);
        et_content = (EditText) findViewById(R.id.et_content);
    }

    @Override
    protected void initAction() {
        time.setText(getIntent().getStringExtra("tTime"));
        title.setText(getIntent().getStringExtra("tTitle"));
        id = getIntent().getStringExtra("tId");
        et_content.setText(getIntent().getStringExtra("tContent"));

        btn_replay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                send();
            }
        });

    }

    public void send() {
        // The current edit-box text is sent. If the user does not change the prefilled content,
        // that content goes as the reply.
        String content = et_content.getText().toString();
        if (StringUtil.isEmpty(content)) {
            toastShort("请填写意见");
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", id);
            map.put("content", content);
            // The response body is read as a plain Object and not used; a successful reply is the
            // only trigger for finish.
            APPRestClient.post(
                    "phone_complaint4Mg/saveReplay.do",
                    map,
                    new APPRequestCallBack<Object>(Object.class) {
                        @Override
                        public void onResponse(Object result) {
                            finish();
                        }

                        // Failure and finish do nothing, so the screen stays open with the typed
                        // text.
                        @Override
                        public void onFailure(String errorCode, String errorMsg) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }
}
