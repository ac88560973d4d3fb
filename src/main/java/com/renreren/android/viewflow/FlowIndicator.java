package com.renreren.android.viewflow;

/**
 * A flow indicator.
 * 
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * Set the current ViewFlow.
	 */
	void setViewFlow(ViewFlow view);

	/**
	 * Called when the flow scrolls.
	 */
	void onScrolled(int h, int v, int oldh, int oldv);

}
