/*
 * Shows a menu of data-management entries that depends on the user's role from MyApplication. A
 * role equal to "园区管理员" gets four entries, two for reporting and two for management, while any
 * other role gets only the two management entries. getRequestData builds the rows from parallel
 * name and icon arrays and binds the adapter with this fragment as item listener. onItemClick
 * repeats the same role test to map positions to fragments, so both switches must follow the array
 * order.
 */
package com.ly.webapp.android.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renreren.android.recycleview.BaseRecycleAdapter;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseRecycleViewFragment;
import com.ly.webapp.android.adapter.UpdateDataAdapter;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.eneity.DataBean;
import com.ly.webapp.android.fragment.HoliDayFragment;
import com.ly.webapp.android.fragment.JiejiaFragment;
import com.ly.webapp.android.fragment.NainManFragment;
import com.ly.webapp.android.fragment.TourDataFragment;

import java.util.ArrayList;
import java.util.List;

public class UpdateDataFragment extends BaseRecycleViewFragment implements BaseRecycleAdapter.OnItemClickListener {

    private UpdateDataAdapter adapter;
    private List<DataBean> list;
    private DataBean bean;
    /**
     * name pairs with img, and name1 pairs with img1, index by index; each pair must keep the same
     * length and order.
     */
    private String[] name = {"节假日数据上报", "年度/季度数据上报", "节假日数据管理", "年度/季度数据管理"};
    private String[] name1 = {"节假日数据管理", "年度/季度数据管理"};
    private int[] img = {R.mipmap.jie, R.mipmap.nian, R.mipmap.jiedata, R.mipmap.niandata};
    private int[] img1 = {R.mipmap.jiedata, R.mipmap.niandata};

    /**
     * The entries are fixed, so this only redraws what is bound.
     */
    @Override
    protected void sendRequestData() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getRequestData() {
        // Each call rebuilds the list and creates a new adapter, so the entries follow the role
        // held at that moment.
        list = new ArrayList<>();
        // This is the same role test as in onItemClick. If the role changes between building the
        // list and a tap, positions map by the new role.
        if (MyApplication.getInstance().getRole().equals("园区管理员")) {
            for (int i = 0; i < name.length; i++) {
                bean = new DataBean();
                bean.setImg(img[i]);
                bean.setName(name[i]);
                list.add(bean);
            }
        } else {
            for (int i = 0; i < name1.length; i++) {
                bean = new DataBean();
                bean.setImg(img1[i]);
                bean.setName(name1[i]);
                list.add(bean);
            }
        }
        adapter = new UpdateDataAdapter(act, list, act);
        initRecycleView(new LinearLayoutManager(act), adapter, false, false);
        // The listener is set on the adapter just bound, so taps reach onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initAction() {
        initTitleBar("数据管理", title_bar_ll, "back", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDataFragment.this.getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Positions follow list order, so for other roles position 0 is the first management entry and
     * opens JiejiaFragment, the same fragment as the admin role's position 2.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (MyApplication.getInstance().getRole().equals("园区管理员")) {
            switch (position) {
                case 0:
                    act.changeFragment(new HoliDayFragment(), true);
                    break;
                case 1:
                    act.changeFragment(new TourDataFragment(), true);
                    break;
                case 2:
                    act.changeFragment(new JiejiaFragment(), true);
                    break;
                case 3:
                    act.changeFragment(new NainManFragment(), true);
                    break;

            }
        } else {
            // Only positions 0 and 1 exist in this branch; no other position is handled.
            switch (position) {
                case 0:
                    act.changeFragment(new JiejiaFragment(), true);
                    break;
                case 1:
                    act.changeFragment(new NainManFragment(), true);
                    break;
            }
        }
    }
}
