/*
 * Lists the members of an OrderReplacementResponseModel in a RecyclerView so that one can be
 * picked. Each bind shows the name and member id, toggles the primary label, and shows either the
 * stored profile image or the member's initials. A tap records the tapped position in
 * selectedPosition and redraws all rows. It then passes that member's id, name and mId to the
 * OnItemChecked callback given in the constructor. Profile data comes from AppStorageManager and
 * the memberId preference.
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
import com.galveto.android.optima.core.AppStorageManager;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

@SuppressWarnings("unused")
public class DependentsAdapter extends RecyclerView.Adapter<DependentsAdapter.ViewClaimHolder> {

    /**
     * Backing list, used as passed. getItemCount calls size on it without a null check, so it must
     * not be null.
     */
    private List<OrderReplacementResponseModel.Member> viewAuthorizationList;
    protected Context mContext;
    /**
     * Set by the row click handler; it holds -1 until the first tap.
     */
    private int selectedPosition = -1;// no selection by default
    /**
     * May be null; the click handler checks it before calling.
     */
    private OnItemChecked onItemChecked;

    public DependentsAdapter(Context context, List<OrderReplacementResponseModel.Member> vwAuthorizationList, OnItemChecked mOnItemChecked) {
        this.mContext = context;
        onItemChecked = mOnItemChecked;
        viewAuthorizationList = vwAuthorizationList;
    }

    @Override
    public ViewClaimHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_claims, parent, false);
        return new ViewClaimHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewClaimHolder holder, int position) {

        holder.mTextMemberName.setText(viewAuthorizationList.get(position).getMemberName());
        holder.mTextMemberNumber.setText(viewAuthorizationList.get(position).getMemberId());

        //to check for member type Primary or Secondary
        if (viewAuthorizationList.get(position).getMemberId().contains("*01")) {
            holder.mPrimaryView.setVisibility(View.VISIBLE);
        } else {
            holder.mPrimaryView.setVisibility(View.GONE);
        }

        // The image path is read from AppStorageManager once per bind.
        String imgPath = AppStorageManager.getInstance(mContext).getProfileImg();
        // The stored image is used only when a path is present and this row's member id contains
        // the memberId saved in preferences.
        if (imgPath != null && !imgPath.isEmpty() && viewAuthorizationList.get(position).getMemberId().contains((String) PrefUtils.getFromPrefs(mContext, "memberId", ""))) {
            try {
                // The initials are hidden with INVISIBLE before the image is shown.
                holder.mProfilwInitial.setVisibility(View.INVISIBLE);
                holder.mProfilePic.setVisibility(View.VISIBLE);
                Utilities.loadBitmapImgWithGlide(mContext, holder.mProfilePic, Utilities.convertToBitmap(imgPath));
            } catch (java.lang.IllegalArgumentException e) {
                Log.d("DependentsAdapter", e.getMessage());
            }
        } else {
            // Rows without a matching stored image show initials that Utilities.getInitials1
            // builds from the member name.
            setInitialsVisible(holder, Utilities.getInitials1(viewAuthorizationList.get(position).getMemberName()));
        }
    }

    /**
     * Hides the image with INVISIBLE rather than GONE, so its space in the row is kept, then shows
     * the initials.
     */
    private void setInitialsVisible(ViewClaimHolder holder, String initials) {
        holder.mProfilePic.setVisibility(View.INVISIBLE);
        holder.mProfilwInitial.setVisibility(View.VISIBLE);
        holder.mProfilwInitial.setText(initials);
    }

    @Override
    public int getItemCount() {
        return viewAuthorizationList.size();
    }

    /**
     * Callback for a tapped member, given the id, name and mId from the model.
     */
    public interface OnItemChecked {
        void getMemberId(String memberId, String memberName, String mId);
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
            ButterKnife.bind(this, itemView);


            // Set once per holder; the handler reads the adapter position at click time.
            itemView.setOnClickListener(view -> {

                // Falls back to the first item when the position is unknown
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    selectedPosition = 0;
                } else {
                    selectedPosition = getAdapterPosition();
                }

                Log.d("Position", " " + selectedPosition);

                OrderReplacementResponseModel.Member item = viewAuthorizationList.get(selectedPosition);

                // Rebinds all rows before the callback below runs.
                notifyDataSetChanged();

                String memberId = item.getMemberId();
                String memberName = item.getMemberName();
                String mId = item.getmId();
                if (onItemChecked != null) {
                    onItemChecked.getMemberId(memberId, memberName, mId);
                }
            });


        }
    }

}
