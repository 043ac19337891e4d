/*
 * Lists chief complaints by their alternate term and narrows them with a text query. The
 * constructor keeps the caller's list as the shown list and takes a separate copy of its entries.
 * filter rebuilds the shown list in place from that copy and then refreshes the view.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.MainComplaintModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ComplaintsAdapter extends RecyclerView.Adapter<ComplaintsAdapter.ComplaintsViewHolder> {

    private List<MainComplaintModel.ChiefComplaint> list;
    private List<MainComplaintModel.ChiefComplaint> filterList;
    /**
     * filterList is a snapshot taken at construction. Entries added to the caller's list
     * afterwards are lost at the next filter call.
     */
    public ComplaintsAdapter(List<MainComplaintModel.ChiefComplaint> list) {
        this.list = list;
        filterList = new ArrayList<>();
        filterList.addAll(this.list);
    }

    public class ComplaintsViewHolder extends RecyclerView.ViewHolder {
        TextView mTxtTitle, mTxtSubTitle;


        ComplaintsViewHolder(View itemView) {
            super(itemView);
            mTxtTitle = itemView.findViewById(R.id.txt_complaint);
            mTxtSubTitle = itemView.findViewById(R.id.txt_sub_complaint);
        }
    }

    @NonNull
    @Override
    public ComplaintsAdapter.ComplaintsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaints, parent, false);
        return new ComplaintsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ComplaintsAdapter.ComplaintsViewHolder holder, int position) {
        // Only the title view is filled here, with the alternate term.
        holder.mTxtTitle.setText(list.get(position).getAlternateTerm());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Filters the list by alternate term
    public void filter(String charText) {
        // The query and each term are both lowercased, so matching ignores case. For example,
        // "HEAD" becomes "head".
        charText = charText.toLowerCase(Locale.getDefault());
        // This empties the very list object passed to the constructor, so the caller sees the
        // filtered contents too.
        list.clear();
        // An empty query restores every snapshot entry in its original order.
        if (charText.length() == 0) {
            list.addAll(filterList);
        } else {
            for (MainComplaintModel.ChiefComplaint wp : filterList) {
                String alternateTerm = wp.getAlternateTerm().toLowerCase(Locale.getDefault());
                // A term matches when its lowercased form contains the query anywhere. With
                // "head", both "Headache" and "Forehead pain" are kept.
                if ( alternateTerm.startsWith(charText) || wp.getAlternateTerm().toLowerCase().contains(charText)) {
                    list.add(wp);
                }
            }
        }
        // The whole list may change, so a full refresh is used instead of item-level
        // notifications.
        notifyDataSetChanged();
    }



}
