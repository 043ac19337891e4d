/*
 * Adapts a list of MedicalModel entries to RecyclerView rows that each show a name and an icon,
 * the tick when the model's isChange is true. Row clicks go to the listener given to
 * setOnItemClickListener, with the row view and its adapter position. That setter has to be called
 * before any row is clicked, because the click handler calls the listener directly.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.models.virtualvisit.MedicalModel;

import java.util.List;

public class VirtualCareHistoryAdapter extends RecyclerView.Adapter<VirtualCareHistoryAdapter.MedicalHistoryViewHolder> {
    List<MedicalModel> historyList;
    ItemClickListerner itemClickListentener;
    Context context;
    boolean ischeck=false;

    /**
     * Holds the caller's list itself rather than a copy, so later edits to it reach getItemCount
     * and binding only once the RecyclerView is notified.
     */
    public VirtualCareHistoryAdapter(Context context, List<MedicalModel> historyList){
        this.context=context;
        this.historyList=historyList;

    }
    public void setOnItemClickListener(ItemClickListerner itemClickListentener){
        this.itemClickListentener=itemClickListentener;
    }
    @Override
    public MedicalHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.virtual_care_history_item, parent,false);
        return new MedicalHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MedicalHistoryViewHolder holder, int position) {
        // Rows whose model reports isChange show the tick drawable in the img_clear slot. Other
        // rows show the drawable that view was inflated with.
        holder.name.setText(historyList.get(position).getName());
         if(historyList.get(position).isChange())
           holder.imageViewcross.setImageResource(R.drawable.tick);
         else
           holder.imageViewcross.setImageDrawable(holder.defaultCross);

    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public class MedicalHistoryViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        ImageView imageViewcross,imageViewtick;
        Drawable defaultCross;
        public MedicalHistoryViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.history_name);
            imageViewcross=itemView.findViewById(R.id.img_clear);
            // The inflated drawable is kept per holder so that a recycled row which last showed
            // the tick can be put back to its original icon in onBindViewHolder.
            defaultCross=imageViewcross.getDrawable();
            itemView.setOnClickListener(v -> {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed or rebound, and it is passed through unchanged.
                itemClickListentener.onListItemClicked(itemView,getAdapterPosition());

            });
        }
    }
    public void changeIcon(boolean ischeck){
        this.ischeck=ischeck;
    }
}
