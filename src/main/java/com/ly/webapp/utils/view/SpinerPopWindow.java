package com.ly.webapp.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down list of items, each shown by its toString(). A tap goes to the listener given to the
 * constructor; the window stays open until the caller dismisses it.
 */
public class SpinerPopWindow<T> extends PopupWindow {

    private ListView mListView;

    public SpinerPopWindow(Context ctx, List<T> list, AdapterView.OnItemClickListener listener) {
        super(ctx);
        mListView = new ListView(ctx);
        mListView.setAdapter(new ArrayAdapter<T>(ctx, android.R.layout.simple_list_item_1, list));
        mListView.setOnItemClickListener(listener);
        setContentView(mListView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap outside closes the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
