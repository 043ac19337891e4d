/*
 * Connects the two annotated view fields of CoveredEligibleMembersFragment to the views with the
 * same ids inside the given root view, and clears them again on unbind.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class CoveredEligibleMembersFragment_ViewBinding implements Unbinder {
  private CoveredEligibleMembersFragment target;

  public CoveredEligibleMembersFragment_ViewBinding(CoveredEligibleMembersFragment target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from the layout or the view is not
    // of the expected type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_covered_eligible, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CoveredEligibleMembersFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
