/*
 * Wires PediatricProfileQuestion to its layout. The constructor finds each required view by id and
 * stores it on the matching field of the target. For the eight radio buttons and two buttons, it
 * also attaches a listener that calls the target's handler. Each view given a listener is kept in
 * a field here so that unbind can detach it. unbind clears every field it set on the target and
 * may run only once.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class PediatricProfileQuestion_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
   */
  private PediatricProfileQuestion target;

  /**
   * Views whose listeners unbind must remove. The four radio groups and the weight field get no
   * listener here and are not kept.
   */
  private View view7f0a0339;

  private View view7f0a032f;

  private View view7f0a033e;

  private View view7f0a0334;

  private View view7f0a0337;

  private View view7f0a032d;

  private View view7f0a033d;

  private View view7f0a0333;

  private View view7f0a0083;

  private View view7f0a008d;

  public PediatricProfileQuestion_ViewBinding(final PediatricProfileQuestion target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type. Layout changes must therefore keep these ids and types.
    target.mEdtWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'mEdtWeight'", EditText.class);
    target.mRadImmunization = Utils.findRequiredViewAsType(source, R.id.radio_immunization, "field 'mRadImmunization'", RadioGroup.class);
    target.mRadSmokeExp = Utils.findRequiredViewAsType(source, R.id.radio_smokeexp, "field 'mRadSmokeExp'", RadioGroup.class);
    target.mRadChildOut = Utils.findRequiredViewAsType(source, R.id.radio_childoutside, "field 'mRadChildOut'", RadioGroup.class);
    target.mRadSibling = Utils.findRequiredViewAsType(source, R.id.radio_sibling, "field 'mRadSibling'", RadioGroup.class);
    // For views that are both fields and click targets, one lookup serves both: findRequiredView,
    // then castView to the field's type.
    view = Utils.findRequiredView(source, R.id.rad_yes_immunization, "field 'mRadYesImmunization' and method 'onImmunizationYesClick'");
    target.mRadYesImmunization = Utils.castView(view, R.id.rad_yes_immunization, "field 'mRadYesImmunization'", RadioButton.class);
    view7f0a0339 = view;
    // DebouncingOnClickListener filters rapid repeat clicks. A RadioButton toggles itself before
    // its click listener runs, so the fragment's validation sees the new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImmunizationYesClick();
      }
    });
    // onImmunizationNoClick shows the last-shot button, which is bound further down. All bindings
    // finish in this constructor before any click can arrive.
    view = Utils.findRequiredView(source, R.id.rad_no_immunization, "field 'mRadNoImmunization' and method 'onImmunizationNoClick'");
    target.mRadNoImmunization = Utils.castView(view, R.id.rad_no_immunization, "field 'mRadNoImmunization'", RadioButton.class);
    view7f0a032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImmunizationNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_yes_smokeexp, "field 'mRadYesSmokeExp' and method 'onSmokeClick'");
    target.mRadYesSmokeExp = Utils.castView(view, R.id.rad_yes_smokeexp, "field 'mRadYesSmokeExp'", RadioButton.class);
    view7f0a033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmokeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_smokeexp, "field 'mRadNoSmokeexp' and method 'onSmokeNoClick'");
    target.mRadNoSmokeexp = Utils.castView(view, R.id.rad_no_smokeexp, "field 'mRadNoSmokeexp'", RadioButton.class);
    view7f0a0334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmokeNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_yes_childoutside, "field 'mRadYesChildExp' and method 'onChildcareClick'");
    target.mRadYesChildExp = Utils.castView(view, R.id.rad_yes_childoutside, "field 'mRadYesChildExp'", RadioButton.class);
    view7f0a0337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildcareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_childoutside, "field 'mRadNoChildExp' and method 'onChildcareNoClick'");
    target.mRadNoChildExp = Utils.castView(view, R.id.rad_no_childoutside, "field 'mRadNoChildExp'", RadioButton.class);
    view7f0a032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildcareNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_yes_sibling, "field 'mRadYesSibling' and method 'onSiblingClick'");
    target.mRadYesSibling = Utils.castView(view, R.id.rad_yes_sibling, "field 'mRadYesSibling'", RadioButton.class);
    view7f0a033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiblingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_sibling, "field 'mRadNoSibling' and method 'onSiblingNoClick'");
    target.mRadNoSibling = Utils.castView(view, R.id.rad_no_sibling, "field 'mRadNoSibling'", RadioButton.class);
    view7f0a0333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiblingNoClick();
      }
    });
    // Continue gets a listener even while disabled. A disabled view delivers no clicks, so
    // onContinueClick runs only after enableDisableCntBtnClick enables it.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'onContinueClick'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    // The last-shot button opens the date picker through onlastShotClick.
    view = Utils.findRequiredView(source, R.id.btn_lastshot, "field 'btnLastShot' and method 'onlastShotClick'");
    target.btnLastShot = Utils.castView(view, R.id.btn_lastshot, "field 'btnLastShot'", Button.class);
    view7f0a008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlastShotClick();
      }
    });
  }

  @Override
  public void unbind() {
    PediatricProfileQuestion target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the view tree.
    target.mEdtWeight = null;
    target.mRadImmunization = null;
    target.mRadSmokeExp = null;
    target.mRadChildOut = null;
    target.mRadSibling = null;
    target.mRadYesImmunization = null;
    target.mRadNoImmunization = null;
    target.mRadYesSmokeExp = null;
    target.mRadNoSmokeexp = null;
    target.mRadYesChildExp = null;
    target.mRadNoChildExp = null;
    target.mRadYesSibling = null;
    target.mRadNoSibling = null;
    target.mBtnContinue = null;
    target.btnLastShot = null;

    // Listeners are removed before the references are dropped, so no view keeps the target alive
    // through its anonymous listener.
    view7f0a0339.setOnClickListener(null);
    view7f0a0339 = null;
    view7f0a032f.setOnClickListener(null);
    view7f0a032f = null;
    view7f0a033e.setOnClickListener(null);
    view7f0a033e = null;
    view7f0a0334.setOnClickListener(null);
    view7f0a0334 = null;
    view7f0a0337.setOnClickListener(null);
    view7f0a0337 = null;
    view7f0a032d.setOnClickListener(null);
    view7f0a032d = null;
    view7f0a033d.setOnClickListener(null);
    view7f0a033d = null;
    view7f0a0333.setOnClickListener(null);
    view7f0a0333 = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
    view7f0a008d.setOnClickListener(null);
    view7f0a008d = null;
  }
}
