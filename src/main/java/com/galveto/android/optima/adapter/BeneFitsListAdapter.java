/*
 * Lists the general-visit entries of one benefits group as key/value rows. The item count is the
 * size of the group's general-visit list, or zero when that list is null, and each bind reads the
 * entry at the same position. The prescription-drugs feature flag is read once in the constructor.
 * When that feature is off, a row keyed Prescription Drugs stays blank for the adapter's whole
 * lifetime.
 */
package com.galveto.android.optima.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.benefits.BeneFitsGroupModel;
import com.galveto.android.optima.utilities.FeatureConstants;

public class BeneFitsListAdapter extends RecyclerView.Adapter<BeneFitsListAdapter.BenefitsViewHolder> {

    // region "Variable Declaration Section"
    private Context mContext;
    private BeneFitsGroupModel beneFitsGroupModelArrayList;
    /**
     * Read once at construction, so later changes to the feature's availability are not seen by
     * this adapter.
     */
    private Boolean isPrescriptionAvailable;

    // endregion

    // region "Constructor"
    public BeneFitsListAdapter(FragmentActivity context, BeneFitsGroupModel beneFitsGroupModelArrayList) {
        // The context arrives as a FragmentActivity, so the cast to Activity in
        // onCreateViewHolder, used to reach its layout inflater, holds.
        this.mContext = context;
        this.beneFitsGroupModelArrayList = beneFitsGroupModelArrayList;
        isPrescriptionAvailable = FeatureConstants.isFeatureAvailable(context, FeatureConstants.FEATURE_PRESCRIPTION_DRUGS);
    }

    // endregion

    @Override
    public BenefitsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_benefits_child, parent, false);
        return new BenefitsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BenefitsViewHolder holder, int position) {

        // These checks match getItemCount, so the holder is only touched when an entry exists at
        // position.
        if (beneFitsGroupModelArrayList.getGeneralVisits() != null) {
            if (beneFitsGroupModelArrayList.getGeneralVisits().size() > 0) {
                BeneFitsGroupModel.GeneralVisit beneFitsModel = beneFitsGroupModelArrayList.getGeneralVisits().get(position);
                // The comparison below ignores case, so a key of PRESCRIPTION DRUGS is also
                // blanked when the feature is off, while every other key is shown.
                String key = beneFitsModel.getKey();
                // prescription rows are only filled in when that feature is available
                if (!key.equalsIgnoreCase("Prescription Drugs") || isPrescriptionAvailable) {
                    holder.txtKey.setText(key);
                    holder.txtValue.setText(beneFitsModel.getValue());
                } else {
                    // Both texts are cleared instead of skipped, because a recycled holder could
                    // still show an earlier row's key and value.
                    holder.txtKey.setText("");
                    holder.txtValue.setText("");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Blanked prescription rows are still counted, so a hidden entry keeps its slot in the
        // list.
        return (beneFitsGroupModelArrayList.getGeneralVisits() == null) ? 0 : beneFitsGroupModelArrayList.getGeneralVisits().size();
    }

    public class BenefitsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_key)
        TextView txtKey;
        @BindView(R.id.txt_value)
        TextView txtValue;


        BenefitsViewHolder(final View itemView) {
            super(itemView);
            // Fills txtKey and txtValue from the row layout, and the returned Unbinder is not
            // kept.
            ButterKnife.bind(this, itemView);

        }


    }


}
