/*
 * Binds PreExistingConditionFragment's result list, search field and progress bar to views found
 * by id in the given layout, and clears those fields again on unbind. It sets no listeners; the
 * fragment adds its own text watcher.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class PreExistingConditionFragment_ViewBinding implements Unbinder {
  private PreExistingConditionFragment target;

  public PreExistingConditionFragment_ViewBinding(PreExistingConditionFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of the wrong class fails
    // at bind time.
    target.rvComplaints = Utils.findRequiredViewAsType(source, R.id.recyler_main_condition, "field 'rvComplaints'", RecyclerView.class);
    target.edtsearch = Utils.findRequiredViewAsType(source, R.id.edt_search_condition, "field 'edtsearch'", EditText.class);
    target.mainComplaintProgress = Utils.findRequiredViewAsType(source, R.id.main_complaint_progress, "field 'mainComplaintProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PreExistingConditionFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplaints = null;
    target.edtsearch = null;
    target.mainComplaintProgress = null;
  }
}
