/*
 * Shows benefit features as rows, each with a title and an image, and reports row taps to a
 * listener. setList must be called before the RecyclerView asks for items, because getItemCount
 * and onBindViewHolder use the list directly. Binding takes the feature name and drawable id from
 * the entry at each position. A tap puts the entry's feature id on the row view's tag, then passes
 * the position and feature name to the listener.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickByFeatureListener;
import com.galveto.android.optima.model.BenifitsAndCoverageData;

import java.util.List;

public class BeneFitsAndCoverageAdapter extends RecyclerView.Adapter<BeneFitsAndCoverageAdapter.BeneFitsAndCoverageViewHolder> {


    // region "Variable Declaration Section"

    private List<BenifitsAndCoverageData> mBenefitsItemsList;
    /**
     * Set through setOnItemClickListener, and it must be in place before any row is tapped.
     */
    private ItemClickByFeatureListener itemClickListerner;
    private Context mContext;

    // endregion

    // region "Constructor"
    public BeneFitsAndCoverageAdapter(Context context) {
        mContext = context;
    }

    // endregion

    @Override
    public BeneFitsAndCoverageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_benefits, parent, false);

        return new BeneFitsAndCoverageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BeneFitsAndCoverageViewHolder holder, int position) {
        BenifitsAndCoverageData beneFitsAndCoverageData = mBenefitsItemsList.get(position);
        holder.mTextBenfitsandCoverageTitle.setText(beneFitsAndCoverageData.getFeature());
        // The colour is set to black on every bind, so each bound row shows black text whatever
        // its recycled view held before.
        holder.mTextBenfitsandCoverageTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // getDrawable supplies a drawable resource id, which is applied as the image view's
        // background rather than as its image source.
        holder.mImageforBenefits.setBackgroundResource(beneFitsAndCoverageData.getDrawable());
    }

    @Override
    public int getItemCount() {
        return mBenefitsItemsList.size();
    }

    /**
     * Keeps the caller's list reference without copying it and without notifying the RecyclerView,
     * so the caller must trigger a notify call for changes to be shown.
     */
    public void setList(List<BenifitsAndCoverageData> beneFitsAndCoverageDataList) {
        mBenefitsItemsList = beneFitsAndCoverageDataList;
    }

    public class BeneFitsAndCoverageViewHolder extends RecyclerView.ViewHolder {

        Unbinder unbinder;

        @BindView(R.id.txt_benefits_title)
        public TextView mTextBenfitsandCoverageTitle;

        @BindView(R.id.img_benefits)
        ImageView mImageforBenefits;

        @BindView(R.id.img_next)
        ImageView mImageforNext;


        BeneFitsAndCoverageViewHolder(final View itemView) {
            super(itemView);
            // Fills the @BindView fields below from views inside itemView.
            unbinder = ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // A holder whose item was removed or not yet laid out reports NO_POSITION, and
                    // ignoring the tap keeps the list from being indexed with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The feature id travels on the clicked view's tag, so the listener can read
                    // it from v together with the position and feature name.
                    v.setTag(mBenefitsItemsList.get(getAdapterPosition()).getFeatureId());
                    itemClickListerner.onListItemClicked(v, getAdapterPosition(), mBenefitsItemsList.get(getAdapterPosition()).getFeature());

                }
            });
        }


    }

    public void setOnItemClickListener(ItemClickByFeatureListener listner) {
        itemClickListerner = listner;
    }

}
