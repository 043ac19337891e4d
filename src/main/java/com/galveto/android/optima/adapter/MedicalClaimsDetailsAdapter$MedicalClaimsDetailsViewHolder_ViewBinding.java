/*
 * Looks up the title and detail TextViews of a claim-details row by id and stores them in a
 * MedicalClaimsDetailsViewHolder, then clears both on unbind. A missing id or a wrong view type
 * makes the constructor throw.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MedicalClaimsDetailsAdapter$MedicalClaimsDetailsViewHolder_ViewBinding implements Unbinder {
  private MedicalClaimsDetailsAdapter.MedicalClaimsDetailsViewHolder target;

  @UiThread
  public MedicalClaimsDetailsAdapter$MedicalClaimsDetailsViewHolder_ViewBinding(
      MedicalClaimsDetailsAdapter.MedicalClaimsDetailsViewHolder target, View source) {
    this.target = target;

    target.mTextMedicalClaimDetailsTitle = Utils.findRequiredViewAsType(source, R.id.txt_medical_claim_details_title, "field 'mTextMedicalClaimDetailsTitle'", TextView.class);
    target.mTextMedicalClaimDetails = Utils.findRequiredViewAsType(source, R.id.txt_medical_claim_details, "field 'mTextMedicalClaimDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalClaimsDetailsAdapter.MedicalClaimsDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast at the check above, not clear the
    // fields twice.
    this.target = null;

    target.mTextMedicalClaimDetailsTitle = null;
    target.mTextMedicalClaimDetails = null;
  }
}
