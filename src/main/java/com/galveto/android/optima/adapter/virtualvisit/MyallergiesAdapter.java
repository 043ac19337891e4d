/*
 * Shows the user's allergies, each row giving the allergy name and a "Source:" line. The adapter
 * only reads its list and has no click handling. Each bind also writes the name to the debug log.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.allergies.AllergyModel;

import java.util.ArrayList;
import java.util.List;

public class MyallergiesAdapter extends RecyclerView.Adapter<MyallergiesAdapter.MyAllergiesViewholder> {
    /**
     * The initial empty ArrayList is always overwritten by the constructor, so the adapter works
     * on the caller's list.
     */
    List<AllergyModel.Allergy> allergyModelList=new ArrayList<>();

    public MyallergiesAdapter(List<AllergyModel.Allergy> allergyModelList) {
        this.allergyModelList = allergyModelList;
    }

    @NonNull
    @Override
    public MyAllergiesViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_myallergies,parent,false);
        return new MyAllergiesViewholder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyAllergiesViewholder viewholder, int position) {
        // Logs every bound name under the tag "djek", so scrolling produces one debug line per
        // bind, including rebinds of recycled rows.
        Log.d("djek",allergyModelList.get(position).getName());
        viewholder.title.setText(allergyModelList.get(position).getName());
        // String concatenation turns a null source into "Source: null" rather than throwing.
        viewholder.desc.setText("Source: "+ allergyModelList.get(position).getSource());

    }

    @Override
    public int getItemCount() {
        return allergyModelList.size();
    }

    public class MyAllergiesViewholder extends RecyclerView.ViewHolder{
        TextView title,desc;

        public MyAllergiesViewholder(View itemView){
            super(itemView);
            title=itemView.findViewById(R.id.txt_allergienamecontent);
            desc=itemView.findViewById(R.id.txt_allergiesubcontent);

        }
    }
}
