package com.galveto.android.optima.adapter.virtualvisit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.pharmacy.PharmacySearch;

import java.util.List;

/**
 * The type Search pharmacy adapter.
 */
public class SearchPharmacyAdapter extends RecyclerView.Adapter<SearchPharmacyAdapter.SearchPharmacyViewHolder> {

    private List<PharmacySearch> mSearchPharmacy;
    private Context mContext;

    /**
     * Instantiates a new Search pharmacy adapter.
     *
     * @param applicationContext the application context
     * @param pharmacyList       the pharmacy list
     */
    public SearchPharmacyAdapter(Context applicationContext, List<PharmacySearch> pharmacyList) {
        this.mContext = applicationContext;
        this.mSearchPharmacy = pharmacyList;
    }

    /**
     * The type Search pharmacy view holder.
     */
    public class SearchPharmacyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The M title.
         */
        @BindView(R.id.text_head)
        TextView mTitle;
        /**
         * The M text mi.
         */
        @BindView(R.id.text_mi)
        TextView mTextMi;
        /**
         * The M text store time.
         */
        @BindView(R.id.store_hours_full)
        TextView mTextStoreTime;

        /**
         * Instantiates a new Search pharmacy view holder.
         *
         * @param itemView the item view
         */
        SearchPharmacyViewHolder(View itemView) {
            super(itemView);

            // The @BindView fields stay null until this call fills them from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SearchPharmacyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the context given to the constructor. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_pharmacy, parent, false);
        return new SearchPharmacyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchPharmacyViewHolder holder, int position) {

        holder.mTitle.setText(mSearchPharmacy.get(position).getName());

        // Both branches set the store-hours visibility so a recycled holder never keeps the
        // previous row's state. INVISIBLE still reserves the view's space in the layout, unlike
        // GONE.
        if (mSearchPharmacy.get(position).getTwentyFourHourFlag()) {
            holder.mTextStoreTime.setVisibility(View.VISIBLE);
        }else {
            holder.mTextStoreTime.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mSearchPharmacy.size();
    }

}
