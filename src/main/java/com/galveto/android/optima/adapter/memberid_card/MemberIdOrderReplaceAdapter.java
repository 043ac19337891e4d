/*
 * Lists members with their name, a primary label, and either the profile picture or their
 * initials. status chooses the row mode: 1 shows a next arrow and hands the tapped member to the
 * listener, and 2 toggles a green tick and highlight. Selection is stored on each Member through
 * checkedStatus, not in the adapter, so binding reads it back for reused rows and a tap flips it
 * before the whole list is reported. Either setter must give a listener before any row is tapped.
 */
package com.galveto.android.optima.adapter.memberid_card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.core.AppStorageManager;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

public class MemberIdOrderReplaceAdapter extends RecyclerView.Adapter<MemberIdOrderReplaceAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderReplacementResponseModel.Member> orderReplacementResponseModel;
    private OnItemClickListener onItemClickListener;
    /**
     * 1 is pick-one mode and 2 is toggle mode. For any other value setNextArrowUI changes nothing,
     * while a tap still takes the toggle branch.
     */
    private int status;

    public MemberIdOrderReplaceAdapter(Context mContext, List<OrderReplacementResponseModel.Member> orderReplacementResponseModel
            ,int status) {
        this.mContext = mContext;
        this.status = status;
        this.orderReplacementResponseModel = orderReplacementResponseModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.memberid_view_items, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Each helper resets the views it owns, so a reused holder carries nothing over from its
        // previous row.
        setUserNameUI(holder,position);
        setNextArrowUI(holder,position);
        handleMemberProfileDetailsUI(holder, position);

        holder.relItemView.setTag(position);
        // The lambda captures the position from this bind; a later rebind replaces the listener
        // with the new position.
        holder.relItemView.setOnClickListener(v -> memberIdSelectedListner(position,holder));
    }

    private void handleMemberProfileDetailsUI(@NonNull ViewHolder holder, int position) {
        // Initials are visible by default and are hidden only after a picture has been loaded.
        holder.txtMemberInitials.setVisibility(View.VISIBLE);

        // The row is matched by name containing the saved first name: "Ana Lee" matches "Ana", so
        // any member whose name contains that text also gets the picture.
        if (orderReplacementResponseModel.get(position).getMemberName().contains
                (String.valueOf(PrefUtils.getFromPrefs(mContext, "userFirstName", "")))){
            holder.imgProfilePic.setVisibility(View.VISIBLE);
            String convertedImage = AppStorageManager.getInstance(mContext).getProfileImg();
            // A null or empty stored image falls back to initials, with the picture view hidden.
            if (convertedImage != null && !convertedImage.isEmpty()) {
                Utilities.loadBitmapImgWithGlide(mContext, holder.imgProfilePic, Utilities.convertToBitmap(convertedImage));
                holder.txtMemberInitials.setVisibility(View.INVISIBLE);
            } else {
                holder.imgProfilePic.setVisibility(View.INVISIBLE);
                holder.txtMemberInitials.setText(Utilities.getInitials1(orderReplacementResponseModel.get(position).getMemberName()));
            }
        }else {
            holder.imgProfilePic.setVisibility(View.INVISIBLE);
            holder.txtMemberInitials.setText(Utilities.getInitials1(orderReplacementResponseModel.get(position).getMemberName()));
        }
    }

    private void setUserNameUI(@NonNull ViewHolder holder, int position) {

        // Hidden first so a reused holder does not keep the label from a primary row.
        holder.txtPrimaryAccount.setVisibility(View.GONE);
        // The "*01" suffix in the member id marks the primary account, as in "12345*01".
        if (orderReplacementResponseModel.get(position).getMemberId().contains("*01")) {
            holder.txtMemberName.setText(orderReplacementResponseModel.get(position).getMemberName());
            holder.txtPrimaryAccount.setVisibility(View.VISIBLE);
        }else if(orderReplacementResponseModel.get(position) != null && orderReplacementResponseModel.get(position).getMemberName() != null){
            holder.txtMemberName.setText(orderReplacementResponseModel.get(position).getMemberName());
        }
    }

    private void setNextArrowUI(@NonNull ViewHolder holder, int position) {

        // In mode 1 the checkbox is hidden; mode 2 leaves its visibility untouched.
        if (status == 1) {
            holder.imgViewTick.setImageResource(R.drawable.ic_navigate_next_black);
            holder.chboxOrderReplace.setVisibility(View.GONE);
        }else if(status == 2){
            // Tick visibility and both background colors come from the stored state, so a
            // scrolled-back row shows its earlier selection.
            boolean checked = orderReplacementResponseModel.get(position).isCheckedStatus();
            holder.imgViewTick.setVisibility(checked ? View.VISIBLE : View.GONE);
            holder.imgViewTick.setImageResource(R.drawable.ic_green_tick);
            holder.parentLayout.setBackgroundColor(ContextCompat.getColor(mContext, checked ? R.color.selected_item : R.color.white));
            holder.relItemView.setBackgroundColor(ContextCompat.getColor(mContext, checked ? R.color.selected_item : R.color.white));
        }
    }

    /**
     * In toggle mode the views are updated directly rather than through a rebind, and
     * checkedStatus is written too, so later binds agree with what the user sees.
     */
    private void memberIdSelectedListner(int position, @NonNull ViewHolder holder) {

        if (status == 1) {
            onItemClickListener.onRecycleItemClicked(orderReplacementResponseModel.get(position));
        } else {
            if (!orderReplacementResponseModel.get(position).isCheckedStatus()) {
                holder.imgViewTick.setVisibility(View.VISIBLE);
                holder.imgViewTick.setImageResource(R.drawable.ic_green_tick);
                holder.parentLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selected_item));
                holder.relItemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selected_item));
                orderReplacementResponseModel.get(position).setCheckedStatus(true);
            } else if (orderReplacementResponseModel.get(position).isCheckedStatus()) {
                holder.imgViewTick.setVisibility(View.GONE);
                holder.parentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.relItemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                orderReplacementResponseModel.get(position).setCheckedStatus(false);
            }
            // The listener gets the whole list after every toggle, so it can read every member's
            // checkedStatus, not only the one just changed.
            onItemClickListener.onItemClickOrderReplace(orderReplacementResponseModel);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows; the bind helpers read the list without a check, relying on
        // this.
        return orderReplacementResponseModel == null ? 0 : orderReplacementResponseModel.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
         this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both setters write the same field, so the one called last decides which listener receives
     * taps.
     */
    public void setOnItemOrderReplace(OnItemClickListener replaceOrder){
         this.onItemClickListener = replaceOrder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txtvw_vmember_title) TextView txtMemberName;
        @BindView(R.id.txt_primary_account) TextView txtPrimaryAccount;
        @BindView(R.id.profile_text) TextView txtMemberInitials;
        @BindView(R.id.img_vmemberid_next) ImageView imgViewTick;
        @BindView(R.id.img_profile) ImageView imgProfilePic;
        @BindView(R.id.rl_member_view) RelativeLayout relItemView;
        @BindView(R.id.main_item_layout) ConstraintLayout parentLayout;
        @BindView(R.id.chbx_order_replace) CheckBox chboxOrderReplace;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            txtMemberName = (TextView) v.findViewById(R.id.txt_member_name);
        }
    }

    /**
     * onRecycleItemClicked is called only in mode 1 with the tapped member;
     * onItemClickOrderReplace is called in every other mode with the full list.
     */
    public interface OnItemClickListener {
        void onRecycleItemClicked(OrderReplacementResponseModel.Member member);
        void onItemClickOrderReplace(List<OrderReplacementResponseModel.Member> member);
    }
}
