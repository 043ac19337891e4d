/*
 * Shows a list of ViewClaimList rows, each with the member's name, number, a primary label, and
 * either the stored profile picture or the member's initials. The picture goes only on a row whose
 * member number contains the member id saved in preferences; every other row shows initials. A row
 * tap is passed with its position to the listener given to setOnItemClickListener.
 */
package com.galveto.android.optima.adapter.authorization;

import android.content.Context;
import android.util.Log;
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
import com.galveto.android.optima.core.AppStorageManager;
import com.galveto.android.optima.models.viewclaims.ViewClaims;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

public class ViewAuthorizationAdapter extends RecyclerView.Adapter<ViewAuthorizationAdapter.ViewClaimHolder> {


    protected Context mContext;
    private List<ViewClaims.ViewClaimList> viewAuthorizationList;

    /**
     * Null until setOnItemClickListener is called; the row click handler calls it without a check,
     * so it must be set before a row can be tapped.
     */
    ItemClickListerner itemClickListerner;

    public ViewAuthorizationAdapter(Context context, List<ViewClaims.ViewClaimList> list) {
        this.mContext = context;
        this.viewAuthorizationList = list;
    }

    @NonNull
    @Override
    public ViewClaimHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_claims, parent, false);
        return new ViewClaimHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewClaimHolder holder, int position) {

        holder.mTextMemberName.setText(viewAuthorizationList.get(position).getMemberName());
        holder.mTextMemberNumber.setText(viewAuthorizationList.get(position).getMemberNumber());
        // A number containing "*01" marks the primary member: "12345*01" shows the label and
        // "12345*02" hides it. Both branches set visibility because holders are reused for other
        // rows.
        if (viewAuthorizationList.get(position).getMemberNumber().contains("*01")) {
            holder.mPrimaryView.setVisibility(View.VISIBLE);
        } else
            holder.mPrimaryView.setVisibility(View.GONE);

        // The same stored image string is read for every row and is used only on the row that
        // matches the saved member id.
        String convertedImage = AppStorageManager.getInstance(mContext).getProfileImg();

        if (convertedImage != null && !convertedImage.isEmpty()
                && viewAuthorizationList.get(position).getMemberNumber().contains((String)PrefUtils.getFromPrefs(mContext,"memberId",""))) {
                try {
                    holder.mProfilwInitial.setVisibility(View.INVISIBLE);
                    holder.mProfilePic.setVisibility(View.VISIBLE);
                    Utilities.loadBitmapImgWithGlide(mContext, holder.mProfilePic, Utilities.convertToBitmap(convertedImage));
                } catch (IllegalArgumentException illegalArgumentException) {
                    Log.d("ViewAuthorization", "Encoded image is not proper : " + illegalArgumentException.getMessage());
                }
        } else {
            // Non-matching rows swap both views back, since a reused holder may still show the
            // picture from an earlier row.
            holder.mProfilePic.setVisibility(View.INVISIBLE);
            holder.mProfilwInitial.setVisibility(View.VISIBLE);
            holder.mProfilwInitial.setText(Utilities.getInitials1(viewAuthorizationList.get(position).getMemberName()));
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because it is read without a check.
        return viewAuthorizationList.size();
    }

    public void setOnItemClickListener(ItemClickListerner itemClickListerner) {
        this.itemClickListerner = itemClickListerner;
    }

    public class ViewClaimHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_view_claims_member_name)
        TextView mTextMemberName;
        @BindView(R.id.txt_view_claims_member_number)
        TextView mTextMemberNumber;
        @BindView(R.id.profile_pic)
        ImageView mProfilePic;
        @BindView(R.id.txt_view_claims_profile_initial)
        TextView mProfilwInitial;
        @BindView(R.id.txt_view_claims_primary)
        TextView mPrimaryView;

        ViewClaimHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // getAdapterPosition gives the row's current position, not the one it had at bind
            // time. RecyclerView returns NO_POSITION (-1) for it while the row is being removed.
            itemView.setOnClickListener (v -> ViewAuthorizationAdapter.this.itemClickListerner.onListItemClicked(itemView, getAdapterPosition()));

        }
    }


}
