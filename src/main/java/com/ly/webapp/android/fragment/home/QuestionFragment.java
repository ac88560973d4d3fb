/*
 * Shows questionnaires in pages of five from "phone_question4Mg/queryQuestion.do", using the base
 * class's mPage. num keeps the total page count from the last reply, and sendRequestData fetches
 * only while that count reaches mPage; otherwise it toasts that the end is reached. Each reply
 * trims the list from the requested page's first index and appends the new rows, then show binds
 * the adapter once and later only refreshes it.
 */
package com.ly.webapp.android.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.android.activity.base.BaseRecycleViewFragment;
import com.ly.webapp.android.adapter.QuestionAdapter;
import com.ly.webapp.android.eneity.QuestionBean;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionFragment extends BaseRecycleViewFragment {
    private QuestionAdapter adapter;
    private List<QuestionBean.ReturnDataBean.ListBean> list;
    /**
     * Stays 0 until the first reply, so for any mPage of 1 or more, sendRequestData before that
     * reply toasts instead of fetching.
     */
    private int num = 0;

    public QuestionFragment() {
        list = new ArrayList<>();
    }

    @Override
    protected void sendRequestData() {

        // With a page_cnt of 3, mPage 3 still fetches while mPage 4 only toasts.
        if (num >= mPage) {
            showQuestion();
        } else {
            toastShort("已经到最后了");
        }
    }

    @Override
    protected void getRequestData() {

    }

    @Override
    protected void initAction() {
        initTitleBar("问卷调查", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionFragment.this.getFragmentManager().popBackStack();
            }
        });
        showQuestion();
    }

    public void showQuestion() {

        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        // This page size of 5 must match the 5 in the trim index below, or refetched pages would
        // overlap or leave gaps.
        map.put("limit", "5");
        APPRestClient.post("phone_question4Mg/queryQuestion.do", map, new APPRequestCallBack<QuestionBean>(QuestionBean.class) {
            @Override
            public void onResponse(QuestionBean result) {
                //总页数
                num = result.getReturn_data().getPage().getPage_cnt();
                // The rows of the page asked for are replaced, so page 1 replaces the list and a
                // page fetched again (back from a questionnaire) is not added twice.
                list.subList(Math.min(list.size(), (mPage - 1) * 5), list.size()).clear();
                // After the trim, for example mPage 2 with ten rows held clears indexes 5 to 9, so
                // these rows take those places. If only three rows were held, the min keeps the
                // start at 3 and nothing is cleared.
                for (int i = 0; i < result.getReturn_data().getList().size(); i++) {
                    QuestionBean.ReturnDataBean.ListBean bean = result.getReturn_data().getList().get(i);
                    list.add(bean);
                }
                show(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failures toast the error; num and the list keep their last values.
                toastShort(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void show(List list) {
        // Later pages land in the adapter the list already shows, so the scroll position stays.
        if (adapter != null && mRecyclerView.getAdapter() == adapter) {
            adapter.notifyDataSetChanged();
            return;
        }
        // The first reply creates and binds the adapter on the shared list, and later replies go
        // through the refresh branch above.
        adapter = new QuestionAdapter(list, act, act);
        initRecycleView(new LinearLayoutManager(act), adapter, true, true);
        adapter.notifyDataSetChanged();
    }
}
