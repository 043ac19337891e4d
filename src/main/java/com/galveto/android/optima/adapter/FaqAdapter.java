/*
 * Backs an expandable FAQ list where each group row shows an entry's summary as HTML and its
 * single child row shows the same entry's answer as HTML with tappable links. The list passed in
 * is kept by reference as the visible data, and a copy is taken at construction. filter rebuilds
 * the visible list from that copy by matching the query against questions and answers, then
 * refreshes on the UI thread. Requesting the last group row can call back a bottom-reached
 * listener so more entries can be loaded, but only in the all-FAQ mode and only once a listener is
 * set.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.OnBottomReachedListener;
import com.galveto.android.optima.models.faq.FaqGroupModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * FaqAdapter class serves as Adapter class for Faq Details
 * </p>
 */

public class FaqAdapter extends BaseExpandableListAdapter {

    private static final String TAG = FaqAdapter.class.getSimpleName();
    /**
     * The only fromAllFaq value for which requesting the last row notifies the bottom-reached
     * listener.
     */
    private static final int ALL_FAQ_ID = 1;
    /**
     * Copy of the entries taken at construction; filter always rebuilds from it, so entries added
     * to the visible list afterwards are never searched.
     */
    private final ArrayList<FaqGroupModel> filterArrayList;
    private final Context context;
    /**
     * The caller's list, held by reference: filter clears and refills this same object, so the
     * caller sees its contents change.
     */
    private final List<FaqGroupModel> listDataHeader;
    private OnBottomReachedListener onBottomReachedListener;
    private int fromAllFaq;

    public FaqAdapter(final Context context, final List<FaqGroupModel> listDataHeader, final int fromAllFaq) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(listDataHeader);
        this.fromAllFaq = fromAllFaq;
    }

    @Override
    public FaqGroupModel getChild(final int groupPosition, final int childPosition) {
        // Each group has exactly one child, which is the group's own entry, so childPosition is
        // ignored and the answer comes from the same model as the summary.
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView,
                             final ViewGroup parent) {

        final FaqGroupModel childText = getChild(groupPosition, childPosition);
        if (convertView == null) {
            final LayoutInflater infalInflater = LayoutInflater.from(this.context);
            convertView = infalInflater.inflate(R.layout.item_faq_child_view, parent, false);
        }

        final TextView txtListChild = convertView.findViewById(R.id.tv_child_name);

        // A missing entry or answer clears the text, so a recycled view does not keep showing an
        // earlier answer.
        if (childText != null && childText.getAnswer() != null) {
            txtListChild.setText(HtmlCompat.fromHtml(childText.getAnswer(), 0));
            // LinkMovementMethod makes links in the HTML answer respond to taps.
            txtListChild.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            txtListChild.setText("");
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        return 1;
    }

    @Override
    public FaqGroupModel getGroup(final int groupPosition) {

        // Fires when the last row is requested, for example position 9 of 10 entries; a one-entry
        // list never fires, because its single entry is returned for every position.
        if (this.listDataHeader.size() != 1
                && groupPosition == this.listDataHeader.size() - 1 // last element reached
                && this.onBottomReachedListener != null && fromAllFaq == ALL_FAQ_ID)
            this.onBottomReachedListener.onBottomReached(groupPosition);

        if (this.listDataHeader.size() == 1) { // a single element is always returned for any position
            return this.listDataHeader.get(0);
        } else if (!this.listDataHeader.isEmpty()) {
            // A position beyond the list is logged and yields null, which getGroupView treats as
            // nothing to show.
            try {
                return this.listDataHeader.get(groupPosition);
            } catch (final IndexOutOfBoundsException e) {
                Log.d(TAG, "Array Index out of bound : " + e.getMessage());
                return null;
            }
        } else {
            Log.i(TAG, "data  header size is more than 1" + " not required to handle");
            return null;
        }


    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, final ViewGroup parent) {

        final FaqGroupModel headerTitle = getGroup(groupPosition);
        if (convertView == null) {
            final LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_faq_header_view, parent,
                    false);
        }

        final TextView lblListHeader = convertView.findViewById(R.id.tv_header_name);
        if (headerTitle != null) {
            lblListHeader.setText(HtmlCompat.fromHtml(headerTitle.getSummary(), 0));
        }
        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    /**
     * The query is lowercased in the default locale. The context must be a MainActivity, because
     * the refresh is posted through its runOnUiThread; any other context throws
     * ClassCastException.
     */
    public void filter(final String charText, final int from) {
        final String charText1 = charText.toLowerCase(Locale.getDefault());
        boolean isContains = false;
        // Only from == 1 clears the visible list first; any other value appends the matches to
        // what is already shown.
        if (from == 1)
            this.listDataHeader.clear();
        // An empty query restores every entry from the copy.
        if (charText1.length() == 0) {
            this.listDataHeader.addAll(this.filterArrayList);
        } else {
            updateFilteredList(charText1, isContains);
        }
        ((MainActivity) this.context).runOnUiThread(this::notifyDataSetChanged);
    }

    private void updateFilteredList(final String charText1, boolean isContains) {
        for (final FaqGroupModel allFaq : this.filterArrayList) {
            // Entries with no question are skipped, even if their answer would match.
            if (allFaq.getQuestion() != null) {
                if (allFaq.getQuestion().toLowerCase(Locale.getDefault())
                        .startsWith(charText1) || allFaq.getQuestion().toLowerCase().contains(charText1)) {
                    this.listDataHeader.add(allFaq);
                    isContains = true;
                }
                // The answer is checked only when the question did not match, so each entry is
                // added at most once. For example, query "claim" with question "Filing a claim"
                // adds the entry without looking at its answer.
                if (!isContains && allFaq.getAnswer() != null && (allFaq.getAnswer().toLowerCase(Locale.getDefault())
                        .startsWith(charText1) || allFaq.getAnswer().toLowerCase().contains(charText1))) {
                    listDataHeader.add(allFaq);
                }
                // Reset so the next entry's answer check starts afresh.
                isContains = false;
            }
        }
    }

    /**
     * Until a listener is set, getGroup never reports reaching the bottom.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

}
