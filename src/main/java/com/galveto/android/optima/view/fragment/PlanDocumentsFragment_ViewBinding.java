/*
 * Looks up three views by id in the given root and stores them on a PlanDocumentsFragment; unbind
 * later clears them so the fragment keeps none of them. The constructor must run before unbind,
 * and unbind works only once.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class PlanDocumentsFragment_ViewBinding implements Unbinder {
  private PlanDocumentsFragment target;

  public PlanDocumentsFragment_ViewBinding(PlanDocumentsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcvw_plan_doc, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlanDocumentsFragment target = this.target;
    // A second unbind finds target already null and throws here, so unbind can succeed at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.relNoData = null;
  }
}
