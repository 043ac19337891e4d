/*
 * Shows a list of authorization records as cards in a RecyclerView. onCreateViewHolder inflates
 * the item layout, and the holder binds its views through ButterKnife. onBindViewHolder fills in
 * the number, status, referral parties and a reformatted effective date. The number is underlined
 * through both a span and the paint flag. Card clicks go, with the model at that position, to the
 * listener given by setOnItemClickListener. updateList swaps the backing list and redraws every
 * row.
 */
package com.galveto.android.optima.adapter.authorization;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemRecyclerClickListener;
import com.galveto.android.optima.models.authorization.AuthorizationModel;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

public class AuthorizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, which may be null; getItemCount then reports zero rows. The caller's list
     * reference is kept as is, so later changes to it show only after a notify call.
     */
    private List<AuthorizationModel> mAuthorizationModelList;
    protected Context mContext;
    /**
     * Receives the clicked row's model. It stays null until setOnItemClickListener is called.
     */
    private ItemRecyclerClickListener itemRecyclerClickListener;

    public AuthorizationAdapter(Context context, List<AuthorizationModel> authorizationModelList) {
        this.mContext = context;
        this.mAuthorizationModelList = authorizationModelList;
    }

    /**
     * Replaces the list reference rather than copying it. notifyDataSetChanged then rebinds all
     * visible rows, since no finer change information is passed.
     */
    public void updateList(List<AuthorizationModel> list) {
        mAuthorizationModelList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_authorization, parent, false);
        return new AuthorizationViewHolder(view);
    }

    public void bind(AuthorizationViewHolder holder, List<AuthorizationModel> addressList) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AuthorizationViewHolder authorizationViewHolder = (AuthorizationViewHolder) holder;
        // The span runs from index 0 to the number's length, so the whole number is underlined.
        SpannableString content = new SpannableString(mAuthorizationModelList.get(position).getAuthorizationNumber());
        content.setSpan(new UnderlineSpan(), 0, mAuthorizationModelList.get(position).getAuthorizationNumber().length(), 0);
        authorizationViewHolder.txtAuthorizationNo.setText(content);
        // OR-ing keeps the existing paint flags and adds the underline flag.
        authorizationViewHolder.txtAuthorizationNo.setPaintFlags(authorizationViewHolder.txtAuthorizationNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        authorizationViewHolder.txtStatus.setText(mAuthorizationModelList.get(position).getStatus());
        authorizationViewHolder.txtReferredTo.setText(mAuthorizationModelList.get(position).getReferredToProviderName());
        authorizationViewHolder.txtReferredBy.setText(mAuthorizationModelList.get(position).getReferredBy());
        // The raw effective date goes through Utilities.utcToLocalTimeSlashFormat before it is
        // shown.
        authorizationViewHolder.txtEffectiveDate.setText(Utilities.utcToLocalTimeSlashFormat(mAuthorizationModelList.get(position).getEffectiveDate()));
        // The lambda captures this bind's position and looks the model up in the current list when
        // the card is clicked.
        authorizationViewHolder.mParentView.setOnClickListener(view -> itemRecyclerClickListener.onRecycleItemClicked(mAuthorizationModelList.get(position)));
        // The bound position is also stored as the card's tag.
        authorizationViewHolder.mParentView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mAuthorizationModelList == null ? 0 : mAuthorizationModelList.size();
    }

    public void setOnItemClickListener(ItemRecyclerClickListener listener) {
        itemRecyclerClickListener = listener;
    }

    /**
     * Inner holder class. ButterKnife.bind in its constructor fills the annotated fields from
     * itemView using this holder's view binding.
     */
    public class AuthorizationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.value_authorization_no)
        TextView txtAuthorizationNo;
        @BindView(R.id.value_status)
        TextView txtStatus;
        @BindView(R.id.value_referred_to)
        TextView txtReferredTo;
        @BindView(R.id.value_referred_by)
        TextView txtReferredBy;
        @BindView(R.id.value_effective_date)
        TextView txtEffectiveDate;
        @BindView(R.id.parent_view)
        CardView mParentView;

        public AuthorizationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
