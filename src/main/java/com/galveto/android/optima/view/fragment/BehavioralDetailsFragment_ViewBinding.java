/*
 * Binds the fragment's twenty view fields to views in an inflated layout and clears them again.
 * The fragment's ButterKnife.bind call yields this binder, which the fragment stores and unbinds
 * in onDestroyView. After that every field is null, which the fragment's null checks depend on.
 * The binder holds the fragment only between construction and unbind.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class BehavioralDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binder that has already been
   * unbound.
   */
  private BehavioralDetailsFragment target;

  /**
   * Looks up each view by id in source and assigns it to the matching field.
   * findRequiredViewAsType throws when a view is missing or of the wrong class, with the quoted
   * field description in the message, so the layout must contain all twenty ids.
   */
  public BehavioralDetailsFragment_ViewBinding(BehavioralDetailsFragment target, View source) {
    this.target = target;

    target.mTextMemberName = Utils.findRequiredViewAsType(source, R.id.txt_member_name, "field 'mTextMemberName'", TextView.class);
    target.mTextMemberNumber = Utils.findRequiredViewAsType(source, R.id.txt_member_number, "field 'mTextMemberNumber'", TextView.class);
    target.mDos = Utils.findRequiredViewAsType(source, R.id.txt_claim_dos, "field 'mDos'", TextView.class);
    target.mTos = Utils.findRequiredViewAsType(source, R.id.txt_claim_tos, "field 'mTos'", TextView.class);
    target.mTextClaimPracticeName = Utils.findRequiredViewAsType(source, R.id.txt_claim_practicename, "field 'mTextClaimPracticeName'", TextView.class);
    target.mTextClaimProviderName = Utils.findRequiredViewAsType(source, R.id.txt_claim_providername, "field 'mTextClaimProviderName'", TextView.class);
    target.mTextClaimStatus = Utils.findRequiredViewAsType(source, R.id.txt_claim_status, "field 'mTextClaimStatus'", TextView.class);
    target.mTextClaimTotalCharges = Utils.findRequiredViewAsType(source, R.id.txt_claim_total_charges, "field 'mTextClaimTotalCharges'", TextView.class);
    target.mTextClaimNotCoveredCharges = Utils.findRequiredViewAsType(source, R.id.txt_claim_total_not_coverded_charges, "field 'mTextClaimNotCoveredCharges'", TextView.class);
    target.mTextTotalCoveredCharges = Utils.findRequiredViewAsType(source, R.id.txt_claim_total_coverded_charges, "field 'mTextTotalCoveredCharges'", TextView.class);
    target.mTextClaimTotalDedectable = Utils.findRequiredViewAsType(source, R.id.txt_claim_total_deductible, "field 'mTextClaimTotalDedectable'", TextView.class);
    target.mTextClaimTotalCopayl = Utils.findRequiredViewAsType(source, R.id.txt_claim_total_copay, "field 'mTextClaimTotalCopayl'", TextView.class);
    target.mTextClaimTotalPaidByPlan = Utils.findRequiredViewAsType(source, R.id.txt_claim_total_paid_by_plan, "field 'mTextClaimTotalPaidByPlan'", TextView.class);
    target.mTextClaimPatientResponsiblity = Utils.findRequiredViewAsType(source, R.id.txt_claim_patient_responsblity, "field 'mTextClaimPatientResponsiblity'", TextView.class);
    target.mTextClaimDateSentToProvider = Utils.findRequiredViewAsType(source, R.id.txt_claim_date_payment_sent_to_provider, "field 'mTextClaimDateSentToProvider'", TextView.class);
    target.mTextClaimDateEob = Utils.findRequiredViewAsType(source, R.id.txt_claim_date_eob, "field 'mTextClaimDateEob'", TextView.class);
    target.mTextClaimNumber = Utils.findRequiredViewAsType(source, R.id.txt_claim_number, "field 'mTextClaimNumber'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mTextClaimDateEobTitle = Utils.findRequiredViewAsType(source, R.id.txt_claim_date_eob_title, "field 'mTextClaimDateEobTitle'", TextView.class);
    target.linearLayoutDateSent = Utils.findRequiredViewAsType(source, R.id.ll_fourteen, "field 'linearLayoutDateSent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BehavioralDetailsFragment target = this.target;
    // A second unbind call throws, since the first one clears the target; the fragment calls it
    // once per bound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops referring to the fragment.
    this.target = null;

    // Nulls all twenty fields in the order they were assigned, so no view from the destroyed
    // layout stays reachable through the fragment.
    target.mTextMemberName = null;
    target.mTextMemberNumber = null;
    target.mDos = null;
    target.mTos = null;
    target.mTextClaimPracticeName = null;
    target.mTextClaimProviderName = null;
    target.mTextClaimStatus = null;
    target.mTextClaimTotalCharges = null;
    target.mTextClaimNotCoveredCharges = null;
    target.mTextTotalCoveredCharges = null;
    target.mTextClaimTotalDedectable = null;
    target.mTextClaimTotalCopayl = null;
    target.mTextClaimTotalPaidByPlan = null;
    target.mTextClaimPatientResponsiblity = null;
    target.mTextClaimDateSentToProvider = null;
    target.mTextClaimDateEob = null;
    target.mTextClaimNumber = null;
    target.mProgressBar = null;
    target.mTextClaimDateEobTitle = null;
    target.linearLayoutDateSent = null;
  }
}
