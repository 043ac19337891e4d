/*
 * Shows filter options as rows with a name and a checkbox, with one checked row at a time.
 * lastSelection stores the checked position, and onBindViewHolder checks only the row at that
 * position. When a user checks a box, the handler records the position and redraws all rows so the
 * previous one unchecks. It then reports the chosen name to FilterItemClickedListener. The onBind
 * flag keeps checkbox changes made during binding from reaching that handler.
 */
package com.galveto.android.optima.adapter.authorization;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.FilterItemClickedListener;
import com.galveto.android.optima.models.FilterCheckBoxModel;

import java.util.List;

public class FilterByStatusAdapter extends RecyclerView.Adapter<FilterByStatusAdapter.ViewHolder> {

    /**
     * Held by reference; getStatusListItems returns this same list, and a null list gives zero
     * rows.
     */
    private List<FilterCheckBoxModel> filterList;
    private FilterItemClickedListener filterItemClickedListener;
    /**
     * for knowing the checked State of items at given position
     */
    private int lastSelection = -1;
    /**
     * True only while onBindViewHolder sets a checkbox, so the change listener can tell binding
     * apart from a user tap.
     */
    private boolean onBind;

    public FilterByStatusAdapter(List<FilterCheckBoxModel> memberLists, FilterItemClickedListener filterItemClickedListener) {

        this.filterList = memberLists;
        this.filterItemClickedListener = filterItemClickedListener;
    }

    public List<FilterCheckBoxModel> getStatusListItems() {
        return filterList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_checkbox_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        holder.brandName.setText(filterList.get(position).getMemberName());
        // setChecked on a reused holder can fire its listener, and the flag around it stops that
        // call from changing lastSelection. For example, with lastSelection 2, row 0 may be bound
        // on a holder whose box is still checked. setChecked(false) then fires the listener with
        // isChecked false and onBind true, and nothing happens.
        onBind = true;
        holder.selectionState.setChecked(position == lastSelection);
        onBind = false;
    }

    @Override
    public int getItemCount() {
        return filterList == null ? 0 : filterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView brandName;
        CheckBox selectionState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up by id here rather than through ButterKnife.
            brandName = (TextView) itemView.findViewById(R.id.txt_member_name);
            selectionState = (CheckBox) itemView.findViewById(R.id.chbx_filter);
            // The listener acts only when a box becomes checked outside of binding. Unchecking
            // does nothing, and lastSelection keeps its value.
            selectionState.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked && !onBind) {
                    // getAdapterPosition is read at click time. notifyDataSetChanged then rebinds
                    // every row, so only this position stays checked.
                    lastSelection = getAdapterPosition();
                    notifyDataSetChanged();

                    if (filterItemClickedListener != null) {
                        // Only the name is passed; the other two arguments are always null here.
                        filterItemClickedListener.itemClickedListener(filterList.get(lastSelection).getMemberName(), null, null);
                    }
                }
            });

        }

    }

}
