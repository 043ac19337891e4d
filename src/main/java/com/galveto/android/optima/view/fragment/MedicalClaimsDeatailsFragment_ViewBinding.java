/*
 * Looks up twenty views of a MedicalClaimsDeatailsFragment inside a given root view and stores
 * them in the fragment's fields: eighteen TextViews, one ProgressBar and one LinearLayout. The
 * constructor does every lookup at once, so the fields are usable as soon as it returns. unbind
 * sets each of those fields back to null and detaches this object from the fragment, and a second
 * unbind fails.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MedicalClaimsDeatailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MedicalClaimsDeatailsFragment target;

  public MedicalClaimsDeatailsFragment_ViewBinding(MedicalClaimsDeatailsFragment target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class. A missing id or a
    // wrong type throws IllegalStateException, and the quoted text names the field in that
    // message, so the layout must contain every one of these ids, including views the fragment may
    // never show.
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
    target.mTextClaimDateEobTitle = Utils.findRequiredViewAsType(source, R.id.txt_claim_date_eob_title, "field 'mTextClaimDateEobTitle'", TextView.class);
    target.mTextClaimDateEob = Utils.findRequiredViewAsType(source, R.id.txt_claim_date_eob, "field 'mTextClaimDateEob'", TextView.class);
    target.mTextClaimNumber = Utils.findRequiredViewAsType(source, R.id.txt_claim_number, "field 'mTextClaimNumber'", TextView.class);
    // The progress bar is found under the id login_progress, the same id MedicalClaimsFragment
    // binds its own progress bar to.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    target.linearLayoutDateSent = Utils.findRequiredViewAsType(source, R.id.ll_fourteen, "field 'linearLayoutDateSent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so the field can be cleared before the fragment's
    // fields are nulled.
    MedicalClaimsDeatailsFragment target = this.target;
    // A second call finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed once the fragment's view is gone, and
    // any use of these fields after this point meets null.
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
    target.mTextClaimDateEobTitle = null;
    target.mTextClaimDateEob = null;
    target.mTextClaimNumber = null;
    target.mProgressBar = null;
    target.linearLayoutDateSent = null;
  }
}
