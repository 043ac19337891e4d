/*
 * Fills GetHealthyFragment's ButterKnife fields: it finds the RecyclerView and the parent
 * RelativeLayout by id, then reads four entry titles from the view's resources. unbind clears only
 * the two view fields, so the title strings stay readable after onDestroyView, and a second call
 * throws IllegalStateException.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class GetHealthyFragment_ViewBinding implements Unbinder {
  private GetHealthyFragment target;

  public GetHealthyFragment_ViewBinding(GetHealthyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcvw_plan_doc, "field 'mRecyclerView'", RecyclerView.class);
    target.mParentlayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mParentlayout'", RelativeLayout.class);
    // The titles must be read here, before checkFeatureAllowed and onListItemClicked compare or
    // display them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.personalHealthRecord = res.getString(R.string.personal_health_record);
    target.personalHealthAssesment = res.getString(R.string.personal_health_assesment);
    target.wellnessTools = res.getString(R.string.wellness_tools);
    target.viewCarePlan = res.getString(R.string.view_care_plan);
  }

  @Override
  public void unbind() {
    GetHealthyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the already-cleared check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mParentlayout = null;
  }
}
