/*
 * Drives card elevation in a ViewPager from scroll callbacks. The constructor registers the
 * transformer as a page change listener. Each onPageScrolled call raises the page being left and
 * the page coming in, splitting one extra amount between them so the two shares always add up to
 * the whole. The PageTransformer hook does nothing.
 */
package com.galveto.android.optima.adapter.yourplan_adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Raises the card under the centre of the pager to the adapter's max elevation and lowers its
 * neighbour in step with the scroll offset.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private final CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float baseElevation = mAdapter.getBaseElevation();
        // With base 4 and a factor of 8, extra is 28. At offset 0.25 the current card gets 4 + 28
        // × 0.75 = 25 and the next card gets 4 + 7 = 11.
        float extraElevation = baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1);
        if (position < mAdapter.getCount()) {
            setElevation(mAdapter.getCardViewAt(position), baseElevation + extraElevation * (1 - positionOffset));
        }
        if (position + 1 < mAdapter.getCount()) {
            setElevation(mAdapter.getCardViewAt(position + 1), baseElevation + extraElevation * positionOffset);
        }
    }

    private void setElevation(CardView cardView, float elevation) {
        if (cardView != null) {
            cardView.setCardElevation(elevation);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
    }
}
