/*
 * Connects the RecyclerView field of DoctorsMedicationsFragment to its view in the given root and
 * fills its string fields from the resources of that view's context. unbind clears only the view
 * reference; the strings stay set.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class DoctorsMedicationsFragment_ViewBinding implements Unbinder {
  private DoctorsMedicationsFragment target;

  public DoctorsMedicationsFragment_ViewBinding(DoctorsMedicationsFragment target, View source) {
    this.target = target;

    // Throws if rcvw_plan_doc is missing from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcvw_plan_doc, "field 'mRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read from the resources of the view's context, so they follow that context's
    // locale and configuration.
    target.emergencyTravelAssit = res.getString(R.string.emergency_travel_assit);
    target.formulary = res.getString(R.string.formulary);
    target.findDoctor = res.getString(R.string.find_a_doctor);
    target.pharmacyResources = res.getString(R.string.pharmacy_resources);
    target.mailOrder = res.getString(R.string.mail_order_prescription);
    target.virtualVisit = res.getString(R.string.virtual_visit);
    target.requestSqcnAppointment = res.getString(R.string.request_sqcn_appointment);
    target.changePcp = res.getString(R.string.change_pcp);
  }

  @Override
  public void unbind() {
    DoctorsMedicationsFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
