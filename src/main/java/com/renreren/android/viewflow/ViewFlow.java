package com.renreren.android.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The flow view a FlowIndicator follows. Only the type and its switch callback are used.
 */
public class ViewFlow extends FrameLayout {

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Receives the view now shown and its position when the flow switches.
	 */
	public interface ViewSwitchListener {

		void onSwitched(View view, int position);

	}

}
