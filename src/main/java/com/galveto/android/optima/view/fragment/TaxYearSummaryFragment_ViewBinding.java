/*
 * Connects TaxYearSummaryFragment to its inflated layout for ButterKnife: the constructor looks up
 * each view by id, casts it to the field's type and stores it in the fragment, then attaches
 * debounced click listeners to the two buttons that forward to clicked. unbind reverses this by
 * nulling every field and detaching both listeners; the fragment calls it from onDestroyView.
 * Because target is cleared on the first unbind, a second call throws instead of running twice.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class TaxYearSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, so it also marks whether bindings are already cleared.
   */
  private TaxYearSummaryFragment target;

  /**
   * Kept only so unbind can remove the listener it set on this view.
   */
  private View view7f0a00a4;

  private View view7f0a00a5;

  public TaxYearSummaryFragment_ViewBinding(final TaxYearSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.mTextMemberName = Utils.findRequiredViewAsType(source, R.id.txt_member_name, "field 'mTextMemberName'", TextView.class);
    target.mTextMemberNumber = Utils.findRequiredViewAsType(source, R.id.txt_member_number, "field 'mTextMemberNumber'", TextView.class);
    target.mTextTotalCharges = Utils.findRequiredViewAsType(source, R.id.txt_total_charges, "field 'mTextTotalCharges'", TextView.class);
    target.mTextTotalNotCoverded = Utils.findRequiredViewAsType(source, R.id.txt_total_not_coverded_charges, "field 'mTextTotalNotCoverded'", TextView.class);
    target.mTextTotalCoverdedCharges = Utils.findRequiredViewAsType(source, R.id.txt_total_coverded_charges, "field 'mTextTotalCoverdedCharges'", TextView.class);
    target.mTextTotalDeductible = Utils.findRequiredViewAsType(source, R.id.txt_total_deductible, "field 'mTextTotalDeductible'", TextView.class);
    target.mTextTotalCopay = Utils.findRequiredViewAsType(source, R.id.txt_total_copay, "field 'mTextTotalCopay'", TextView.class);
    target.mTextTotalPaidByPlan = Utils.findRequiredViewAsType(source, R.id.txt_total_paid_by_plan, "field 'mTextTotalPaidByPlan'", TextView.class);
    target.mTextMemberResponsibility = Utils.findRequiredViewAsType(source, R.id.txt_member_responsblity, "field 'mTextMemberResponsibility'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    // Looked up once as a plain View because it serves as both a field and a click source;
    // castView then checks it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_view_annual_deductable, "field 'btnAnnualDeductable' and method 'clicked'");
    target.btnAnnualDeductable = Utils.castView(view, R.id.btn_view_annual_deductable, "field 'btnAnnualDeductable'", Button.class);
    view7f0a00a4 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not run clicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicked(clicked);
      }
    });
    target.txtLegalDisclaimer = Utils.findRequiredViewAsType(source, R.id.text_tax_summary, "field 'txtLegalDisclaimer'", TextView.class);
    target.mTextTaxQuestions = Utils.findRequiredViewAsType(source, R.id.text_tax_questions, "field 'mTextTaxQuestions'", TextView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.mTxtSummary = Utils.findRequiredViewAsType(source, R.id.txt_this_summary, "field 'mTxtSummary'", TextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.inner_container, "field 'dataLayout'", RelativeLayout.class);
    target.mTextViewNoData = Utils.findRequiredViewAsType(source, R.id.text_view_no_data, "field 'mTextViewNoData'", TextView.class);
    // The claims button has no field, only a listener, so it is kept just in view7f0a00a5.
    view = Utils.findRequiredView(source, R.id.btn_view_individual_claims, "method 'clicked'");
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaxYearSummaryFragment target = this.target;
    // A second unbind fails with IllegalStateException rather than touching fields that may be
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMemberName = null;
    target.mTextMemberNumber = null;
    target.mTextTotalCharges = null;
    target.mTextTotalNotCoverded = null;
    target.mTextTotalCoverdedCharges = null;
    target.mTextTotalDeductible = null;
    target.mTextTotalCopay = null;
    target.mTextTotalPaidByPlan = null;
    target.mTextMemberResponsibility = null;
    target.mProgressBar = null;
    target.btnAnnualDeductable = null;
    target.txtLegalDisclaimer = null;
    target.mTextTaxQuestions = null;
    target.txtYear = null;
    target.mTxtSummary = null;
    target.dataLayout = null;
    target.mTextViewNoData = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // the fragment.
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}
