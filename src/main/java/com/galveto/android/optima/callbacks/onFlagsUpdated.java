package com.galveto.android.optima.callbacks;

/**
 * Single-method callback with no arguments, invoked when flags have been updated.
 */
public interface onFlagsUpdated {
    void onFlagsUpdated();
}
