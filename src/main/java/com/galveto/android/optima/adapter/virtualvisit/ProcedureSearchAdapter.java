/*
 * Shows procedure search results by name and reports the tapped surgery name to a
 * MyProcedureViewModel.ProcedureSearchListner. Like the medication search adapter, it lets the
 * result list be swapped through filterList, which redraws all rows. The constructor takes the
 * list first and the listener second.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.ProcedureSearchResultModel;
import com.galveto.android.optima.viewmodel.virtualvisit.MyProcedureViewModel;

import java.util.List;

public class ProcedureSearchAdapter extends RecyclerView.Adapter<ProcedureSearchAdapter.ViewHolder> {
    /**
     * Not final because filterList replaces it; the adapter never copies or edits the list itself.
     */
    private List<ProcedureSearchResultModel.SurgeryName> mList;
    private MyProcedureViewModel.ProcedureSearchListner mListner;

    public ProcedureSearchAdapter(List<ProcedureSearchResultModel.SurgeryName> mList, MyProcedureViewModel.ProcedureSearchListner mListner) {
        this.mList = mList;
        this.mListner = mListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_type_item,parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProcedureSearchAdapter.ViewHolder holder, int position) {
        ProcedureSearchResultModel.SurgeryName item=mList.get(position);
        holder.providername.setText(item.getName());

        // Each bind installs a fresh handler that captures this row's item, so after filterList a
        // reused row reports the new result's name.
        holder.itemView.setOnClickListener(view -> {
            mListner.onItemClick(item.getName());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps in the given list and redraws everything with notifyDataSetChanged, which gives no
     * per-item animation. An empty list leaves the view blank.
     */
    public void filterList(List<ProcedureSearchResultModel.SurgeryName> filterlist) {
        this.mList = filterlist;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView providername;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            providername=itemView.findViewById(R.id.providername);
        }
    }
}
