/*
 * Shows medical claims in a RecyclerView, one item_medical_claim row per entry of the list passed
 * to the constructor. Each holder binds its views through ButterKnife when the row is created.
 * onBindViewHolder then fills those views from the claim at that position and routes row taps and
 * EOB taps to the ItemClaimsClickListener. Binding the last item also calls the optional
 * OnBottomReachedListener with that position. The list is held by reference, so the caller's later
 * changes show up on the next bind once the adapter is notified.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClaimsClickListener;
import com.galveto.android.optima.callbacks.OnBottomReachedListener;
import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

public class MedicalClaimsAdapter extends RecyclerView.Adapter<MedicalClaimsAdapter.MedicalClaimsViewHolder> {
    private Context mContext;
    private List<MedicalClaimResults.PredectiveSearches> mMedicalClaimList;
    private ItemClaimsClickListener itemClaimsClickListener;
    /**
     * Optional: it stays null until setOnBottomReachedListener is called, and it is null-checked
     * before use.
     */
    OnBottomReachedListener onBottomReachedListener;

    public MedicalClaimsAdapter(Context mContext, List<MedicalClaimResults.PredectiveSearches> mMedicalClaimList, ItemClaimsClickListener itemClaimsClickListener) {
        this.mContext = mContext;
        this.mMedicalClaimList = mMedicalClaimList;
        this.itemClaimsClickListener = itemClaimsClickListener;

    }

    @NonNull
    @Override
    public MedicalClaimsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_medical_claim, parent, false);
        return new MedicalClaimsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MedicalClaimsViewHolder holder, int position) {
        // Fires every time the final row is bound, rebinds included. With 20 items, binding
        // position 19 calls onBottomReached(19); an empty list never binds, so it never fires.
        if (position == mMedicalClaimList.size() - 1) {
            if (onBottomReachedListener != null) onBottomReachedListener.onBottomReached(position);
        }
        holder.mTextMedicalId.setText(mMedicalClaimList.get(position).getClaimId());
        // The underline flag is OR-ed in, so the flags the view already has are kept.
        holder.mTextMedicalId.setPaintFlags(holder.mTextMedicalId.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        holder.mTextMedicalServiceDate.setText(Utilities.dateFormatWithSpace(mMedicalClaimList.get(position).getServiceDate()));
        holder.mTextMedicalServiceDate.setPaintFlags(holder.mTextMedicalServiceDate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.mTextMedicalServiceStatus.setText(mMedicalClaimList.get(position).getStatus());
        holder.mTextMedicalServicePracticeName.setText(mMedicalClaimList.get(position).getPracticeName());
        holder.mTextMedicalServiceProviderName.setText(mMedicalClaimList.get(position).getProviderName());

        // Only the text "true", in any letter case, shows the EOB link. Holders are recycled, so
        // the GONE branch is needed to hide a link left visible by an earlier claim.
        if (mMedicalClaimList.get(position).getEob().equalsIgnoreCase("true")) {
            holder.mTextMedicalServiceEob.setText(mContext.getString(R.string.view_eob));
            holder.mTextMedicalServiceEob.setPaintFlags(holder.mTextMedicalServiceEob.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.mTextMedicalServiceEob.setVisibility(View.VISIBLE);

        } else {
            holder.mTextMedicalServiceEob.setVisibility(View.GONE);
        }
        // Both lambdas read the listener field and the list when tapped, using the position
        // captured at this bind.
        holder.relContainer.setOnClickListener(view -> itemClaimsClickListener.onRecycleItemClicked(mMedicalClaimList.get(position)));
        holder.mTextMedicalServiceEob.setOnClickListener(view -> {
            if (FeatureConstants.isFeatureAvailable(mContext, FeatureConstants.FEATURE_EOB)) {
                itemClaimsClickListener.onEOBDownloadClicked(mMedicalClaimList.get(position));
            }
            // The analytics event is sent on every EOB tap, even when the feature check skipped
            // the download callback.
            OptimaApplication.sendevent("eobDownloadCount", null);

        });
    }

    @Override
    public int getItemCount() {
        return mMedicalClaimList.size();
    }

    /**
     * Replaces the constructor's listener; rows already bound use the new one too, since their
     * lambdas read this field at tap time.
     */
    public void setOnItemClickListener(ItemClaimsClickListener mItemClaimsClickListener) {
        this.itemClaimsClickListener = mItemClaimsClickListener;
    }
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    /**
     * Inner holder class; ButterKnife.bind fills its annotated fields from the row view through
     * the binding class.
     */
    public class MedicalClaimsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_container)
        public RelativeLayout relContainer;
        @BindView(R.id.txt_medical_id)
        TextView mTextMedicalId;
        @BindView(R.id.txt_medical_service_date)
        TextView mTextMedicalServiceDate;
        @BindView(R.id.txt_medical_service_status)
        TextView mTextMedicalServiceStatus;
        @BindView(R.id.txt_medical_service_practice_name)
        TextView mTextMedicalServicePracticeName;
        @BindView(R.id.txt_medical_service_provider_name)
        TextView mTextMedicalServiceProviderName;
        @BindView(R.id.txt_medical_service_eob)
        public TextView mTextMedicalServiceEob;

        MedicalClaimsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
