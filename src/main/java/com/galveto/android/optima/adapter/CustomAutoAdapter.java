/*
 * Supplies state suggestions for an auto-complete field, filtering by the start of the name.
 * allData is a copy of the full list taken at construction, while dataList holds what is
 * displayed. The filter searches allData on a background thread, then publishResults replaces the
 * displayed items with the matches on the UI thread. Choosing a suggestion fills the field with
 * the state's name through convertResultToString.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.StateListModel;

import java.util.ArrayList;
import java.util.List;

public class CustomAutoAdapter extends ArrayAdapter {

    /**
     * This is the same list object given to the superclass, so clear() and add() in publishResults
     * change what getCount and getItem return.
     */
    private List<StateListModel> dataList;
    private int itemLayout;
    /**
     * A copy left untouched by filtering, so every new query searches all states and not just the
     * last matches.
     */
    private final List<StateListModel> allData;

    public CustomAutoAdapter(Context context, int resource, List<StateListModel> storeDataLst) {
        super(context, resource, storeDataLst);

        dataList = storeDataLst;
        allData = new ArrayList<StateListModel>(storeDataLst);
        itemLayout = resource;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public StateListModel getItem(int position) {
        return dataList.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StateListModel listItem = getItem(position);

        // Reuses a recycled row when one is given and only inflates otherwise, and the layout must
        // contain R.id.textViewItem.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        }

        TextView lblName = (TextView) convertView.findViewById(R.id.textViewItem);
        lblName.setText(listItem.getName());

        return convertView;
    }

    private Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((StateListModel) resultValue).getName();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<StateListModel> tempList = new ArrayList<StateListModel>();
            // A null constraint leaves values null and count zero, so publishResults changes
            // nothing.
            if (constraint != null) {
                tempList.clear();
                // keep the states whose name starts with the typed text, ignoring case
                for (StateListModel stateListModel : allData) {
                    // For example, ne matches New York and Nebraska but not Maine, since only the
                    // start of each name is compared.
                    if (stateListModel.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        tempList.add(stateListModel);
                    }
                }
                filterResults.values = tempList;
                filterResults.count = tempList.size();
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<StateListModel> filterList = (ArrayList<StateListModel>) results.values;
            // When nothing matches, the current suggestions stay as they were instead of being
            // emptied.
            if (results.count > 0) {
                clear();
                for (StateListModel stateListModel : filterList) {
                    add(stateListModel);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
