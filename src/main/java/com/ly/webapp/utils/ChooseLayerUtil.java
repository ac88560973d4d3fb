package com.ly.webapp.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ly.webapp.android.adapter.ChooseLayerAdapter;
import com.ly.webapp.android.eneity.ChooseBean;
import com.ly.webapp.utils.interfaces.OnItemsClickListener;

import java.util.List;

/**
 * Builds the row of choice tabs above a list.
 */
public class ChooseLayerUtil {

    /**
     * Adds one row with a tab per entry of list, all of equal width, to layout. A tap on a tab
     * reaches listener with the tab's position. list must not be empty.
     */
    public void addView(Context ctx, List<ChooseBean> list, LinearLayout layout, OnItemsClickListener listener) {
        RecyclerView rv = new RecyclerView(ctx);
        // One row: as many columns as tabs.
        rv.setLayoutManager(new GridLayoutManager(ctx, list.size()));
        rv.setAdapter(new ChooseLayerAdapter(ctx, list, listener));
        layout.addView(rv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
