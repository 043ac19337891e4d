/*
 * Butter Knife binding for PayMentsBillingsFragment. It assigns the required RecyclerView and
 * ProgressBar from the inflated view and reads the five row-title strings from resources. Unbind
 * clears only the two view references.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class PayMentsBillingsFragment_ViewBinding implements Unbinder {
  private PayMentsBillingsFragment target;

  public PayMentsBillingsFragment_ViewBinding(PayMentsBillingsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcvw_plan_doc, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    // The strings are resolved once, from the source view's context, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.payPremium = res.getString(R.string.pay_monthly_premium);
    target.calculateTreatmentCost = res.getString(R.string.calculate_treatment_costs);
    target.medicalClaimExplanation = res.getString(R.string.medical_claims_explanation);
    target.behaviourHealthClaims = res.getString(R.string.behavioral_health_claims);
    target.pharmacyClaim = res.getString(R.string.pharmacy_claims);

  }

  @Override
  public void unbind() {
    PayMentsBillingsFragment target = this.target;
    // Throws on a repeated unbind because the target was already nulled by the first call. The
    // string fields are left in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
