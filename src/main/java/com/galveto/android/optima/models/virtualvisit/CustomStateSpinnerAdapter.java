/*
 * Spinner adapter that shows each StateListModel by its getName() value, both in the closed view
 * and in the drop-down rows, instead of the toString() text ArrayAdapter would otherwise use.
 */
package com.galveto.android.optima.models.virtualvisit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomStateSpinnerAdapter extends ArrayAdapter<StateListModel> {

    private ArrayList<StateListModel> stateList;

    public CustomStateSpinnerAdapter(Context context, int textViewResourceId,
                                     ArrayList<StateListModel> objects) {
        // ArrayAdapter inflates the given resource, and because no field id is passed, its root
        // view must itself be a TextView or the view lookups fail.
        super(context, textViewResourceId, objects);
        stateList = objects;
    }

    /**
     * The count comes from the list passed to the constructor, so a null list throws here.
     */
    public int getCount() {
        return stateList.size();
    }


    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        TextView label = (TextView) super.getView(position, convertView, parent);

        label.setText(stateList.get(position).getName());
        return label;
    }


    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setText(stateList.get(position).getName());

        return label;
    }


}
