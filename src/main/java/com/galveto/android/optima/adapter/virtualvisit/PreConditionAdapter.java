/*
 * Lists clinical concepts for picking a pre-existing condition, using the shared single-line
 * provider_type_item row. Tapping a row hands the whole PreConditionModel.ClinicalConcept to the
 * VCarePreConditionView, unlike the search adapters, which pass only a name. The list is fixed at
 * construction, and the adapter has no method to replace it.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.interfaces.virtualvisits.VCarePreConditionView;
import com.galveto.android.optima.models.virtualvisit.PreConditionModel;

import java.util.List;

public class PreConditionAdapter extends RecyclerView.Adapter<PreConditionAdapter.ConditionViewHolder> {
    private List<PreConditionModel.ClinicalConcept>conditionlist;
    private VCarePreConditionView mListener;

    public PreConditionAdapter(VCarePreConditionView mListener, List<PreConditionModel.ClinicalConcept> conditionlist) {
        this.mListener = mListener;
        this.conditionlist = conditionlist;
    }

    @NonNull
    @Override
    public ConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_type_item,parent,false);
        return new ConditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionViewHolder holder, int position) {

        // The item is captured here, so a click reports the concept bound to this row. The handler
        // is replaced on every rebind, so a recycled row never reports its old item.
        PreConditionModel.ClinicalConcept item=conditionlist.get(position);
        holder.providername.setText(item.getTitle());
        holder.itemView.setOnClickListener(view -> {
            mListener.onSelectedCondition(item);
        });
    }

    @Override
    public int getItemCount() {
        return conditionlist.size();
    }

    public class ConditionViewHolder extends RecyclerView.ViewHolder{

        TextView providername;

        ConditionViewHolder(@NonNull View itemView) {
            super(itemView);
            // The id providername comes from the shared layout, so this view holds a condition
            // title here.
            providername=itemView.findViewById(R.id.providername);
        }
    }
}
