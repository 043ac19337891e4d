/*
 * Lists claim filter rows in a RecyclerView, showing each row's person name with the tick image
 * hidden. Row positions index both the status list and the person list of the shared filter
 * results. code picks which status name (paid, denied or both) a branch in binding checks.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.viewclaims.ClaimsFilterResults;

/**
 * <p>
 * FilterClaimsAdapter class serves as adapter class of Claims Filters
 * </p>
 */

public class FilterClaimsAdapter extends RecyclerView.Adapter<FilterClaimsAdapter.FilterViewHolder> {

    private final ClaimsFilterResults filterResults;
    private final int code;
    private Context mContext;

    public FilterClaimsAdapter(Context mContext, ClaimsFilterResults filterResults, int code) {
        this.mContext = mContext;
        this.filterResults = filterResults;
        this.code = code;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_claim_one, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // The name is set before any branch, so every row shows its person name whatever code and
        // status are. The matching branches set the same text again, and the paid branch also logs
        // it.
        holder.mFilterTextName.setText(filterResults.getPerson().get(position).getName());

        if (code == 1 && filterResults.getStatus().get(position).getName().equals("paid")) {
            Log.d("onBindView", filterResults
                    .getPerson().get(position).getName());
            holder.mFilterTextName.setText(filterResults.getPerson().get(position).getName());
        } else if (code == 2 && filterResults.getStatus().get(position).getName().equals("denied")) {
            holder.mFilterTextName.setText(filterResults.getPerson().get(position).getName());
        } else if (code == 3 && filterResults.getStatus().get(position).getName().equals("both")) {
            holder.mFilterTextName.setText(filterResults.getPerson().get(position).getName());
        }

    }

    /**
     * For example, 3 statuses and 5 persons give 3 rows, so a position in onBindViewHolder never
     * passes the end of either list.
     */
    @Override
    public int getItemCount() {
        // The row count is bounded by both the status list and the person list.
        return Math.min(filterResults.getStatus().size(), filterResults.getPerson().size());
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_filter_tick)
        ImageView mImageFilterTick;
        @BindView(R.id.txt_filter_name)
        TextView mFilterTextName;

        public FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tick starts hidden for every row, and nothing in this adapter shows it.
            mImageFilterTick.setVisibility(View.GONE);
        }
    }
}
