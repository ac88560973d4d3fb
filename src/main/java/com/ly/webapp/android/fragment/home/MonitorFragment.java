/*
 * Shows a fixed list of environment readings with no network request: initAction pairs the four
 * arrays index by index into MonitorBean rows and binds them to a RecyclerView. The title bar has
 * a back button that pops the back stack and a search button that only shows a toast.
 */
package com.ly.webapp.android.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.adapter.MonitorAdapter;
import com.ly.webapp.android.eneity.MonitorBean;

import java.util.ArrayList;
import java.util.List;

public class MonitorFragment extends BaseFragment {
    private RecyclerView rv_monitor;
    private MonitorAdapter adapter;
    private List<MonitorBean> list;
    private MonitorBean bean;
    /**
     * The four arrays run in parallel, so index i of each forms one row. The loop is bounded by
     * area.length, so the other arrays must be at least that long or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private String[] area = {"张家界", "天门山", "九疑山", "桃花源", "莽山国", "神农谷", "夹山国", "大围山"};
    private String[] ion = {"4952", "3213", "4513", "3649", "4952", "3213", "4513", "3649"};
    private String[] pm = {"52", "56", "53", "52", "54", "55", "51", "50"};
    private String[] hum = {"22/85%", "22/85%", "22/85%", "22/85%", "22/85%", "22/85%", "22/85%", "22/85%"};

    @Override
    public int getContentLayout() {
        return R.layout.monitor;
    }

    @Override
    protected void initView() {
        initTitleBar("环境指数", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonitorFragment.this.getFragmentManager().popBackStack();
            }
        }, "search", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastShort("lalal");
            }
        });
        rv_monitor = (RecyclerView) findViewById(R.id.rv_monitor);
    }

    @Override
    protected void initAction() {
        // The list is rebuilt each time initAction runs, so repeated calls do not stack duplicate
        // rows.
        list = new ArrayList<>();
        for (int i = 0; i < area.length; i++) {
            // A new bean is made for each row; the field only points at the one being filled, and
            // each list entry is a separate object.
            bean = new MonitorBean();
            bean.setArea(area[i]);
            bean.setHum(hum[i]);
            bean.setIon(ion[i]);
            bean.setPm(pm[i]);
            list.add(bean);
        }
        adapter = new MonitorAdapter(act, list, act);
        rv_monitor.setLayoutManager(new LinearLayoutManager(act));
        rv_monitor.setAdapter(adapter);
    }

    /**
     * Connectivity hooks are empty because the data is built in place.
     */
    @Override
    protected void noNet() {

    }

    @Override
    protected void hasNet() {

    }
}
