package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView of the Android-PickerView library (no
 * registry serves it): a dialog at the bottom of the screen with one to three linked wheels. The
 * second wheel lists the entries of the first wheel's pick, the third those of the second's. An
 * item shows as its toString().
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int textColorCenter = Color.BLACK;
        private int dividerColor = Color.LTGRAY;
        private float lineSpacingMultiplier = 1.6f;
        private boolean[] cyclic = {false, false, false};

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The layout is inflated above the wheels and handed to customListener; it then replaces
         * the picker's own confirm button.
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        /**
         * Sets the distance between rows as a multiple of the text height.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final Dialog dialog;
    private final View content;
    private final LinearLayout wheelRow;
    private final List<Wheel> wheels = new ArrayList<>();
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context ctx = builder.context;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(ctx).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            TextView confirm = new TextView(ctx);
            confirm.setText("确定");
            confirm.setTextColor(builder.textColorCenter);
            confirm.setGravity(Gravity.END);
            int pad = dp(12);
            confirm.setPadding(pad, pad, pad, pad);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        View divider = new View(ctx);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheelRow = new LinearLayout(ctx);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content = root;
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * One wheel.
     */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /**
     * Three linked wheels: options2.get(i) lists the entries under options1's entry i, and
     * options3.get(i).get(j) those under options2.get(i)'s entry j. A null list drops its wheel.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options2 == null ? null : options3;
        wheelRow.removeAllViews();
        wheels.clear();
        int count = items2 == null ? 1 : items3 == null ? 2 : 3;
        // The wheel's height sets the row distance: three rows of text, spaced by the multiplier.
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, builder.context.getResources().getDisplayMetrics());
        int height = (int) (3 * textPx * builder.lineSpacingMultiplier);
        for (int i = 0; i < count; i++) {
            Wheel wheel = new Wheel(builder.context, builder.cyclic[i]);
            wheels.add(wheel);
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, height, 1));
        }
        wheels.get(0).fill(items1);
    }

    /**
     * Reports the wheels' current positions to the listener; a missing wheel reports 0.
     */
    public void returnData() {
        int[] pos = new int[3];
        for (int i = 0; i < wheels.size(); i++) {
            pos[i] = wheels.get(i).getValue();
        }
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(pos[0], pos[1], pos[2], content);
        }
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private int dp(int value) {
        return (int) (value * builder.context.getResources().getDisplayMetrics().density);
    }

    /**
     * Refills the wheel after the given one from the lists under the picks so far.
     */
    private void onPicked(Wheel wheel) {
        int index = wheels.indexOf(wheel);
        if (index < 0 || index + 1 >= wheels.size()) {
            return;
        }
        List<T> next = index == 0 ? entry(items2, wheel.getValue())
                : entry(entry(items3, wheels.get(0).getValue()), wheel.getValue());
        wheels.get(index + 1).fill(next);
    }

    private static <E> List<E> entry(List<List<E>> lists, int i) {
        return lists != null && i < lists.size() && lists.get(i) != null ? lists.get(i) : Collections.<E>emptyList();
    }

    /**
     * A wheel whose pick, by the user or by setValue, refills the wheels after it.
     */
    private class Wheel extends NumberPicker implements NumberPicker.OnValueChangeListener {
        private final boolean cyclic;

        Wheel(Context ctx, boolean cyclic) {
            super(ctx);
            this.cyclic = cyclic;
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                setTextColor(builder.textColorCenter);
            }
            setOnValueChangedListener(this);
        }

        /**
         * Shows the items and picks the first; an empty list shows one blank row.
         */
        void fill(List<T> items) {
            String[] labels = new String[Math.max(1, items == null ? 0 : items.size())];
            labels[0] = "";
            for (int i = 0; items != null && i < items.size(); i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(labels.length - 1);
            setDisplayedValues(labels);
            setWrapSelectorWheel(cyclic);
            setValue(0);
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            onPicked(this);
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onPicked(this);
        }
    }
}
