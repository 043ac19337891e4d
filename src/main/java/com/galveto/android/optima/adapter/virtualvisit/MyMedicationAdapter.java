/*
 * Displays the user's medications, one card per MyMedicationModel.Medication, with labelled name,
 * dosage, frequency, current-status and source lines. The adapter only reads the list it is given
 * and offers no way to replace it. The caller therefore changes the list and notifies the adapter
 * itself.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.MyMedicationModel;

import java.util.List;

public class MyMedicationAdapter extends RecyclerView.Adapter<MyMedicationAdapter.MyMedicationViewholder> {
    /**
     * Holds medications despite its name, and the list is used by reference.
     */
    private List<MyMedicationModel.Medication> allergyModelList;
    public MyMedicationAdapter(List<MyMedicationModel.Medication> allergyModelList) {
        this.allergyModelList = allergyModelList;
    }

    @NonNull
    @Override
    public MyMedicationViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_medication,parent,false);
        return new MyMedicationViewholder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyMedicationViewholder viewholder, int position) {
        viewholder.title.setText(allergyModelList.get(position).getName());
        // Each field is prefixed with a label: a dosage of "5 mg" becomes "Dosage: 5 mg", and a
        // null value is formatted as "Dosage: null".
        viewholder.desc.setText(String.format("Dosage: %s", allergyModelList.get(position).getDosage()));
        viewholder.frequency.setText(String.format("Frequency: %s", allergyModelList.get(position).getFrequency()));
        // The boolean is shown as a Yes/No label, and both branches set the text, so a recycled
        // row never keeps the previous item's status.
        if(allergyModelList.get(position).isCurrent()){
            viewholder.current.setText("Current: Yes");
        }
        else {
            viewholder.current.setText("Current: No");
        }
        viewholder.source.setText(String.format("Source: %s", allergyModelList.get(position).getSource()));

    }

    @Override
    public int getItemCount() {
        return allergyModelList.size();
    }

    /**
     * All five views are looked up once here, so binding only has to set text.
     */
    public class MyMedicationViewholder extends RecyclerView.ViewHolder{
        TextView title,desc,current,source,frequency;

        MyMedicationViewholder(View itemView){
            super(itemView);
            title=itemView.findViewById(R.id.txt_header_name);
            desc=itemView.findViewById(R.id.txt_dosage);
            current=itemView.findViewById(R.id.txt_current);
            source=itemView.findViewById(R.id.txt_source);
            frequency=itemView.findViewById(R.id.txt_frequency);
        }
    }
}
