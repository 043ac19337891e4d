/*
 * Lists covered or eligible members in a RecyclerView, one row per CoveredEligible entry. Each row
 * shows the name, member id, formatted date of birth and effective date, and the date label is
 * chosen from the entry's enrollment code. Row clicks go, as the clicked view and its adapter
 * position, to the ItemClickListerner set through setOnItemClickListener. Each bind also sends an
 * analytics event through OptimaApplication.sendevent.
 */
package com.galveto.android.optima.adapter.authorization;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.models.coveredeligible.CoveredEligibleModel;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

@SuppressWarnings("unused")
public class CoveredEligibleAdapter extends RecyclerView.Adapter<CoveredEligibleAdapter.CoveredViewHolder> {

    /**
     * Backing list, held by reference. A null list gives zero rows in getItemCount.
     */
    private List<CoveredEligibleModel.CoveredEligible> coveredEligibleModel;
    private Context mContext;
    protected ItemClickListerner itemClickListerner;
    /**
     * Enrollment codes that onBindViewHolder compares case-insensitively to pick the date label.
     */
    private static final String ENROLL_E = "E";
    private static final String ENROLL_D = "D";

    public CoveredEligibleAdapter(Context mContext, List<CoveredEligibleModel.CoveredEligible> coveredEligibleModels) {
        this.mContext = mContext;
        coveredEligibleModel = coveredEligibleModels;

    }


    public class CoveredViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.value_member_name)
        TextView txtMemberName;
        @BindView(R.id.value_memberId)
        TextView txtMemberId;
        @BindView(R.id.value_dob)
        TextView txtDob;
        @BindView(R.id.value_effective_date)
        TextView txtEffectiveDate;
        @BindView(R.id.tv_effective_date)
        TextView txtEffectiveDateLabel;

        CoveredViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once for each holder, and getAdapterPosition is read at click
            // time. The listener has no null check, so setOnItemClickListener must be called
            // before a row is clicked. A click without a position (RecyclerView.NO_POSITION) is
            // ignored.
            view.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    itemClickListerner.onListItemClicked(view, getAdapterPosition());
            });
        }
    }

    @Override
    public CoveredEligibleAdapter.CoveredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the adapter's context rather than the parent's, with attachToRoot false so
        // the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_covered_eligible, parent, false);
        return new CoveredEligibleAdapter.CoveredViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoveredEligibleAdapter.CoveredViewHolder holder, int position) {
        holder.txtMemberName.setText(coveredEligibleModel.get(position).getFullName());
        holder.txtMemberId.setText(coveredEligibleModel.get(position).getMemberID());
        // The birth date and, below, the effective date both pass through Utilities.setDateFormat
        // before display.
        holder.txtDob.setText(Utilities.setDateFormat(coveredEligibleModel.get(position).getDob()));
        // getEnrollmentCode must be non-null, as equalsIgnoreCase is called on it. E selects the
        // effective-date label and D selects the disenroll text. Any other code leaves the label
        // as the reused holder last had it.
        if (coveredEligibleModel.get(position).getEnrollmentCode().equalsIgnoreCase(ENROLL_E))
            holder.txtEffectiveDateLabel.setText(R.string.effective_date);
        else if (coveredEligibleModel.get(position).getEnrollmentCode().equalsIgnoreCase(ENROLL_D)) {
            // The last character of the disenroll string is cut off before use; a string of 12
            // characters shows only its first 11.
            String string = mContext.getString(R.string.disenroll);
            holder.txtEffectiveDateLabel.setText(string.substring(0, string.length() - 1));
        }

        holder.txtEffectiveDate.setText(Utilities.setDateFormat(coveredEligibleModel.get(position).getEffectiveDate()));
        // An analytics event is sent on every bind, including rebinds during scrolling. It carries
        // no member data.
        Bundle bundle = new Bundle();
        OptimaApplication.sendevent(mContext.getString(R.string.coveredEligibleMembers),bundle);
    }

    @Override
    public int getItemCount() {
        return coveredEligibleModel == null ? 0 : coveredEligibleModel.size();
    }

    /**
     * Replaces any earlier listener. Existing holders use the new one, since they read the field
     * at click time.
     */
    public void setOnItemClickListener(ItemClickListerner listener) {
        itemClickListerner = listener;
    }
}
