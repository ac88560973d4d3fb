/*
 * Shows the results of one questionnaire. initAction reads qn_id from the fragment arguments and
 * requests its details. The callback writes the title, participant count and time, then inflates
 * one block per question with one row per option under it. The views bound in initView must exist
 * before the response arrives, and the fragment must be created with an arguments bundle holding
 * qn_id.
 */
package com.ly.webapp.android.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.eneity.QuestionPage;
import com.ly.webapp.service.APPRestClient;

import java.util.HashMap;
import java.util.Map;

public class QuestionDetailFragment extends BaseFragment {

    private TextView tv_question_tl;
    private TextView tv_num_tl;
    private LinearLayout ll_question;
    /**
     * Reassigned for each question to the option container of the block just inflated, so options
     * attach under their own question.
     */
    private LinearLayout ll_question_type;
    private TextView tv_time;

    private QuestionPage the_page;

    @Override
    public int getContentLayout() {
        return R.layout.question;
    }

    @Override
    protected void initView() {
        initTitleBar("问卷调查", title_bar_ll, "back", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops this fragment off the back stack.
                getFragmentManager().popBackStack();
            }
        });
        tv_question_tl = (TextView) findViewById(R.id.tv_question_tl);
        tv_num_tl = (TextView) findViewById(R.id.tv_num_tl);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ll_question = (LinearLayout) findViewById(R.id.ll_question);
    }

    @Override
    protected void initAction() {
        // getArguments() returns null when no bundle was set, so callers must pass one containing
        // qn_id.
        String id = getArguments().getString("qn_id");
        send(id);
    }

    public void send(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("qn_id", id);
        APPRestClient.post("phone_question4Mg/questionInfo.do", map, new APPRequestCallBack<QuestionPage>(QuestionPage.class) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(QuestionPage result) {
                tv_question_tl.setText(result.getReturn_data().getTitle());
                tv_num_tl.setText(result.getReturn_data().getPartin_cnt());
                tv_time.setText(result.getReturn_data().getTime());
                for (int i = 0; i < result.getReturn_data().getList().size(); i++) {
                    QuestionPage.ReturnDataBean.ListBean bean = result.getReturn_data().getList().get(i);
                    View view = View.inflate(act, R.layout.question_type1, null);
                    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                    ll_question_type = (LinearLayout) view.findViewById(R.id.ll_question_type);
                    // Questions are numbered from 1; for example, the third gets "3. " before its
                    // title.
                    tv_title.setText(String.valueOf(i + 1) + ". " + bean.getTitle());
                    // Question blocks are appended to ll_question in the order the server lists
                    // them.
                    ll_question.addView(view);
                    for (int j = 0; j < bean.getOptions().size(); j++) {
                        QuestionPage.ReturnDataBean.ListBean.OptionsBean option = bean.getOptions().get(j);
                        View optionView = View.inflate(act, R.layout.question_type2, null);
                        TextView tv_call = (TextView) optionView.findViewById(R.id.tv_call);
                        TextView tv_num = (TextView) optionView.findViewById(R.id.tv_num);
                        TextView tv_key = (TextView) optionView.findViewById(R.id.tv_key);
                        tv_call.setText(option.getValue());
                        // The vote count is followed by a tab and the vote unit, so 12 votes read
                        // as "12", a tab, then 票.
                        tv_num.setText(option.getPartin_cnt() + "\t票");
                        // tv_key shows the option key and tv_call its value text.
                        tv_key.setText(option.getKey());
                        ll_question_type.addView(optionView);
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }
        });
    }
}
