/*
 * Shows medical-history items as rows, each with a title and a fixed icon chosen by the row's
 * position. RecyclerView creates holders through onCreateViewHolder, where the bind call fills the
 * holder's views. onBindViewHolder then fills them from the item list. Row clicks go to the
 * listener given through setOnItemClickListener.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.models.virtualvisit.MedicalHistoryModel;

import java.util.List;

public class MedicalHistoryAdapter extends RecyclerView.Adapter<MedicalHistoryAdapter.PlanDocsViewHolder> {

    /**
     * The icon is picked by row index, not by item data: row 0 gets the check symbol and rows 1 to
     * 3 get the cross. The table has four entries, so only positions 0 to 3 have an icon.
     */
    private static final int[] planDoucments = {R.drawable.ic_check_symbol, R.drawable.ic_multiply, R.drawable.ic_multiply, R.drawable.ic_multiply};
    private List<MedicalHistoryModel.MedicalHistoryItems> mMedicalHistoryItems;
    private ItemClickListerner itemClickListerner;

    public MedicalHistoryAdapter(List<MedicalHistoryModel.MedicalHistoryItems> medicalHistoryItems) {
        this.mMedicalHistoryItems = medicalHistoryItems;
    }

    @NonNull
    @Override
    public PlanDocsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medical_history, viewGroup, false);
        return new PlanDocsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanDocsViewHolder planDocsViewHolder, int i) {
        // CENTER_INSIDE scales the icon down to fit the image view without cropping it and never
        // enlarges it.
        planDocsViewHolder.mImgvwPlanDoc.setImageResource(planDoucments[i]);
        planDocsViewHolder.mImgvwPlanDoc.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        planDocsViewHolder.mTxtvwPlanTitle.setText(mMedicalHistoryItems.get(i).getPlanItemTitle());

    }

    @Override
    public int getItemCount() {
        // The row count follows the item list, while the icons follow the fixed four-entry table.
        return mMedicalHistoryItems.size();
    }

    public class PlanDocsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_medical_history_tick)
        ImageView mImgvwPlanDoc;

        @BindView(R.id.medical_history_text)
        TextView mTxtvwPlanTitle;

        @BindView(R.id.parent_ll)
        RelativeLayout mLayoutMain;

        PlanDocsViewHolder(View itemView) {

            super(itemView);
            // Fills the three annotated fields from the row view before the click handler or any
            // bind call uses them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // The listener field is read at click time, so it may be set after holders are
                // created. The position reported is the holder's current adapter position.
                itemClickListerner.onListItemClicked(itemView, getAdapterPosition());
            });
        }
    }

    /**
     * This replaces any earlier listener. All existing and future rows use the new one at their
     * next click.
     */
    public void setOnItemClickListener(ItemClickListerner itemClickListerner) {
        this.itemClickListerner = itemClickListerner;
    }
}
