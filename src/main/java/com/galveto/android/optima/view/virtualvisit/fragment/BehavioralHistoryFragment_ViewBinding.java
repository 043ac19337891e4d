/*
 * Connects a BehavioralHistoryFragment to the views in its inflated layout and later releases
 * them. The constructor resolves every required view by id into the fragment's typed fields: a
 * spinner, text inputs, three radio groups with their buttons, a nested scroll view, a progress
 * bar and three recycler views. Only two views get click listeners, the hospitalisation input
 * forwarding to onClick and the continue button to onContinueClick, and both are remembered here
 * so unbind can detach them. unbind must follow construction and may run once.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class BehavioralHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeated
   * call.
   */
  private BehavioralHistoryFragment target;

  /**
   * Stored only so unbind can detach the click listener from this input; btnContinueView below
   * serves the same purpose.
   */
  private View edtWhenHospitalisedView;

  private View btnContinueView;

  public BehavioralHistoryFragment_ViewBinding(final BehavioralHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and checks the type in one step, throwing
    // IllegalStateException with the quoted description when the view is missing or of another
    // class.
    target.spinProviderType = Utils.findRequiredViewAsType(source, R.id.spinner_provider_type, "field 'spinProviderType'", Spinner.class);
    target.edtExplanation = Utils.findRequiredViewAsType(source, R.id.ed_explanation, "field 'edtExplanation'", EditText.class);
    // This input is both a field and a click target, so it is looked up as a plain View first,
    // cast for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ed_when_hospitalised, "field 'edtWhenHospitalised' and method 'onClick'");
    target.edtWhenHospitalised = Utils.castView(view, R.id.ed_when_hospitalised, "field 'edtWhenHospitalised'", EditText.class);
    edtWhenHospitalisedView = view;
    // The debouncing listener ignores a click arriving in quick succession after another, so one
    // tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.edtHowLong = Utils.findRequiredViewAsType(source, R.id.ed_how_long, "field 'edtHowLong'", EditText.class);
    target.txtWhen = Utils.findRequiredViewAsType(source, R.id.txt_when, "field 'txtWhen'", TextView.class);
    target.txtHowLong = Utils.findRequiredViewAsType(source, R.id.txt_how_long, "field 'txtHowLong'", TextView.class);
    target.rgBeenHospitalised = Utils.findRequiredViewAsType(source, R.id.radio_grp_been_hospitalised, "field 'rgBeenHospitalised'", RadioGroup.class);
    target.radioBtnNotHospitalised = Utils.findRequiredViewAsType(source, R.id.rbtn_not_hospitalised, "field 'radioBtnNotHospitalised'", RadioButton.class);
    target.radioBtnYesHospitalised = Utils.findRequiredViewAsType(source, R.id.rbtn_yes_hospitalised, "field 'radioBtnYesHospitalised'", RadioButton.class);
    target.rgFamilyBeenHospitalised = Utils.findRequiredViewAsType(source, R.id.radio_grp_family_member_been_hospitalised, "field 'rgFamilyBeenHospitalised'", RadioGroup.class);
    target.radioBtnNotKnownFamilyHospitalised = Utils.findRequiredViewAsType(source, R.id.rbtn_unknown, "field 'radioBtnNotKnownFamilyHospitalised'", RadioButton.class);
    target.radioBtnNotFamilyHospitalised = Utils.findRequiredViewAsType(source, R.id.rbtn_not, "field 'radioBtnNotFamilyHospitalised'", RadioButton.class);
    target.radioBtnYesFamilyHospitalised = Utils.findRequiredViewAsType(source, R.id.rbtn_yes, "field 'radioBtnYesFamilyHospitalised'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onContinueClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    // The scroll view is the AndroidX NestedScrollView, so the fragment's scrollView field must be
    // a type this class can be assigned to.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_getcare_main, "field 'scrollView'", NestedScrollView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.behavioral_health_progress, "field 'mProgress'", ProgressBar.class);
    target.rvBehavioralHealthReasons = Utils.findRequiredViewAsType(source, R.id.recycler_view_behavioral_health_reasons, "field 'rvBehavioralHealthReasons'", RecyclerView.class);
    target.rvBehavioralCondition = Utils.findRequiredViewAsType(source, R.id.recycler_view_behavioral_conditions, "field 'rvBehavioralCondition'", RecyclerView.class);
    target.rvAnyOneDiagnosed = Utils.findRequiredViewAsType(source, R.id.recycler_view_any_one_diagnosed, "field 'rvAnyOneDiagnosed'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BehavioralHistoryFragment target = this.target;
    // Calling unbind again throws here instead of touching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all nineteen view fields lets the fragment outlive its view hierarchy without
    // holding on to it.
    target.spinProviderType = null;
    target.edtExplanation = null;
    target.edtWhenHospitalised = null;
    target.edtHowLong = null;
    target.txtWhen = null;
    target.txtHowLong = null;
    target.rgBeenHospitalised = null;
    target.radioBtnNotHospitalised = null;
    target.radioBtnYesHospitalised = null;
    target.rgFamilyBeenHospitalised = null;
    target.radioBtnNotKnownFamilyHospitalised = null;
    target.radioBtnNotFamilyHospitalised = null;
    target.radioBtnYesFamilyHospitalised = null;
    target.btnContinue = null;
    target.scrollView = null;
    target.mProgress = null;
    target.rvBehavioralHealthReasons = null;
    target.rvBehavioralCondition = null;
    target.rvAnyOneDiagnosed = null;

    // The listeners reference the fragment, so removing them cuts the path from the views back to
    // it.
    edtWhenHospitalisedView.setOnClickListener(null);
    edtWhenHospitalisedView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
