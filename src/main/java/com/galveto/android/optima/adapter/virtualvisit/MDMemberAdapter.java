/*
 * Shows member names in a list and passes the tapped Member to a SelectMemberView. The list is the
 * caller's object, used as is, and its size sets the row count.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.R;
import com.galveto.android.optima.interfaces.virtualvisits.SelectMemberView;
import com.galveto.android.optima.models.dependentmember.Member;

import java.util.List;

public class MDMemberAdapter extends RecyclerView.Adapter<MDMemberAdapter.StateTypeViewHolder> {

    List<Member> list;
    SelectMemberView mSelectStateView;
    public MDMemberAdapter(SelectMemberView mSelectStateView, List<Member> list) {
        this.list = list;
        this.mSelectStateView = mSelectStateView;
    }

    public class StateTypeViewHolder extends RecyclerView.ViewHolder {
        TextView providername;

        StateTypeViewHolder(View itemView) {
            super(itemView);
            providername = itemView.findViewById(R.id.providername);
        }
    }

    @NonNull
    @Override
    public StateTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_type_item, parent, false);
        return new StateTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StateTypeViewHolder holder, int position) {
        // m is captured for the click lambda. The listener is set again on every bind, so a
        // recycled row reports the member it currently shows.
        final Member m = list.get(position);
        holder.providername.setText(m.getMemberName());

        holder.itemView.setOnClickListener(view -> {
            // With a null SelectMemberView, a tap does nothing.
            if (this.mSelectStateView != null) {
                this.mSelectStateView.onItemClick(m);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The caller's list is not copied, so changes to it show only after the caller notifies
        // the adapter.
        return list.size();
    }
}
