/*
 * Binds MainComplaint's list, progress bar and search box to views found by id in the inflated
 * layout, each required to exist and to have the given type. unbind nulls those fields once and
 * throws if called again.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MainComplaint_ViewBinding implements Unbinder {
  private MainComplaint target;

  public MainComplaint_ViewBinding(MainComplaint target, View source) {
    this.target = target;

    target.rvComplaints = Utils.findRequiredViewAsType(source, R.id.recyler_main_complaint, "field 'rvComplaints'", RecyclerView.class);
    target.pgMainComplaint = Utils.findRequiredViewAsType(source, R.id.main_complaint_progress, "field 'pgMainComplaint'", ProgressBar.class);
    target.edtsearch = Utils.findRequiredViewAsType(source, R.id.edt_search_by_complaint, "field 'edtsearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MainComplaint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplaints = null;
    target.pgMainComplaint = null;
    target.edtsearch = null;
  }
}
