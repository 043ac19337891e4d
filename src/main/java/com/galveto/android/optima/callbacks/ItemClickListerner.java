package com.galveto.android.optima.callbacks;

import android.view.View;

/**
 * Callback for a list tap, reporting the tapped view and its position.
 */
public interface ItemClickListerner {
    void onListItemClicked(View view, int position);
}
