/*
 * Shows allergy names in a RecyclerView, one row per AllergyModel.Allergy, and passes a tapped
 * row's Allergy to the AllergiesViewModel listener. The adapter holds the list it is given, so row
 * count and row text always reflect that list at bind time.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.allergies.AllergyModel;
import com.galveto.android.optima.viewmodel.virtualvisit.AllergiesViewModel;

import java.util.List;

/**
 * The type Search allergy adapter.
 */
public class SearchAllergyAdapter extends RecyclerView.Adapter<SearchAllergyAdapter.AllergyViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and every bind read it directly.
     */
    private List<AllergyModel.Allergy> allergyListModel;
    private AllergiesViewModel.AllergiesViewModelListener listener;

    /**
     * Instantiates a new Search allergy adapter.
     *
     * @param allergyListModel the allergy list model
     * @param listener         the listener
     */
    public SearchAllergyAdapter(List<AllergyModel.Allergy> allergyListModel, AllergiesViewModel.AllergiesViewModelListener listener) {
        this.allergyListModel = allergyListModel;
        this.listener = listener;
    }

    /**
     * The type Allergy view holder.
     */
    public class AllergyViewHolder extends RecyclerView.ViewHolder {

        private TextView title;


        AllergyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each later bind only sets text.
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }


    @Override
    public AllergyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.allergie_row_view, parent, false);

        return new AllergyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AllergyViewHolder holder, final int position) {

        holder.title.setText(allergyListModel.get(position).getName());
        // The lambda fetches the item again at tap time using the position captured at this bind,
        // and hands that Allergy to the listener.
        holder.itemView.setOnClickListener(v -> listener.onAllergiesSelected(allergyListModel.get(position)));

    }

    @Override
    public int getItemCount() {

        // An empty list shows no rows.
        return allergyListModel.size();
    }

    /**
     * Each position reports its own view type; onCreateViewHolder ignores viewType, so every type
     * still inflates the same row layout.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

}
