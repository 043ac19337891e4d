/*
 * Looks up the child-question form's views in an inflated layout and stores each one in the
 * matching field of a ChildQuestionFragment. It also wires twelve clickable views to fragment
 * handlers. Every lookup is required, so a missing id or a wrong widget type throws while binding
 * instead of leaving a null field. Each clickable view is also kept in a private field so that
 * unbind can later detach its listener. After unbind the binding holds no references and cannot be
 * used again.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ChildQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ChildQuestionFragment target;

  /**
   * Holds the last-shot button only so unbind can remove its click listener. The other View fields
   * below serve the same purpose for their own views.
   */
  private View lastShotView;

  private View yesImmunizationView;

  private View noImmunizationView;

  private View yesBirthComplicationView;

  private View noBirthComplicationView;

  private View yesSmokeExpView;

  private View noSmokeExpView;

  private View yesChildExpView;

  private View noChildExpView;

  private View yesSiblingView;

  private View noSiblingView;

  private View continueView;

  /**
   * source is the root that is searched by id. Fields and listeners are set in a single pass, so a
   * lookup that fails partway leaves the earlier fields already assigned on the fragment.
   */
  public ChildQuestionFragment_ViewBinding(final ChildQuestionFragment target, View source) {
    this.target = target;

    View view;
    // When the id is absent, findRequiredViewAsType throws IllegalStateException. The quoted
    // description names the field, and it is what appears in that error message.
    target.mEdtWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'mEdtWeight'", EditText.class);
    // A view that also needs a click handler is looked up untyped first. The same reference can
    // then be cast for the fragment field and kept in lastShotView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_lastshot, "field 'mEdtLastShot' and method 'onlastShotClick'");
    target.mEdtLastShot = Utils.castView(view, R.id.btn_lastshot, "field 'mEdtLastShot'", Button.class);
    lastShotView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // re-enable has run. Its flag is shared, so a fast second tap on any other bound view is
    // ignored as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here. The listener therefore keeps
        // the fragment reachable from the view until unbind detaches it.
        target.onlastShotClick();
      }
    });
    target.mEdtBirthCompDesc = Utils.findRequiredViewAsType(source, R.id.edt_birthcomplication, "field 'mEdtBirthCompDesc'", EditText.class);
    target.mSpinDiet = Utils.findRequiredViewAsType(source, R.id.spinner_currentdiet, "field 'mSpinDiet'", Spinner.class);
    // The RadioGroups get no listener. Only their individual buttons report clicks, so the
    // fragment sees each yes or no choice through that button's own handler.
    target.mRadImmunization = Utils.findRequiredViewAsType(source, R.id.radio_immunization, "field 'mRadImmunization'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rad_yes_immunization, "field 'mRadYesImmunization' and method 'onImmunizationYesClick'");
    target.mRadYesImmunization = Utils.castView(view, R.id.rad_yes_immunization, "field 'mRadYesImmunization'", RadioButton.class);
    yesImmunizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImmunizationYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_immunization, "field 'mRadNoImmunization' and method 'onImmunizationNoClick'");
    target.mRadNoImmunization = Utils.castView(view, R.id.rad_no_immunization, "field 'mRadNoImmunization'", RadioButton.class);
    noImmunizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImmunizationNoClick();
      }
    });
    target.mRadBirthComplication = Utils.findRequiredViewAsType(source, R.id.radio_birthcomplication, "field 'mRadBirthComplication'", RadioGroup.class);
    target.mRadSmokeExp = Utils.findRequiredViewAsType(source, R.id.radio_smokeexp, "field 'mRadSmokeExp'", RadioGroup.class);
    target.mRadChildOut = Utils.findRequiredViewAsType(source, R.id.radio_childoutside, "field 'mRadChildOut'", RadioGroup.class);
    target.mRadSibling = Utils.findRequiredViewAsType(source, R.id.radio_sibling, "field 'mRadSibling'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rad_yes_bcalc, "field 'mRadYesBirthComplication' and method 'onBirthComplicationYesClick'");
    target.mRadYesBirthComplication = Utils.castView(view, R.id.rad_yes_bcalc, "field 'mRadYesBirthComplication'", RadioButton.class);
    yesBirthComplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthComplicationYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_bcalc, "field 'mRadNoBirthComplication' and method 'onBirthComplicationNoClick'");
    target.mRadNoBirthComplication = Utils.castView(view, R.id.rad_no_bcalc, "field 'mRadNoBirthComplication'", RadioButton.class);
    noBirthComplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthComplicationNoClick();
      }
    });
    // The yes smoke button calls onSmokeClick and its no counterpart calls onSmokeNoClick. The
    // child-outside and sibling pairs below follow the same yes/no split.
    view = Utils.findRequiredView(source, R.id.rad_yes_smokeexp, "field 'mRadYesSmokeExp' and method 'onSmokeClick'");
    target.mRadYesSmokeExp = Utils.castView(view, R.id.rad_yes_smokeexp, "field 'mRadYesSmokeExp'", RadioButton.class);
    yesSmokeExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmokeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_smokeexp, "field 'mRadNoSmokeexp' and method 'onSmokeNoClick'");
    target.mRadNoSmokeexp = Utils.castView(view, R.id.rad_no_smokeexp, "field 'mRadNoSmokeexp'", RadioButton.class);
    noSmokeExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmokeNoClick();
      }
    });
    // The child-outside buttons are kept in yesChildExpView and noChildExpView and route to the
    // childcare handlers.
    view = Utils.findRequiredView(source, R.id.rad_yes_childoutside, "field 'mRadYesChildExp' and method 'onChildcareClick'");
    target.mRadYesChildExp = Utils.castView(view, R.id.rad_yes_childoutside, "field 'mRadYesChildExp'", RadioButton.class);
    yesChildExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildcareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_childoutside, "field 'mRadNoChildExp' and method 'onChildcareNoClick'");
    target.mRadNoChildExp = Utils.castView(view, R.id.rad_no_childoutside, "field 'mRadNoChildExp'", RadioButton.class);
    noChildExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildcareNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_yes_sibling, "field 'mRadYesSibling' and method 'onSiblingClick'");
    target.mRadYesSibling = Utils.castView(view, R.id.rad_yes_sibling, "field 'mRadYesSibling'", RadioButton.class);
    yesSiblingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiblingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_sibling, "field 'mRadNoSibling' and method 'onSiblingNoClick'");
    target.mRadNoSibling = Utils.castView(view, R.id.rad_no_sibling, "field 'mRadNoSibling'", RadioButton.class);
    noSiblingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiblingNoClick();
      }
    });
    // Continue is the last lookup, so a missing btn_continue id fails only after every other field
    // has already been set.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'onContinueClick'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChildQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means a call that fails partway still counts as
    // unbound.
    this.target = null;

    target.mEdtWeight = null;
    target.mEdtLastShot = null;
    target.mEdtBirthCompDesc = null;
    target.mSpinDiet = null;
    target.mRadImmunization = null;
    target.mRadYesImmunization = null;
    target.mRadNoImmunization = null;
    target.mRadBirthComplication = null;
    target.mRadSmokeExp = null;
    target.mRadChildOut = null;
    target.mRadSibling = null;
    target.mRadYesBirthComplication = null;
    target.mRadNoBirthComplication = null;
    target.mRadYesSmokeExp = null;
    target.mRadNoSmokeexp = null;
    target.mRadYesChildExp = null;
    target.mRadNoChildExp = null;
    target.mRadYesSibling = null;
    target.mRadNoSibling = null;
    target.mBtnContinue = null;

    // Removing each listener is needed because each anonymous listener captured the fragment.
    // Without this, a view that outlives the fragment would keep the fragment alive.
    lastShotView.setOnClickListener(null);
    lastShotView = null;
    yesImmunizationView.setOnClickListener(null);
    yesImmunizationView = null;
    noImmunizationView.setOnClickListener(null);
    noImmunizationView = null;
    yesBirthComplicationView.setOnClickListener(null);
    yesBirthComplicationView = null;
    noBirthComplicationView.setOnClickListener(null);
    noBirthComplicationView = null;
    yesSmokeExpView.setOnClickListener(null);
    yesSmokeExpView = null;
    noSmokeExpView.setOnClickListener(null);
    noSmokeExpView = null;
    yesChildExpView.setOnClickListener(null);
    yesChildExpView = null;
    noChildExpView.setOnClickListener(null);
    noChildExpView = null;
    yesSiblingView.setOnClickListener(null);
    yesSiblingView = null;
    noSiblingView.setOnClickListener(null);
    noSiblingView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
