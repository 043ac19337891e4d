/*
 * Shows a list of NavHeaderModel entries in a RecyclerView, one proxy_list_view_row per entry with
 * the entry's name, its initials, an icon and a marker for entries whose name contains "primary".
 * onCreateViewHolder inflates a row and MyViewHolder looks up its views once. onBindViewHolder
 * then fills those cached views for each position. A tap on the rl_proxy layout hands the bound
 * model to the OnItemClickListener given at construction.
 */
package com.galveto.android.optima.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.model.NavHeaderModel;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

public class NavigationHeaderAdapter extends RecyclerView.Adapter<NavigationHeaderAdapter.MyViewHolder> {


    /**
     * Holds the list passed to the constructor, not a copy; getItemCount and onBindViewHolder read
     * it directly, so it must not be null.
     */
    private List<NavHeaderModel> headerList;
    private final OnItemClickListener listener;

    // Constructor
    public NavigationHeaderAdapter(List<NavHeaderModel> model, OnItemClickListener listener) {
        headerList = model;
        this.listener = listener;
    }

    @Override
    public NavigationHeaderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.proxy_list_view_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        NavHeaderModel current = headerList.get(position);
        holder.mItemName.setText(current.getmItemName());
        // getInitials can throw IndexOutOfBoundsException for some names. That case is
        // logged, and the initial view is cleared.
        try {
            holder.mItemInitial.setText(Utilities.getInitials(current.getmItemName()));
        } catch (IndexOutOfBoundsException e) {
            holder.mItemInitial.setText("");
            Log.e("Navigation_Header", e.getLocalizedMessage());
        }

        holder.mItemIcon.setImageResource(current.getmItemImg());
        // Visibility is set in both branches because holders are reused, and a recycled row would
        // otherwise keep the previous entry's marker. The match is case-sensitive: a name
        // containing "Primary" gets no marker.
        if (current.getmItemName().contains("primary")) {
            holder.mImgIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.mImgIndicator.setVisibility(View.INVISIBLE);
        }
        // The lambda captures current, so the tap reports the model bound here rather than looking
        // up a position at click time.
        holder.mRlProxy.setOnClickListener(view -> listener.onlayout(current));

    }

    @Override
    public int getItemCount() {
        return headerList.size();
    }

    //Inner class to initialize the views in proxy_list_view_row
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mItemName;
        private TextView mItemInitial;
        private ImageView mItemIcon;
        private ImageView mImgIndicator;
        private RelativeLayout mRlProxy;

        //Initializing Views
        private MyViewHolder(View view) {
            super(view);
            mItemName = view.findViewById(R.id.itemname);
            mItemInitial = view.findViewById(R.id.textViewIcon);
            mItemIcon = view.findViewById(R.id.itemicon);
            mImgIndicator = view.findViewById(R.id.imgindicator);
            mRlProxy = view.findViewById(R.id.rl_proxy);
        }

    }
    /**
     * Receives the whole tapped NavHeaderModel instead of its position.
     */
    public interface OnItemClickListener {
        void onlayout(NavHeaderModel model);
    }

}
