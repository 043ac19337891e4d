/*
 * Shows a list of form and document names, one per row, and reports row taps to a listener set
 * through setOnItemClickListener. Each holder installs its click handler when it is created, so
 * the listener must be set before the first tap.
 */
package com.galveto.android.optima.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.models.formsdocuments.FormsDocumentsModel;

import java.util.List;

public class FormsAndDocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FormsDocumentsModel> formsDocumentsModel;
    protected Context mContext;
    protected ItemClickListerner itemRecyclerClickListener;

    public FormsAndDocumentsAdapter(Context mContext, List<FormsDocumentsModel> formsDocumentsModel) {
        this.mContext = mContext;
        this.formsDocumentsModel = formsDocumentsModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forms_documents, parent, false);
        return new FormsDocumentsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FormsDocumentsViewHolder.
        FormsDocumentsViewHolder formsDocumentsViewHolder = (FormsDocumentsViewHolder) holder;
        formsDocumentsViewHolder.txtForms.setText(formsDocumentsModel.get(position).getName());
        // The tag records the position at bind time and is only updated when the row is bound
        // again.
        formsDocumentsViewHolder.mParentView.setTag(position);
    }

    @Override
    public int getItemCount() {
        int ret = 0;
        // A null list is treated as empty rather than failing.
        if (null == formsDocumentsModel) {
            ret = 0;
        } else {
            ret = formsDocumentsModel.size();
        }
        return ret;
    }

    public class FormsDocumentsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text_forms)
        TextView txtForms;
        @BindView(R.id.parent_view)
        RelativeLayout mParentView;

        FormsDocumentsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
            // updating, and a tap before any listener is set throws NullPointerException.
            v.setOnClickListener(v1 -> itemRecyclerClickListener.onListItemClicked(v1, getAdapterPosition()));
        }
    }

    public void setOnItemClickListener(ItemClickListerner clickListener) {
        itemRecyclerClickListener = clickListener;
    }
}
