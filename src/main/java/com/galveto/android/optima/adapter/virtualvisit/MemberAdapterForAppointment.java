/*
 * Supplies Member names to an AdapterView such as a Spinner, using the same row layout for the
 * closed view and the drop-down. getView records the last position it drew in pos, and toString
 * reads that member's name, so toString reflects whichever row was rendered most recently.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.dependentmember.Member;

import java.util.List;

public class MemberAdapterForAppointment extends ArrayAdapter<Member> {
    private TextView txtTitle;
    private final List<Member> mlist;
    private LayoutInflater flater;
    /**
     * Starts at 0, so before any getView call toString reports the first member, and on an empty
     * list it throws.
     */
    private int pos;


    public MemberAdapterForAppointment(Activity context, int resource, int textViewResourceId, List<Member> objects) {
        super(context, resource, textViewResourceId, objects);
        flater=context.getLayoutInflater();
        mlist = objects;
    }

    @Override
    public int getCount(){
        return mlist.size();
    }

    @Override
    public Member getItem(int position){
        return mlist.get(position);
    }

    /**
     * Ids are plain positions, so they do not stay with a member when the list changes.
     */
    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        // A recycled view is reused as is and only a null one is inflated; its text is overwritten
        // below either way.
        if(view==null)
            view=flater.inflate(R.layout.provider_type_item,parent,false);
        this.pos=pos;
        Member rowItem = getItem(pos);
        txtTitle = (TextView) view.findViewById(R.id.providername);
        txtTitle.setText(rowItem.getMemberName());
        return view;
    }

    @Override
    public String toString() {
        return mlist.get(pos).getMemberName();
    }

    /**
     * Mirrors getView but leaves pos untouched, so opening the drop-down does not change what
     * toString returns.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view=convertView;
        if(view==null)
            view=flater.inflate(R.layout.provider_type_item,parent,false);
        Member rowItem = getItem(position);
        txtTitle = (TextView) view.findViewById(R.id.providername);
        txtTitle.setText(rowItem.getMemberName());
        return view;
    }
}
