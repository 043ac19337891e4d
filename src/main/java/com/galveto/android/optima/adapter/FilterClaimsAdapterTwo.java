package com.galveto.android.optima.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.viewclaims.ClaimsFilterResults;

/**
 * <p>
 * FilterClaimsAdapterTwo class serves as Adapter class of plan Filters
 * </p>
 */

public class FilterClaimsAdapterTwo extends RecyclerView.Adapter<FilterViewHolderTwo> {
    private Context mContext;
    private int code;
    private ClaimsFilterResults filterResults;

    public FilterClaimsAdapterTwo(Context mContext, ClaimsFilterResults filterResults, int code) {
        this.mContext = mContext;
        this.code = code;
        this.filterResults = filterResults;
    }

    @Override
    public FilterViewHolderTwo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_claim_one, parent, false);

        return new FilterViewHolderTwo(view);
    }

    /**
     * Every row shows its plan name, whatever the value of code.
     */
    @Override
    public void onBindViewHolder(FilterViewHolderTwo holder, int position) {
        applyData(holder, filterResults, position);
        if (code == 1 && filterResults.getStatus().get(position).getName().equals("paid")) {
            applyData(holder, filterResults, position);
        }
    }

    /**
     * position also indexes the status list; getItemCount() keeps it within both the status and
     * plan lists.
     */
    private void applyData(FilterViewHolderTwo holder, ClaimsFilterResults filterResults, int position) {
        holder.mFilterTextName.setText(filterResults.getPlan().get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The row count is bounded by both the status list and the plan list.
        return Math.min(filterResults.getStatus().size(), filterResults.getPlan().size());
    }
}
