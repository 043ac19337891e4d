/*
 * Shows behavioral claims in a RecyclerView, one row per list entry, and forwards row taps to a
 * listener. onCreateViewHolder inflates the row layout and BehavioralViewHolder binds its five
 * text views; onBindViewHolder then fills them from the entry at the row's position. The
 * constructor keeps the caller's list reference, so later changes to that list show only after the
 * adapter is notified through the usual RecyclerView calls. The tap listener is supplied
 * separately through setOnItemClickListener and has to be set before the first row is tapped.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.models.viewclaims.BehavioralClaimResults;

import java.util.List;

public class BehavioralClaimsAdapter extends RecyclerView.Adapter<BehavioralClaimsAdapter.BehavioralViewHolder> {

    private List<BehavioralClaimResults.BehavioralClaimList> mBehavioralClaimLists;
    private Context mContext;
    /**
     * Stays null until setOnItemClickListener is called; every holder reads it only when a tap
     * arrives.
     */
    private ItemClickListerner itemClickListerner;

    public BehavioralClaimsAdapter(Context mContext, List<BehavioralClaimResults.BehavioralClaimList> mBehavioralClaimsList) {
        this.mContext = mContext;
        this.mBehavioralClaimLists = mBehavioralClaimsList;
    }

    @NonNull
    @Override
    public BehavioralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View claimView = LayoutInflater.from(mContext).inflate(R.layout.item_behavioral_claims, parent, false);
        return new BehavioralViewHolder(claimView);
    }

    @Override
    public void onBindViewHolder(@NonNull BehavioralViewHolder holder, int position) {
        // Rows are recycled, so all five fields are set on every bind; dropping one would leave
        // the previous entry's text visible in that view.
        holder.mTextBehavioralId.setText(mBehavioralClaimLists.get(position).getMemberId());
        holder.mTextServiceDate.setText(mBehavioralClaimLists.get(position).getDatesOfService());
        holder.mTextBehavioralServiceStatus.setText(mBehavioralClaimLists.get(position).getClaimStatus());
        holder.mTextBehavioralServicePracticeName.setText(mBehavioralClaimLists.get(position).getPracticeName());
        holder.mTextBehavioralServiceProviderName.setText(mBehavioralClaimLists.get(position).getProviderName());
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the row count follows the list's current size.
        return mBehavioralClaimLists.size();
    }

    public class BehavioralViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_behavioral_id)
        TextView mTextBehavioralId;
        @BindView(R.id.txt_behavioral_service_date)
        TextView mTextServiceDate;
        @BindView(R.id.txt_behavioral_service_status)
        TextView mTextBehavioralServiceStatus;
        @BindView(R.id.txt_behavioral_service_practice_name)
        public TextView mTextBehavioralServicePracticeName;
        @BindView(R.id.txt_behavioral_service_provider_name)
        TextView mTextBehavioralServiceProviderName;

        public BehavioralViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The whole row is the tap target, and the holder handles the tap itself instead of
            // each text view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is not
            // tied to a position, and that value reaches the listener as is.
            itemClickListerner.onListItemClicked(v, getAdapterPosition());
        }
    }

    /**
     * Because holders read the field at tap time, the listener can be set or replaced after rows
     * already exist.
     */
    public void setOnItemClickListener(ItemClickListerner itemClickListerner) {
        this.itemClickListerner = itemClickListerner;
    }
}
