package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for com.bigkoo.pickerview.listener.CustomListener of the Android-PickerView library
 * (no registry serves it). Receives the caller's layout, inflated above the picker's wheels, so
 * the caller can wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
