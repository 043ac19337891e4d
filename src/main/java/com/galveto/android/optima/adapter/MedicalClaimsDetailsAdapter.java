/*
 * Lists claims in a RecyclerView as two-line rows, with the claim id as the title and the service
 * date as the detail. Each row inflates item_medical_claim_details, and its holder binds the two
 * TextViews through ButterKnife. The list is kept by reference, so getItemCount always reflects
 * its current size.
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
import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;

import java.util.List;

public class MedicalClaimsDetailsAdapter extends RecyclerView.Adapter<MedicalClaimsDetailsAdapter.MedicalClaimsDetailsViewHolder> {
    private Context mContext;
    private List<MedicalClaimResults.PredectiveSearches> mMedicalClaimLists;

    public MedicalClaimsDetailsAdapter(Context mContext, List<MedicalClaimResults.PredectiveSearches> mMedicalClaimLists) {
        this.mContext = mContext;
        this.mMedicalClaimLists = mMedicalClaimLists;
    }

    @NonNull
    @Override
    public MedicalClaimsDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing parent with attachToRoot false applies the parent's layout params and leaves
        // adding the row to RecyclerView.
        View view = inflater.inflate(R.layout.item_medical_claim_details, parent, false);
        return new MedicalClaimsDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MedicalClaimsDetailsViewHolder holder, int position) {
        holder.mTextMedicalClaimDetailsTitle.setText(mMedicalClaimLists.get(position).getClaimId());
        // The service date is shown as stored; MedicalClaimsAdapter instead formats it through
        // Utilities.dateFormatWithSpace.
        holder.mTextMedicalClaimDetails.setText(mMedicalClaimLists.get(position).getServiceDate());
    }

    @Override
    public int getItemCount() {
        return mMedicalClaimLists.size();
    }

    public class MedicalClaimsDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_medical_claim_details)
        TextView mTextMedicalClaimDetails;
        @BindView(R.id.txt_medical_claim_details_title)
        TextView mTextMedicalClaimDetailsTitle;

        MedicalClaimsDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
