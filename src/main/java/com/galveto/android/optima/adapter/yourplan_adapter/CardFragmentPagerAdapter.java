/*
 * Fragment-state pager adapter that creates five YourPlanFragment pages up front and offers them
 * through the card contract. The constructor fills the list, and getItem hands those instances to
 * the pager. instantiateItem then stores whichever fragment the base class really returns, such as
 * one restored from saved state, so the list follows the live page. getCardViewAt returns null
 * here for every position.
 */
package com.galveto.android.optima.adapter.yourplan_adapter;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galveto.android.optima.view.fragment.YourPlanFragment;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    private List<YourPlanFragment> mFragments;
    private float mBaseElevation;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        mFragments = new ArrayList<>();
        mBaseElevation = baseElevation;

        for (int i=0; i<5; i++) {
            addCardFragment(new YourPlanFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Replacing the entry keeps mFragments pointing at the fragment the pager actually shows,
        // not the one first created.
        mFragments.set(position, (YourPlanFragment) fragment);
        return fragment;
    }

    public void addCardFragment(YourPlanFragment fragment) {
        mFragments.add(fragment);
    }
}
