package com.galveto.android.optima.callbacks;

/**
 * Single-method callback that receives a position when its caller reports the bottom reached.
 */
public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
