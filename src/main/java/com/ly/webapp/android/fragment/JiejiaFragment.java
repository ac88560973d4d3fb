/*
 * Shows a paged list of records from the phone_dataRport/queryReportHols.do endpoint, eight rows
 * per page. initAction sets up the title bar and asks for the first page. send posts the page
 * number held in mPage and merges each reply into the shared list field. show binds an adapter
 * over that list once, and after that only notifies it.
 */
package com.ly.webapp.android.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseRecycleViewCustomFragment;
import com.ly.webapp.android.adapter.JiejiaAdapter;
import com.ly.webapp.android.eneity.JiejiaBean;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiejiaFragment extends BaseRecycleViewCustomFragment {
    private List<JiejiaBean.ReturnDataBean.ListBean> list = new ArrayList<>();
    private JiejiaAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.jiejia;
    }


    @Override
    protected void initAction() {
        // The back button pops this fragment off the fragment manager's back stack.
        initTitleBar("节假日数据管理", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        send();
    }

    @Override
    protected void sendRequestData() {
        send();
        // The refresh and load-more indicators are ended and the adapter is notified as soon as
        // send returns, not in the request callback; the reply's rows are applied in onResponse
        // through show.
        refresh.refreshComplete();
        refresh.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    public void send() {

        Map<String, Object> map = new HashMap<String, Object>();
        // Both values are sent as strings, and the page number is whatever mPage holds at the
        // moment of the call.
        map.put("page", mPage + "");
        map.put("limit", "8");
        APPRestClient.post("phone_dataRport/queryReportHols.do", map, new APPRequestCallBack<JiejiaBean>(JiejiaBean.class) {

            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(JiejiaBean result) {
// Page 1 means a fresh load, so the old rows are dropped first. For example, page 1 with 8 rows
// leaves 8 in the list, and page 2 with 8 more leaves 16.
if(mPage ==1){
    list.clear();
}
                for (int i = 0; i < result.getReturn_data().getList().size(); i++) {
                    JiejiaBean.ReturnDataBean.ListBean bean = result.getReturn_data().getList().get(i);
                    list.add(bean);
                }
                show(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                toastShort(errorMsg);
            }
        });

    }

    /**
     * An adapter over the whole list is built and bound on the first response on a new view.
     */
    public void show(List list) {
        // Later pages land in the adapter the list already shows, so the scroll position stays.
        if (adapter != null && mRecyclerView.getAdapter() == adapter) {
            adapter.notifyDataSetChanged();
            return;
        }
        // The adapter keeps the list it is given, which from send is the list field itself, so
        // rows appended there later only need the notify above.
        adapter = new JiejiaAdapter(act, list, act);
        initRecycleView(new LinearLayoutManager(act), adapter, true, true);
    }
}
