/*
 * Lists plain strings in provider_type_item rows and passes the tapped string to the
 * SelectProvider callback given at construction. Each bind sets the row text and a fresh click
 * listener on the whole row.
 */
package com.galveto.android.optima.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.SelectProvider;

import java.util.List;

public class ProviderTypeAdapter extends RecyclerView.Adapter<ProviderTypeAdapter.ProviderTypeViewHolder> {
    List<String> list;
    private SelectProvider selectProvider;

    public ProviderTypeAdapter(SelectProvider selectInCareProvider, List<String> list){
        this.list = list;
        this.selectProvider = selectInCareProvider;
    }

    @Override
    public ProviderTypeAdapter.ProviderTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_type_item, parent,false);
        return new ProviderTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProviderTypeViewHolder holder, int position) {
        holder.providername.setText(list.get(position));
        // The string is read from list again at tap time, using the position from this bind, so
        // the entry at that index is what the callback receives.
        holder.itemView.setOnClickListener(v -> selectProvider.selected(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return  list.size();
    }


    /**
     * Caches only the providername text view, looked up once when the row is created.
     */
    public class ProviderTypeViewHolder extends RecyclerView.ViewHolder {
        TextView providername;

        ProviderTypeViewHolder(View view) {
            super(view);
            providername = view.findViewById(R.id.providername);
        }

    }
}
