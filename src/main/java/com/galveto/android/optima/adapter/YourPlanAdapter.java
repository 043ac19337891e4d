/*
 * Backs an ExpandableListView in which each group is one IndividualSummaryModel headed by its
 * member name. Each group has exactly one child, a ViewPager of benefit cards. getChild returns
 * the member's whole card list rather than one card. getChildView turns each card into a CardItem,
 * fills a new CardPagerAdapter with them and attaches a ShadowTransformer. Row views are reused
 * through convertView, but the pager's adapter is rebuilt on every getChildView call.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.yourplan_adapter.CardItem;
import com.galveto.android.optima.adapter.yourplan_adapter.CardPagerAdapter;
import com.galveto.android.optima.adapter.yourplan_adapter.ShadowTransformer;
import com.galveto.android.optima.models.benefits.IndividualSummaryModel;

import java.util.List;

public class YourPlanAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private List<IndividualSummaryModel> individualSummaryModel;
    /**
     * Points at the pager from the latest getChildView call; each call replaces it.
     */
    ViewPager mViewPager = null;

    public YourPlanAdapter(Context context, List<IndividualSummaryModel> individualSummaryModel) {
        this.context = context;
        this.individualSummaryModel = individualSummaryModel;
    }

    @Override
    public int getGroupCount() {
        // A null list means no groups, so the other methods are not asked for positions.
        if (individualSummaryModel != null)
            return individualSummaryModel.size();
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child, the card pager; the number of cards only affects the pager's pages.
        return 1;
    }

    @Override
    public IndividualSummaryModel getGroup(int groupPosition) {
        return individualSummaryModel.get(groupPosition);
    }

    @Override
    public List<IndividualSummaryModel.Card> getChild(int groupPosition, int childPosition) {
        // Ignores childPosition and returns the group's full card list for getChildView to turn
        // into pages.
        return individualSummaryModel.get(groupPosition).getCards();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay tied to the same member only while the list keeps its
        // order.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        IndividualSummaryModel individualSummaryModel = getGroup(groupPosition);

        // A reused convertView may still show another member, so the heading is set after this
        // block on every call, not only when inflating.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_individual_benefits_groupview, parent, false);

        }
        TextView heading = (TextView) convertView.findViewById(R.id.tv_header_individual_name);
        heading.setText(individualSummaryModel.getMemberName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        List<IndividualSummaryModel.Card> deductableBenefits = getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_individual_benefits_childview, parent, false);

        }
        // A fresh adapter per call keeps a reused child view from showing the previous group's
        // cards.
        CardPagerAdapter mCardAdapter = new CardPagerAdapter();
        mViewPager = convertView.findViewById(R.id.view_pager);
        mViewPager.setVisibility(View.VISIBLE);
        for (int i = 0; i < deductableBenefits.size(); i++) {
            String benefitDescription = deductableBenefits.get(i).getBenefitDescription();
            String networkType = deductableBenefits.get(i).getNetworkType();
            // Each card's getMember() must be non-null; its name, amount and limit fill the last
            // three CardItem arguments.
            String mDentalBenefitTxt = deductableBenefits.get(i).getMember().getName();
            String mDentalBenefitAmtCount = deductableBenefits.get(i).getMember().getAmount();
            String mDentalBenefitLimt = deductableBenefits.get(i).getMember().getLimit();
            mCardAdapter.addCardItem(new CardItem(benefitDescription, networkType, "", "", "", mDentalBenefitTxt, mDentalBenefitAmtCount, mDentalBenefitLimt));
        }
        // The transformer gets both the pager and the adapter; the adapter is then set before the
        // transformer.
        ShadowTransformer mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side of the current page alive, so nearby cards are not
        // recreated while swiping.
        mViewPager.setOffscreenPageLimit(3);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is reported as selectable, so the list view can deliver child clicks.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
}
