/*
 * Shows each member of an OrderReplacementResponseModel as a row with a name and a checkbox, and
 * keeps at most one row checked. Checking a box stores that row's position in selectedPosition,
 * rebinds every row so only that one stays checked, and sends the member's mId to the listener.
 * onBindViewHolder raises the binding flag around its own setChecked call, so the checkbox
 * listener can tell a rebind from a user tap.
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
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;

import java.util.List;

public class FilterRecyclerviewAdapter extends RecyclerView.Adapter<FilterRecyclerviewAdapter.ViewHolder> {
    private OrderReplacementResponseModel dependentList;
    /**
     * Position of the checked row; -1 means no row has been checked yet, so every row binds
     * unchecked.
     */
    private int selectedPosition = -1;
    /**
     * True only while onBindViewHolder sets the checkbox. Without it, rebinding the checked row
     * would fire the listener again and call notifyDataSetChanged from inside a bind.
     */
    private boolean binding;
    FilterItemClickedListener filterItemClickedListener;


    public FilterRecyclerviewAdapter(OrderReplacementResponseModel dependentList, FilterItemClickedListener filterItemClickedListener){
        this.dependentList = dependentList;
        this.filterItemClickedListener = filterItemClickedListener;
    }

    /**
     * Returns the model's member list as the model holds it; getItemCount shows that it may be
     * null.
     */
    public List<OrderReplacementResponseModel.Member> getListItems(){
        return dependentList.getMembers();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_checkbox_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getMembers is not null here: getItemCount returns 0 for a null list, so no row is bound.
        holder.brandName.setText(dependentList.getMembers().get(position).getMemberName());
        binding = true;
        // With selectedPosition 2, only row 2 binds checked and every other row binds unchecked,
        // which clears any earlier check.
        holder.selectionState.setChecked(position == selectedPosition);
        binding = false;
    }

    @Override
    public int getItemCount() {
        return dependentList.getMembers() == null ? 0 : dependentList.getMembers().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView brandName,brndName;
        CheckBox selectionState;

        public ViewHolder(View itemView) {
            super(itemView);
            brandName = (TextView) itemView.findViewById(R.id.txt_member_name);
            selectionState = (CheckBox)itemView.findViewById(R.id.chbx_filter);
            itemView.setOnClickListener(this);

            selectionState.setOnCheckedChangeListener((compoundButton, b) -> {
                // Only a user's check acts; unchecking and checks set during binding are ignored.
                if (b && !binding) {
                    // Remember the checked row so only one stays checked
                    selectedPosition = getAdapterPosition();
                    // Refresh the list
                    notifyDataSetChanged();
                    // The listener may be null. It receives only the mId of the checked row;
                    // the other two arguments are always null.
                    if (FilterRecyclerviewAdapter.this.filterItemClickedListener != null)
                    {
                        FilterRecyclerviewAdapter.this.filterItemClickedListener.itemClickedListener
                                (null,dependentList.getMembers().get(selectedPosition).getmId(),null);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            brndName = (TextView) v.findViewById(R.id.txt_member_name);
        }
    }

}
