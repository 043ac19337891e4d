/*
 * Lists chief complaint titles, filters them through a cached CustomFilter, and passes a tapped
 * complaint to a VCareMainComplaintsView. list is what binding and the row count use. filterList
 * keeps the unfiltered source that the filter always searches. The filter reads the source, and
 * its publishResults step replaces the adapter's list field directly.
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
import com.galveto.android.optima.interfaces.virtualvisits.VCareMainComplaintsView;
import com.galveto.android.optima.models.virtualvisit.ChiefComplaint;

import java.util.ArrayList;
import java.util.List;

public class MainComplaintAdapter extends RecyclerView.Adapter<MainComplaintAdapter.ComplaintsViewHolder> implements Filterable {

    private List<ChiefComplaint> list;
    private VCareMainComplaintsView mListener;
    //Unfiltered source list
    private List<ChiefComplaint> filterList;
    //CustomFilter for filtering data
    private CustomFilter filter;

    public MainComplaintAdapter(VCareMainComplaintsView mListener, List<ChiefComplaint> list) {
        this.mListener = mListener;
        this.list = list;
        // Both fields start as the same object. Filtering reassigns list rather than changing its
        // contents, so filterList remains the full source.
        this.filterList = list;

    }

    public class ComplaintsViewHolder extends RecyclerView.ViewHolder {
        TextView providername;

        ComplaintsViewHolder(View itemView) {
            super(itemView);
            providername = itemView.findViewById(R.id.providername);
        }
    }


    @NonNull
    @Override
    public ComplaintsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_type_item, parent, false);
        return new ComplaintsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ComplaintsViewHolder holder, int position) {
        // Binding reads list, which the filter may already have replaced, so positions refer to
        // the filtered rows.
        final ChiefComplaint m = list.get(position);
        holder.providername.setText(m.getTitle());

        holder.itemView.setOnClickListener(view -> mListener.onSelectedComplaints(m));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {

        // The filter is created once and reused. It keeps the filterList reference it was given at
        // that moment.
        if (filter == null) {
            //If filter is null then pass current Object and arrayList
            filter = new CustomFilter(filterList, this);
        }
        //Return filter
        return filter;
    }

    /**
     * Holds the adapter and the source list, and writes results straight into the adapter's list
     * field.
     */
    public class CustomFilter extends Filter {
        MainComplaintAdapter adapter;
        List<ChiefComplaint> filterList;

        CustomFilter(List<ChiefComplaint> filterList, MainComplaintAdapter adapter) {
            this.adapter = adapter;
            this.filterList = filterList;
        }

        //FILTERING OCCURS
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Only queries longer than two characters are searched. Null, empty, and one- or
            // two-character queries take the else branch.
            FilterResults results = new FilterResults();

            //CHECK CONSTRAINT VALIDITY
            if (constraint != null && constraint.length() > 2) {
                //CHANGE TO UPPER
                constraint = constraint.toString().toUpperCase();
                //STORE OUR FILTERED COMPLAINTS
                ArrayList<ChiefComplaint> filteredPlayers = new ArrayList<>();

                // Case is ignored by uppercasing both sides. For example, "fev" becomes "FEV",
                // which matches "Fever" as "FEVER".
                for (int i = 0; i < filterList.size(); i++) {
                    //CHECK
                    if (filterList.get(i).getTitle().toUpperCase().contains(constraint)) {
                        //ADD COMPLAINT TO FILTERED COMPLAINTS
                        filteredPlayers.add(filterList.get(i));
                    }
                }

                results.count = filteredPlayers.size();
                results.values = filteredPlayers;
            } else {
                // count is 0 here even though values holds the full list, so publishResults shows
                // an empty list for short or missing queries.
                results.count = 0;
                results.values = filterList;
            }


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The decision rests on count alone. A search with no matches and a short query both
            // end in the empty branch.
            if(results.count > 0){
                adapter.list = (List<ChiefComplaint>) results.values;
            }else{
                // A fresh empty list is used, so the source list passed to the filter is never
                // replaced or cleared.
                adapter.list = new ArrayList<ChiefComplaint>();
            }
            //REFRESH
            adapter.notifyDataSetChanged();
        }
    }
}
