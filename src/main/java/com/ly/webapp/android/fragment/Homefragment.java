/*
 * Builds the home screen: a header with the logged-in user's name and organisation, a three-column
 * grid of eight menu entries, and park counters filled in by the presenter. initAction builds the
 * menu from two parallel arrays and relabels the first entry for the 园区管理员 role. A new presenter
 * is created on each resume. Grid taps are routed by position, either to the presenter or to
 * fragments carrying role-dependent bundles. The presenter reports back through onParkDataSuccess
 * and onFailure.
 */
package com.ly.webapp.android.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renreren.dialog.DialogUtil;
import com.renreren.logs.Logs;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;
import com.ly.webapp.android.adapter.HomeAdapter;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.eneity.HomeBean;
import com.ly.webapp.android.eneity.UserBean;
import com.ly.webapp.android.presenter.compl.HomePresenterCompl;
import com.ly.webapp.android.presenter.view.HomeView;
import com.ly.webapp.utils.OnHomeItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Homefragment extends BaseFragment implements
		OnHomeItemClickListener, View.OnClickListener, HomeView {
	private RecyclerView rcv_home;
	private HomeAdapter adapter;
	private List<HomeBean> list;
	private HomeBean bean;
	/**
	 * name and img are parallel arrays: index i of each makes menu item i. Their order must match
	 * the position cases in OnItemClickListener.
	 */
	private String[] name = { "园区分布", "环境指数", "森林康养", "客流统计", "新闻公告",
			"数据上报", "投诉建议", "问卷调查" };
	private int[] img = { R.mipmap.menu_area, R.mipmap.menu_monitor,
			R.mipmap.menu_slky, R.mipmap.menu_guest, R.mipmap.menu_news,
			R.mipmap.menu_sjsb, R.mipmap.menu_tickling, R.mipmap.menu_question };
	private ImageView iv_user;
	private ImageView iv_exit;
	private TextView tv_user;
	private TextView tv_department;
	private HomePresenterCompl compl;
	private TextView tv_park_num;
	private TextView tv_pop_num;
	private TextView tv_all_num;

	@Override
	public int getContentLayout() {
		return R.layout.home;
	}

	@Override
	protected void initView() {
		rcv_home = (RecyclerView) findViewById(R.id.rcv_home);
		iv_user = (ImageView) findViewById(R.id.iv_user);
		iv_exit = (ImageView) findViewById(R.id.iv_exit);
		tv_user = (TextView) findViewById(R.id.tv_user);
		tv_department = (TextView) findViewById(R.id.tv_department);
		tv_park_num = (TextView) findViewById(R.id.tv_park_num);
		tv_pop_num = (TextView) findViewById(R.id.tv_pop_num);
		tv_all_num = (TextView) findViewById(R.id.tv_all_num);
		iv_user.setOnClickListener(this);
		iv_exit.setOnClickListener(this);
	}

	@Override
	protected void initAction() {
		// Reads the user held by the UserBean singleton, which must already hold return data when
		// this runs.
		tv_user.setText(UserBean.getBean().getReturn_data().getPerson_name());
		tv_department.setText(UserBean.getBean().getReturn_data().getOrg_name());
		list = new ArrayList<HomeBean>();
		for (int i = 0; i < name.length; i++) {
			bean = new HomeBean();
			bean.setImg(img[i]);
			bean.setStr(name[i]);
			list.add(bean);
		}
		// For the 园区管理员 role, item 0 is relabelled 景点分布. Its click still goes to compl.startArea.
		if (MyApplication.getInstance().getRole().equals("园区管理员")) {
			list.get(0).setStr("景点分布");
		}
		adapter = new HomeAdapter(act, this, list);
		// Three columns lay the eight items out as rows of 3, 3 and 2.
		rcv_home.setLayoutManager(new GridLayoutManager(act, 3));
		rcv_home.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		Logs.d("+++++++++++++++");
		// The presenter is rebuilt on every resume and is null until the first onResume. Grid and
		// exit clicks rely on it having been set.
		compl = new HomePresenterCompl(act, this);
	}

	@Override
	public void OnItemClickListener(View view, int position) {
		// Each position is the index into name and img, so position 5 is 数据上报 and calls
		// startUpdateData.
		switch (position) {
		case 0:
			compl.startArea();
			break;
		case 1:
			// The park manager gets MonitorDetailFragment with int type 1. Other roles get
			// WebFragment loading phone_evn/selSyncEnvList with type 3.
			if (MyApplication.getInstance().getRole().equals("园区管理员")) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				startFragment(MonitorDetailFragment.class, bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("call", "phone_evn/selSyncEnvList");
				bundle.putString("title", "环境指数");
				bundle.putInt("type", 3);
				startFragment(WebFragment.class, bundle);
			}
			break;
		case 2:
			if (MyApplication.getInstance().getRole().equals("园区管理员")) {
				// For the park manager this swaps in InfoDetailFragment without arguments. That
				// fragment then fetches its park code from the server itself.
				act.changeFragment(new InfoDetailFragment(), true, false);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("call", "phone_health4MG/getNextUrl.do");
				bundle.putString("title", "森林康养");
				bundle.putInt("type", 4);
				startFragment(WebFragment.class, bundle);

			}
			break;
		case 3:
			// Both branches send the same call and title and differ only in the int type, which is
			// 2 for the park manager and 1 otherwise.
			if (MyApplication.getInstance().getRole().equals("园区管理员")) {
				Bundle bundle = new Bundle();
				bundle.putString("call", "phone_xjys4Mg/getXjysUrl.do");
				bundle.putString("title", "客流统计");
				bundle.putInt("type", 2);
				startFragment(WebFragment.class, bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("call", "phone_xjys4Mg/getXjysUrl.do");
				bundle.putString("title", "客流统计");
				bundle.putInt("type", 1);
				startFragment(WebFragment.class, bundle);
			}

			break;
		case 4:
			compl.startNews();
			break;
		case 5:
			compl.startUpdateData();
			break;
		case 6:
			compl.startTickling();
			break;
		case 7:
			compl.startQuestion();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the exit icon has a case here. Tapping iv_user reaches this method but matches
		// nothing.
		case R.id.iv_exit:
			compl.startLogin();
			break;
		}
	}

	@Override
	public void onParkDataSuccess(HomeBean result) {
		// All three counters come from the same return_data of the presenter's result.
		tv_park_num.setText(result.getReturn_data().getPark_cnt());
		tv_pop_num.setText(result.getReturn_data().getToday_person());
		tv_all_num.setText(result.getReturn_data().getSum_person());

	}

	@Override
	public void onFailure(String str) {
		DialogUtil.starSureDialog(act, str);
	}

}
