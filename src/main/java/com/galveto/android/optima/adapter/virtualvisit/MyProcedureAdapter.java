/*
 * Lists past procedures as title and year pairs from MyProcedureModel.Procedure entries. It is
 * display-only: rows have no click handling, and the list passed to the constructor is read on
 * each bind.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.virtualvisit.MyProcedureModel;

import java.util.List;

public class MyProcedureAdapter extends RecyclerView.Adapter<MyProcedureAdapter.MyProcedureViewholder> {
    List<MyProcedureModel.Procedure> modelList;

    public MyProcedureAdapter(List<MyProcedureModel.Procedure> modelList) {
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyProcedureViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.myprocedure_item,parent,false);
        return new MyProcedureViewholder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyProcedureViewholder viewholder, int position) {
        viewholder.title.setText(modelList.get(position).getName());
        // String.valueOf makes the CharSequence form of setText apply. A bare int passed to
        // setText would be read as a string resource id rather than shown, while here a year of
        // 2015 becomes the text "2015".
        viewholder.year.setText(String.valueOf(modelList.get(position).getSurgeryYear()));

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class MyProcedureViewholder extends RecyclerView.ViewHolder{
        TextView title,year;

        MyProcedureViewholder(View itemView){
            super(itemView);
            title=itemView.findViewById(R.id.title);
            year=itemView.findViewById(R.id.year);
        }
    }
}
