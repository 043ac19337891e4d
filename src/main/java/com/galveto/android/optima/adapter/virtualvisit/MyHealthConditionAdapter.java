/*
 * Lists the user's medical conditions, each row showing the condition text and its source from the
 * nested getMedicalCondition() object. Taps are reported to an ItemClickListerner together with
 * the row view and its adapter position. The listener can be replaced after construction without
 * rebuilding the holders.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.models.virtualvisit.MedicalCondition;

import java.util.List;

public class MyHealthConditionAdapter extends RecyclerView.Adapter<MyHealthConditionAdapter.MyHealthConditionViewHolder> {
    List<MedicalCondition> historyList;
    ItemClickListerner itemClickListentener;

    public MyHealthConditionAdapter(ItemClickListerner itemClickListentener, List<MedicalCondition> historyList) {
        this.historyList = historyList;
        this.itemClickListentener=itemClickListentener;
    }

    /**
     * Existing holders read this field at click time rather than capturing it, so a new listener
     * takes effect for rows already on screen.
     */
    public void setItemClickListentener(ItemClickListerner itemClickListentener) {
        this.itemClickListentener = itemClickListentener;
    }

    @NonNull
    @Override
    public MyHealthConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_health_condition_item,parent,false);
        return new MyHealthConditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHealthConditionViewHolder holder, int position) {
        // Both lines need getMedicalCondition() to be non-null for every entry; a null nested
        // object throws here during binding.
        holder.name.setText(historyList.get(position).getMedicalCondition().getCondition());
        holder.name1.setText(historyList.get(position).getMedicalCondition().getSource());
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public class MyHealthConditionViewHolder  extends RecyclerView.ViewHolder{
        TextView name, name1;

        public MyHealthConditionViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.textView1);
            name1=itemView.findViewById(R.id.textView2);

            // Set once per holder instead of on each bind, so the position is looked up when
            // tapped. getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is
            // being removed, and that value is passed on unchanged.
            itemView.setOnClickListener(view -> {
                itemClickListentener.onListItemClicked(itemView, getAdapterPosition());
            });
        }
    }
}
