/*
 * Shows at most one row, holding the member name that the model's getValue() returns. RecyclerView
 * drives onCreateViewHolder and onBindViewHolder, with getItemCount deciding whether the row
 * exists at all. Each holder forwards clicks on its row to the listener held by the adapter.
 */
package com.galveto.android.optima.adapter.memberid_card;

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
import com.galveto.android.optima.models.memberidcard.MemberIdViewIdCardModel;

public class MemberIdViewIdCardAdapter extends
        RecyclerView.Adapter<MemberIdViewIdCardAdapter.MemberIdViewHolder> {

    private Context mContext;
    private MemberIdViewIdCardModel memberIdViewIdCardModel;


    public MemberIdViewIdCardAdapter(Context mContext, MemberIdViewIdCardModel memberIdViewIdCardModel) {

        this.mContext = mContext;
        this.memberIdViewIdCardModel = memberIdViewIdCardModel;

    }

    @NonNull
    @Override
    public MemberIdViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.memberid_view_items, viewGroup, false);
        return new MemberIdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberIdViewHolder memberIdViewHolder, int i) {

        // The position is ignored: with at most one row, the model's single value is always what
        // gets shown.
        memberIdViewHolder.txtMemberName.setText(memberIdViewIdCardModel.getValue());
    }

    @Override
    public int getItemCount() {
        // Only null hides the row. Any non-null value, even empty text, gives exactly one row.
        if (memberIdViewIdCardModel.getValue() == null) {
            return 0;
        } else
            return 1;
    }

    protected ItemClickListerner itemClickListerner;

    public void setOnItemClickListener(ItemClickListerner itemClickListerner) {
        this.itemClickListerner = itemClickListerner;
    }

    public class MemberIdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtvw_vmember_title)
        TextView txtMemberName;


        MemberIdViewHolder(View view) {
            super(view);

            // Fills txtMemberName from the row view through the binding class, so it is set before
            // any bind call uses it.
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {

                // The listener field is read when the click happens, so setOnItemClickListener may
                // be called after holders exist. The position reported is the holder's current
                // adapter position.
                itemClickListerner.onListItemClicked(view, getAdapterPosition());
            });

        }

    }


}
