package com.ly.webapp.utils;

import android.view.View;

/**
 * Tap on a home menu cell; position is the cell's index in the adapter's list.
 */
public interface OnHomeItemClickListener {
    void OnItemClickListener(View view, int position);
}
