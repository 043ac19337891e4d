/*
 * Lists the discounted-network entries of a benefits group as key/value rows, using the same row
 * layout as the general-visit list. getItemCount returns that list's size, or zero when the list
 * is null, so the RecyclerView only binds positions that exist in it.
 */
package com.galveto.android.optima.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.benefits.BeneFitsGroupModel;

public class BeneFitsListAdapterNew extends RecyclerView.Adapter<BeneFitsListAdapterNew.BenefitsViewHolder> {

    // region "Variable Declaration Section"
    private Context mContext;
    private BeneFitsGroupModel beneFitsGroupModelArrayList;

    // endregion

    // region "Constructor"
    public BeneFitsListAdapterNew(FragmentActivity context, BeneFitsGroupModel beneFitsGroupModelArrayList) {
        // Stored as a Context but always a FragmentActivity here, which lets onCreateViewHolder
        // cast it to Activity to get the layout inflater.
        this.mContext = context;
        this.beneFitsGroupModelArrayList = beneFitsGroupModelArrayList;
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

        if (beneFitsGroupModelArrayList.getDiscountedNetwork() != null
                && beneFitsGroupModelArrayList.getDiscountedNetwork().size() > 0) {
            // position indexes the discounted-network list directly, matching the count that
            // getItemCount reports.
            BeneFitsGroupModel.DiscountedNetwork discountedNetwork = beneFitsGroupModelArrayList.getDiscountedNetwork().get(position);
            holder.txtKey.setText(discountedNetwork.getKey());
            holder.txtValue.setText(discountedNetwork.getValue());
        } else {
            // With no entries, the whole row, key and value together, is collapsed instead of
            // shown empty.
            holder.relWholeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (beneFitsGroupModelArrayList.getDiscountedNetwork() == null) ? 0 : beneFitsGroupModelArrayList.getDiscountedNetwork().size();
    }

    public class BenefitsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_key)
        TextView txtKey;
        @BindView(R.id.txt_value)
        TextView txtValue;
        @BindView(R.id.rel_whole)
        RelativeLayout relWholeLayout;


        BenefitsViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
