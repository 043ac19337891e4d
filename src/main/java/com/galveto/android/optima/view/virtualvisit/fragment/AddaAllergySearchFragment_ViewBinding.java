/*
 * Binds the four views of AddaAllergySearchFragment by ID into its fields and clears them again on
 * unbind.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class AddaAllergySearchFragment_ViewBinding implements Unbinder {
  private AddaAllergySearchFragment target;

  public AddaAllergySearchFragment_ViewBinding(AddaAllergySearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the inflated layout or the view has another
    // type; the quoted field name goes into that message.
    target.rvallergies = Utils.findRequiredViewAsType(source, R.id.recyler_main_condition, "field 'rvallergies'", RecyclerView.class);
    target.edtsearch = Utils.findRequiredViewAsType(source, R.id.edt_search_condition, "field 'edtsearch'", EditText.class);
    target.mainComplaintProgress = Utils.findRequiredViewAsType(source, R.id.main_complaint_progress, "field 'mainComplaintProgress'", ProgressBar.class);
    target.txtsrchComplaints = Utils.findRequiredViewAsType(source, R.id.txtsrchComplaints, "field 'txtsrchComplaints'", TextView.class);
  }

  @Override
  public void unbind() {
    AddaAllergySearchFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvallergies = null;
    target.edtsearch = null;
    target.mainComplaintProgress = null;
    target.txtsrchComplaints = null;
  }
}
