/*
 * Lists behavioral health conditions as check boxes and reports each user toggle to a callback,
 * with the row position and the new state. Labels, active flags and the row count are read from
 * the held BehavioralHistory on every bind. Each bind stores the position as the check box tag and
 * detaches the change listener while it applies the saved active flag, then reattaches it. As a
 * result, only user taps reach onCheckedChanged, which turns the tag back into a position for the
 * callback.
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

public class BehavioralHealthConditionAdapter extends
        RecyclerView.Adapter<BehavioralHealthConditionAdapter.BehavioralHealthConditionViewHolder> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Read, not copied: changes the owner makes to its condition list show on the next bind or
     * count.
     */
    private BehavioralHealthData.BehavioralHistory behavioralHistory;
    private BehavioralHealthConditionClick mListener;

    public BehavioralHealthConditionAdapter(BehavioralHealthData.BehavioralHistory behavioralHistory, BehavioralHealthConditionClick listener) {
        this.behavioralHistory = behavioralHistory;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public BehavioralHealthConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_behavioral_health_condition, parent, false);
        return new BehavioralHealthConditionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BehavioralHealthConditionViewHolder holder, int position) {
        // Label, tag and checked state are set only when the history exists and its condition list
        // is non-empty.
        if(behavioralHistory!=null && behavioralHistory.getBehavioralMconditions()!=null && behavioralHistory.getBehavioralMconditions().size() > 0){
            holder.txtKey.setText(behavioralHistory.getBehavioralMconditions().get(position).getCondition());
            // onCheckedChanged parses this tag back with Integer.parseInt; for example, row 3
            // stores 3 and the callback receives 3.
            holder.txtKey.setTag(position);
            // Without detaching, setChecked below would report the restored state as if the user
            // had tapped the box.
            holder.txtKey.setOnCheckedChangeListener(null);
            if(behavioralHistory.getBehavioralMconditions().get(position).getActive()){
                holder.txtKey.setChecked(true);
            } else {
                holder.txtKey.setChecked(false);
            }
        }
        // Reattached on every bind, because one adapter-wide listener serves all recycled check
        // boxes.
        holder.txtKey.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        // A null condition list counts as zero rows.
        if(behavioralHistory.getBehavioralMconditions() == null){
            return 0;
        }
        return behavioralHistory.getBehavioralMconditions().size();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The callback gets only the index and the new state; updating the entry's active flag is
        // up to the listener, and the next bind reads that flag back.
        mListener.behavioralHealthConditionClick(Integer.parseInt(buttonView.getTag().toString()), isChecked);
    }

    public class BehavioralHealthConditionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_key)
        CheckBox txtKey;

        BehavioralHealthConditionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the zero-based row position and the new checked state for each toggle.
     */
    public interface BehavioralHealthConditionClick{
        void behavioralHealthConditionClick(int position, boolean isChecked);
    }
}
