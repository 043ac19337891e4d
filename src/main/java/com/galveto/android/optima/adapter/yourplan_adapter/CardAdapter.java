/*
 * Contract for pager adapters that expose per-page card views and a base elevation used to size
 * card shadows.
 */
package com.galveto.android.optima.adapter.yourplan_adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
