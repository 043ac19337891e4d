/*
 * Page adapter that turns CardItem entries into inflated card views with progress bars for family
 * and member amounts against their limits. Items are added with addCardItem. mViews keeps one slot
 * per item, filled in instantiateItem and cleared in destroyItem, so getCardViewAt returns null
 * for pages not currently created. The elevation of the first card inflated becomes the base that
 * sets every card's maximum elevation.
 */
package com.galveto.android.optima.adapter.yourplan_adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindDrawable;

import com.galveto.android.optima.R;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Set by CardPagerAdapter_ViewBinding from the circular_progress_bar drawable.
     */
    @BindDrawable(R.drawable.circular_progress_bar) Drawable circularBar;
    private List<CardItem> mData;
    private float mBaseElevation;
    private List<CardView> mViews;

    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * The null slot keeps mViews the same length as mData, so the set(position) calls in
     * instantiateItem and destroyItem stay in bounds.
     */
    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter, container, false);

        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = view.findViewById(R.id.cardView);

        // Zero means no base has been taken yet, so the first card's layout elevation becomes the
        // base for all later cards.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // With a base of 2, the max elevation is 2 × 8 = 16.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot stops getCardViewAt from returning a card that has left the container.
        mViews.set(position, null);
    }

    private void bind(CardItem item, View view) {

        TextView furst = view.findViewById(R.id.tv_deductible);
        TextView secondry = view.findViewById(R.id.networkTypeTextView);

        furst.setText(item.getBenefitDescription());
        secondry.setText(item.getNetworkType());

        TextView infoSubscriberMember = view.findViewById(R.id.value_member_in_network);

        ProgressBar memberNetwork = view.findViewById(R.id.member_in_network);
        ProgressBar familyNetwork = view.findViewById(R.id.family_out_network);

        LinearLayout familyLayoutVisibilty  = view.findViewById(R.id.familyLayout);

        // getAmountFamily must not be null. An empty value removes the whole family section from
        // the layout.
        if (item.getAmountFamily().isEmpty()) {
            familyLayoutVisibilty.setVisibility(View.GONE);
        }

        else {

            //Progress Bar Values
            String infoSubscriberFamilyConcatenated = item.getAmountFamily() + "\n of \n " + item.getLimitFamily();
            TextView infoSubscriberFamily = view.findViewById(R.id.value_family_out_network);
            infoSubscriberFamily.setText(infoSubscriberFamilyConcatenated);

            // Worked example: "$1,234.56" drops its first character to give "1,234.56", loses
            // commas to give "1234.56", and is cut at the first dot to give "1234", so the cents
            // are ignored. An amount like "$.50" leaves an empty string, and Float.parseFloat then
            // throws NumberFormatException.
            String memberAmountConverted = item.getAmountFamily().substring(1).replace(",", "");
            String memberRemainderAmountString = memberAmountConverted.split("\\.",2)[0];
            float memberAmount = Float.parseFloat(memberRemainderAmountString);

            String limitmemberConverted = item.getLimitFamily().substring(1).replace(",", "");
            String memberRemainderGoalString = limitmemberConverted.split("\\.",2)[0];
            float goalmemberFloat = Float.parseFloat(memberRemainderGoalString);

            // With an amount of 1234 and a limit of 5000, this is 24.68, and the int cast shows
            // 24.
            float memberPercentage = memberAmount/goalmemberFloat*100;
            familyNetwork.setProgress((int) memberPercentage);
            // Secondary progress is fixed at 100, the same as the max, so it spans the whole bar.
            familyNetwork.setSecondaryProgress(100);
            familyNetwork.setMax(100);

        }

        // An empty member amount leaves the member text and bar as inflated, since each page is
        // inflated fresh.
        if (!item.getAmountMember().isEmpty()) {
            String infoSubscriberMemberConcatenated = item.getAmountMember() + "\n of \n " + item.getLimitMember();
            infoSubscriberMember.setText(infoSubscriberMemberConcatenated);
            String memberAmountConverted = item.getAmountMember().substring(1).replace(",", "");
            String memberRemainderAmountString = memberAmountConverted.split("\\.",2)[0];
            float memberAmount = Float.parseFloat(memberRemainderAmountString);

            String limitmemberConverted = item.getLimitMember().substring(1).replace(",", "");
            String memberRemainderGoalString = limitmemberConverted.split("\\.",2)[0];
            float goalmemberFloat = Float.parseFloat(memberRemainderGoalString);

            float memberPercentage = memberAmount/goalmemberFloat*100;

            // Values from 0.1 to 0.9 would truncate to 0 and are raised to 1 instead. For example,
            // 5 of 1000 gives 0.5, which shows as 1, while 0.05 still shows as 0.
            if (memberPercentage <= 0.9 && memberPercentage >= 0.1) {
                memberNetwork.setProgress(1);
            } else{
                memberNetwork.setProgress((int) memberPercentage);

            }
            memberNetwork.setSecondaryProgress(100);
            memberNetwork.setMax(100);


        }

    }
}
