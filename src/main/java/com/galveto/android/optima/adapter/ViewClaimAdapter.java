/*
 * Lists claim members in item_view_claims rows with name, number, a primary label and either a
 * profile picture or initials. The primary label depends only on the member number. The picture
 * comes from an encoded string in AppStorageManager and is decoded on each bind. It is used only
 * when that string is non-empty and the row's member number contains the saved "memberId"
 * preference; every other row shows initials from Utilities.getInitials1. Row taps go to the
 * ItemClickListerner set through setOnItemClickListener.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.core.AppStorageManager;
import com.galveto.android.optima.models.viewclaims.ViewClaims;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

public class ViewClaimAdapter extends RecyclerView.Adapter<ViewClaimAdapter.ViewClaimHolder> {

    protected Context mContext;
    private List<ViewClaims.ViewClaimList> viewClaimLists;
    /**
     * Each new holder overwrites this with its own Unbinder, so it refers to the most recently
     * created holder.
     */
    Unbinder unbinder;
    ItemClickListerner itemClickListerner;

    public ViewClaimAdapter(Context mContext, List<ViewClaims.ViewClaimList> viewClaimLists) {
        this.mContext = mContext;
        this.viewClaimLists = viewClaimLists;

    }

    @Override
    public ViewClaimHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_claims, parent, false);
        return new ViewClaimHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewClaimHolder holder, int position) {
        holder.mTextMemberName.setText(viewClaimLists.get(position).getMemberName());
        holder.mTextMemberNumber.setText(viewClaimLists.get(position).getMemberNumber());
        // A plain substring test: "12345*01" shows the label and "12345*02" hides it. GONE also
        // frees the label's space in the row.
        if (viewClaimLists.get(position).getMemberNumber().contains("*01")) {
            holder.mPrimaryView.setVisibility(View.VISIBLE);
        } else {
            holder.mPrimaryView.setVisibility(View.GONE);
        }
        // Read again on every bind, so a newly saved image appears on the next rebind without
        // rebuilding the adapter.
        String mProfilepic = AppStorageManager.getInstance(mContext).getProfileImg();
        if (mProfilepic != null && !mProfilepic.isEmpty() && viewClaimLists.get(position).getMemberNumber()
                .contains((String) PrefUtils.getFromPrefs(mContext, "memberId", ""))) {
            // Visibility is switched before decoding. If Utilities.convertToBitmap throws
            // IllegalArgumentException, the message is logged and the visibility set here stays.
            try {
                holder.mProfilePic.setVisibility(View.VISIBLE);
                holder.mProfilwInitial.setVisibility(View.INVISIBLE);
                Bitmap convertToBitmap = Utilities.convertToBitmap(mProfilepic);
                Utilities.loadBitmapImgWithGlide(mContext, holder.mProfilePic, convertToBitmap);
            } catch (IllegalArgumentException e) {
                Log.d("ViewClaimAdapter", "Encoded image is not proper : " + e.getMessage());
            }
        } else {
            initialVisibility(holder, Utilities.getInitials1(viewClaimLists.get(position).getMemberName()));
        }
    }

    /**
     * Hides the picture with INVISIBLE, which keeps its space, and shows the initials in its
     * place, so rows look the same size either way.
     */
    private void initialVisibility(ViewClaimHolder holder, String mMemDetailsTxt) {
        holder.mProfilePic.setVisibility(View.INVISIBLE);
        holder.mProfilwInitial.setVisibility(View.VISIBLE);
        holder.mProfilwInitial.setText(mMemDetailsTxt);
    }


    @Override
    public int getItemCount() {
        return viewClaimLists.size();
    }

    public class ViewClaimHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_view_claims_member_name)
        TextView mTextMemberName;
        @BindView(R.id.txt_view_claims_member_number)
        TextView mTextMemberNumber;
        @BindView(R.id.profile_pic)
        ImageView mProfilePic;
        @BindView(R.id.txt_view_claims_primary)
        TextView mPrimaryView;
        @BindView(R.id.txt_view_claims_profile_initial)
        TextView mProfilwInitial;

        ViewClaimHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
            // The listener field is read at tap time with no null check, so setOnItemClickListener
            // must be called before any row is tapped. The position is taken when the tap happens.
            itemView.setOnClickListener(v -> itemClickListerner.onListItemClicked(itemView, getAdapterPosition()));
        }
    }

    public void setOnItemClickListener(ItemClickListerner itemClickListerner) {
        this.itemClickListerner = itemClickListerner;
    }
}
