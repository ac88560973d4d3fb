package com.ly.webapp.utils.interfaces;

import android.view.View;

/**
 * Click callback for an item; gets the item's position and the view that was clicked.
 */
public interface OnItemsClickListener {
	void onItemsClick(int position, View view);
}
