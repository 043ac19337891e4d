/*
 * Displays NewClaimResult entries as recent_claim_row rows showing provider name, formatted
 * service date and practice name. Each ClaimHolderItems registers itself as the click handler of
 * its main_lyt container when it is created. A tap reports the holder's current adapter position
 * to the listener set through setmItemClickListener. A null list is treated as empty, so the
 * adapter can be built before any data exists.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.viewclaims.NewClaimResult;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

public class RecentClaimAdapter extends RecyclerView.Adapter<RecentClaimAdapter.ClaimHolderItems> {
    protected Context mContext;
    private List<NewClaimResult> mRecentClimList;

    public RecentClaimAdapter(Context context, List<NewClaimResult> recentClimList) {
        this.mContext = context;
        this.mRecentClimList = recentClimList;
    }

    @Override
    public void onBindViewHolder(ClaimHolderItems holder, int position) {
        holder.claimName.setText(mRecentClimList.get(position).getProviderName());
        // The raw service date goes through Utilities.dateFormatWithSpace for display; the model
        // value itself is left unchanged.
        holder.claimDate.setText(Utilities.dateFormatWithSpace(mRecentClimList.get(position).getServiceDate()));
        holder.claimDescription.setText(mRecentClimList.get(position).getPracticeName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called while it is null.
        return mRecentClimList != null ? mRecentClimList.size() : 0;
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Must be called before any row is tapped, because onClick calls the listener without a null
     * check.
     */
    public void setmItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public ClaimHolderItems onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_claim_row, parent, false);
        return new ClaimHolderItems(itemView);
    }

    public class ClaimHolderItems extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView claimName;
        private TextView claimDate;
        private TextView claimDescription;
        private RelativeLayout mContainer;

        public ClaimHolderItems(View itemView) {
            super(itemView);
            this.claimName = itemView.findViewById(R.id.claim_name);
            this.claimDate = itemView.findViewById(R.id.claim_date);
            this.claimDescription = itemView.findViewById(R.id.claim_description);
            mContainer = itemView.findViewById(R.id.main_lyt);
            // The handler is attached once per holder rather than on every bind, so it cannot use
            // a bound position and instead asks for the position at tap time.
            mContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns the row's current position, or RecyclerView.NO_POSITION
            // (-1) if the item was removed and the layout has not caught up, so the listener may
            // receive -1.
            mOnItemClickListener.onItemsClick(getAdapterPosition());
        }
    }


    // Provide a Interface for item's Click
    public interface OnItemClickListener {
        void onItemsClick(int position);
    }
}
