/*
 * Lists behavioral health reasons as check boxes and sends each user toggle to a callback, with
 * the row index and the new state. Row content and count come from the reasons list inside the
 * held BehavioralHistory and are read again on each bind. Binding tags the check box with its
 * position and applies the saved active flag while no listener is attached, then attaches the
 * adapter. This way, programmatic state changes stay silent and only taps reach onCheckedChanged.
 */
package com.galveto.android.optima.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.BehavioralHealthData;

public class BehavioralHealthReasonsAdapter extends
        RecyclerView.Adapter<BehavioralHealthReasonsAdapter.BehavioralHealthReasonsViewHolder> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kept by reference, so edits the owner makes to the reasons list appear on the next bind or
     * count.
     */
    private BehavioralHealthData.BehavioralHistory behavioralHistory;
    private BehavioralHealthReasonClick mListener;

    public BehavioralHealthReasonsAdapter(BehavioralHealthData.BehavioralHistory behavioralHistory, BehavioralHealthReasonClick listener) {
        this.behavioralHistory = behavioralHistory;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public BehavioralHealthReasonsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_behavioral_health_reason, parent, false);
        return new BehavioralHealthReasonsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BehavioralHealthReasonsViewHolder holder, int position) {
        // Nothing is set on the row unless the history and its reasons list exist and the list has
        // entries.
        if(behavioralHistory!=null && behavioralHistory.getBehavioralHealthReasons()!=null && behavioralHistory.getBehavioralHealthReasons().size() > 0){
            holder.txtKey.setText(behavioralHistory.getBehavioralHealthReasons().get(position).getCondition());
            // The tag links the check box to its current row; onCheckedChanged parses it back, so
            // row 2 reports 2.
            holder.txtKey.setTag(position);
            // Cleared first so that the setChecked call below does not reach the callback as
            // though the user had toggled it.
            holder.txtKey.setOnCheckedChangeListener(null);
            if(behavioralHistory.getBehavioralHealthReasons().get(position).getActive()){
                holder.txtKey.setChecked(true);
            } else {
                holder.txtKey.setChecked(false);
            }
        }
        // Set again on each bind, since the same adapter instance listens to every recycled check
        // box.
        holder.txtKey.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        // A null reasons list gives zero rows.
        if(behavioralHistory.getBehavioralHealthReasons() == null){
            return 0;
        }
        return behavioralHistory.getBehavioralHealthReasons().size();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener gets the index and state only; changing the reason's active flag is up to
        // the listener, and a rebind shows whatever that flag holds.
        mListener.behavioralHealthReasonClick(Integer.parseInt(buttonView.getTag().toString()), isChecked);
    }

    public class BehavioralHealthReasonsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_key)
        CheckBox txtKey;

        BehavioralHealthReasonsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the zero-based position of the toggled reason and its new checked state.
     */
    public interface BehavioralHealthReasonClick{
        void behavioralHealthReasonClick(int position, boolean isChecked);
    }
}
