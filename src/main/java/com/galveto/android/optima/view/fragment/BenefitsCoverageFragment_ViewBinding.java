/*
 * Assigns the fragment's two bound view fields from the inflated layout, and clears them in
 * unbind. findRequiredViewAsType throws if a view id is missing or the view is of the wrong type.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class BenefitsCoverageFragment_ViewBinding implements Unbinder {
  private BenefitsCoverageFragment target;

  @UiThread
  public BenefitsCoverageFragment_ViewBinding(BenefitsCoverageFragment target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.mRecyclerBenefitsandCoverage = Utils.findRequiredViewAsType(source, R.id.recycler_benefits_coverage, "field 'mRecyclerBenefitsandCoverage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitsCoverageFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.mRecyclerBenefitsandCoverage = null;
  }
}
