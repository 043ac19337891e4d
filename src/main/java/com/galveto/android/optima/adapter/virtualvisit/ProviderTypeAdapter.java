/*
 * Lists virtual-care provider types from raw rows, each a List<Object> holding the id at index 0
 * and the display name at index 1. A tap converts that row into a VirtualCareProviderType and
 * hands it to the SelectProvider fragment's onItemClick.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.VirtualCareProviderType;
import com.galveto.android.optima.view.virtualvisit.fragment.SelectProvider;

import java.util.List;

public class ProviderTypeAdapter extends RecyclerView.Adapter<ProviderTypeAdapter.ProviderTypeViewHolder> {
    private SelectProvider selectProvider;

    /**
     * Every inner list needs at least two elements; a shorter one makes get(1) throw when the row
     * is bound.
     */
    List<List<Object>> list;

    public ProviderTypeAdapter(SelectProvider selectProvider, List<List<Object>> list) {
        this.list = list;
        this.selectProvider = selectProvider;
    }



    @NonNull
    @Override
    public ProviderTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_type_item,parent,false);
        return new ProviderTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderTypeViewHolder holder, int position) {
        holder.providername.setText(list.get(position).get(1).toString());

        // The conversion runs on each tap rather than at bind time. It reads the row list again
        // using the position captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            // the id arrives as a decimal number; keep only its integer part
            double d=Double.parseDouble(list.get(position).get(0).toString());
            VirtualCareProviderType item=new VirtualCareProviderType();
            // The cast truncates toward zero: "12.0" parses to 12.0 and gives the id "12", while
            // "3.9" gives "3". A non-numeric value makes parseDouble throw NumberFormatException.
            item.setId(""+(int)d);
            item.setName(list.get(position).get(1).toString());
            selectProvider.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ProviderTypeViewHolder extends RecyclerView.ViewHolder{
        TextView providername;

        ProviderTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            providername=itemView.findViewById(R.id.providername);
        }
    }
}
