/*
 * Shows state names, lets them be narrowed by a substring query through the Filterable contract,
 * and reports a tapped state to a SelectStateView. The full list is always the filter's source.
 * The displayed list, filteredList, is what binding and the row count use. performFiltering builds
 * the result from the full list, and publishResults swaps it in as filteredList, then refreshes.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.interfaces.virtualvisits.SelectStateView;
import com.galveto.android.optima.models.virtualvisit.StateListModel;

import java.util.ArrayList;
import java.util.List;

public class MDStateAdapter extends RecyclerView.Adapter<MDStateAdapter.StateTypeViewHolder> implements Filterable {
    List<StateListModel> list;
    private List<StateListModel> filteredList;
    private SelectStateView mSelectStateView;

    /**
     * filteredList starts as a copy of all entries, so every state is shown before any query.
     */
    public MDStateAdapter(SelectStateView mSelectStateView, List<StateListModel> list) {
        this.list = list;
        this.filteredList = new ArrayList<>();
        this.filteredList.addAll(this.list);
        this.mSelectStateView = mSelectStateView;
    }

    public class StateTypeViewHolder extends RecyclerView.ViewHolder {
        TextView providername;

        StateTypeViewHolder(View itemView) {
            super(itemView);
            providername = itemView.findViewById(R.id.providername);
        }
    }

    @NonNull
    @Override
    public StateTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_type_item, parent, false);
        return new StateTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StateTypeViewHolder holder, int position) {
        // Positions refer to the displayed, filtered list, so the tapped item is the one visible
        // at that position.
        final StateListModel m = filteredList.get(position);
        holder.providername.setText(m.getName());

        holder.itemView.setOnClickListener(view -> mSelectStateView.onSelectedStateSuccess(m));
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    //Return the filter Class Object
    @Override
    public Filter getFilter() {

        // A new Filter is made on each call, and no state is carried between calls.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                List<StateListModel> result;

                // An empty query yields the full list object itself, so every state is shown
                // again.
                if (charString.isEmpty()) {

                    result = list;
                } else {

                    // This local shadows the field; the field is set in publishResults.
                    ArrayList<StateListModel> filteredList = new ArrayList<>();

                    for (StateListModel cls : list) {

                        // Matching is case-insensitive anywhere in the name. For example, "new"
                        // keeps "New Jersey" and "New Mexico".
                        if (cls.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(cls);
                        }
                    }

                    result = filteredList;
                }

                // Only values is set. publishResults reads values alone, so count stays unused.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // performFiltering runs on the Filter's worker thread; this sets the field
                // on the UI thread before the refresh.
                filteredList = (ArrayList<StateListModel>) filterResults.values;
                // A full refresh is used because the displayed list is replaced wholesale.
                notifyDataSetChanged();
            }
        };
    }
}
