/*
 * Shows medication search results as a RecyclerView list of names and reports a tapped name to a
 * MedicationsViewModel.SearchMedicationListner. The list is held by reference and can be swapped
 * through filterList, which redraws every row. Each bind attaches a click handler that captures
 * that row's item at bind time.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.MedicationSearchModel;
import com.galveto.android.optima.viewmodel.virtualvisit.MedicationsViewModel;

import java.util.List;

public class MedicationSearchAdapter extends RecyclerView.Adapter<MedicationSearchAdapter.ViewHolder> {
    /**
     * Rows are read from this list on every bind and count. It is the caller's list, not a copy,
     * so changes made elsewhere show only after a notify call.
     */
    List<MedicationSearchModel.MedicationSearch>mList;
    MedicationsViewModel.SearchMedicationListner listner;

    public MedicationSearchAdapter(MedicationsViewModel.SearchMedicationListner listner, List<MedicationSearchModel.MedicationSearch> mList) {
        this.mList = mList;
        this.listner=listner;
    }


    @NonNull
    @Override
    public MedicationSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_type_item,parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MedicationSearchAdapter.ViewHolder holder, int position) {
        MedicationSearchModel.MedicationSearch item=mList.get(position);
        holder.medicationName.setText(item.getName());

        // Only the name string is sent, not the model, so the listener cannot tell apart two
        // results that share a name.
        holder.itemView.setOnClickListener(view -> {
            listner.onItemClick(item.getName());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView medicationName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            medicationName=itemView.findViewById(R.id.providername);
        }
    }


    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds. An
     * empty list shows no rows, while null would fail in getItemCount.
     */
    public void filterList(List<MedicationSearchModel.MedicationSearch> filterlist) {
        this.mList = filterlist;
        notifyDataSetChanged();
    }


}
