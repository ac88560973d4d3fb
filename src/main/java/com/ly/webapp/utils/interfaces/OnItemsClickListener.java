package com.ly.webapp.utils.interfaces;

import android.view.View;

/**
 * Click callback for an item; gets an int value and the view that was clicked.
 */
public interface OnItemsClickListener {
	void onItemsClick(int having, View view);
}
