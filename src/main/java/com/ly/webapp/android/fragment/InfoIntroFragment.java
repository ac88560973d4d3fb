/*
 * Shows the info_intro layout under the title 旅游新业态, with a back button that pops the fragment
 * back stack. It loads no data, and its initAction, noNet and hasNet hooks are empty.
 */
package com.ly.webapp.android.fragment;

import android.view.View;

import com.ly.webapp.R;
import com.ly.webapp.android.activity.base.BaseFragment;

public class InfoIntroFragment extends BaseFragment {

	@Override
	public int getContentLayout() {
		return R.layout.info_intro;
	}

	@Override
	protected void initView() {
		// The title bar is built in initView. title_bar_ll is inherited from BaseFragment, and no
		// other view is bound here.
		initTitleBar("旅游新业态", title_bar_ll, "back", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getFragmentManager().popBackStack();
			}
		});
	}

	@Override
	protected void initAction() {
		
	}

	@Override
	protected void noNet() {
		
	}

	@Override
	protected void hasNet() {
		
	}

}
