/*
 * Wires the four views of a plan-documents list row into the holder's fields and later releases
 * them. The constructor looks each view up by id in the row's root view and casts it to the
 * expected widget type. unbind then drops every reference so the holder no longer keeps the views
 * alive.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ListEntryRecyclerViewAdapter$PlanDocsViewHolder_ViewBinding implements Unbinder {
  private ListEntryRecyclerViewAdapter.PlanDocsViewHolder target;

  public ListEntryRecyclerViewAdapter$PlanDocsViewHolder_ViewBinding(
      ListEntryRecyclerViewAdapter.PlanDocsViewHolder target, View source) {
    this.target = target;

    target.mImgvwPlanDoc = Utils.findRequiredViewAsType(source, R.id.imgvw_plan_docs, "field 'mImgvwPlanDoc'", ImageView.class);
    target.mTxtvwPlanTitle = Utils.findRequiredViewAsType(source, R.id.txtvw_plan_title, "field 'mTxtvwPlanTitle'", TextView.class);
    target.mImgvwNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'mImgvwNext'", ImageView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.main_item_layout, "field 'mLayoutMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ListEntryRecyclerViewAdapter.PlanDocsViewHolder target = this.target;
    // A second unbind fails here because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgvwPlanDoc = null;
    target.mTxtvwPlanTitle = null;
    target.mImgvwNext = null;
    target.mLayoutMain = null;
  }
}
