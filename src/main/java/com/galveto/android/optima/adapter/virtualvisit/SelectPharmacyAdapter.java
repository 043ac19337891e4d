/*
 * Shows a list of pharmacies, one row per SelectPharmacyModel. Each row displays the name, address
 * and zip code, plus a 24-hour note when flagged. Taps on a row go to the listener set through
 * setOnItemClickListener, together with the row's adapter position.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.models.virtualvisit.SelectPharmacyModel;

import java.util.List;

public class SelectPharmacyAdapter extends RecyclerView.Adapter<SelectPharmacyAdapter.MySelectPharmacyViewHolder> {
   /**
    * Set only through setOnItemClickListener. Each row's click handler calls it, so it must be set
    * before rows are tapped.
    */
   ItemClickListerner itemClickListerner;
   private Context mContext;
   private List<SelectPharmacyModel> mResponse;

    public SelectPharmacyAdapter(Context mContext, List<SelectPharmacyModel> mResponse) {
        this.mContext = mContext;
        this.mResponse = mResponse;
    }

    @NonNull
    @Override
    public MySelectPharmacyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the adapter, not the parent's context, and with
        // attachToRoot false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_pharmacy, parent, false);
        return new MySelectPharmacyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MySelectPharmacyViewHolder holder, int position) {
        // The heading reads name, a space, address1, then " ," and the zip code.
        holder.mTextHead.setText(mResponse.get(position).getName() +" "+ mResponse.get(position).getAddress1()+" ,"+ mResponse.get(position).getZipcode());


        // Both branches set the text, so a reused row never keeps a previous row's 24-hour note.
        if (mResponse.get(position).getTwentyFourHourFlag()) {
            holder.mTextHours.setText("Pharmacy open 24 hrs");
        } else {
            holder.mTextHours.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mResponse.size();
    }

    public void setOnItemClickListener(ItemClickListerner itemClickListerner) {
        this.itemClickListerner = itemClickListerner;
    }

    public class MySelectPharmacyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_head)
        TextView mTextHead;
        @BindView(R.id.text_mi)
        TextView mTextMi;

        @BindView(R.id.img_next)
        ImageView mImageNext;
        @BindView(R.id.text_hours)
        TextView mTextHours;
        @BindView(R.id.store_hours_time)
        TextView mTextStoreHoursTime;
        @BindView(R.id.pharmacy_hours_time)
        TextView mTextPahrmacyHoursTime;

        MySelectPharmacyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // getAdapterPosition is read at click time, so the position reported is current even
            // if items have moved since binding.
            view.setOnClickListener(v -> {
                itemClickListerner.onListItemClicked(view,getAdapterPosition());
             });
        }
    }
}
