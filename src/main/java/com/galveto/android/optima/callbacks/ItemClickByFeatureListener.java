package com.galveto.android.optima.callbacks;

import android.view.View;

/**
 * Callback for a list tap, reporting the tapped view, its position and a feature name.
 */
public interface ItemClickByFeatureListener {
    void onListItemClicked(View view, int position, String featureName);
}
