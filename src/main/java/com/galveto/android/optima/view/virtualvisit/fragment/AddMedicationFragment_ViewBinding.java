/*
 * Attaches AddMedicationFragment's views from an inflated layout and wires its click handlers. The
 * constructor looks up each required view by id and casts it into the fragment's field. For the
 * name, dose and button views it also installs a debouncing listener that calls the fragment's
 * handler, and keeps the view so unbind can later remove that listener. unbind clears the target,
 * the fields and the listeners, and a second call throws IllegalStateException.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class AddMedicationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private AddMedicationFragment target;

  /**
   * These view references are held only so unbind can remove their click listeners.
   */
  private View view7f0a04b1;

  private View view7f0a017b;

  private View view7f0a007b;

  @UiThread
  public AddMedicationFragment_ViewBinding(final AddMedicationFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_medicationName, "field 'tvMedicationName' and method 'searchMedication'");
    target.tvMedicationName = Utils.castView(view, R.id.tv_medicationName, "field 'tvMedicationName'", TextView.class);
    view7f0a04b1 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchMedication();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_medication_dose, "field 'etMedicationDose' and method 'addMedication'");
    target.etMedicationDose = Utils.castView(view, R.id.et_medication_dose, "field 'etMedicationDose'", EditText.class);
    view7f0a017b = view;
    // The dose field is routed to addMedication with itself as argument, and that method has no
    // case for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMedication(p0);
      }
    });
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_add_medication, "field 'btnAddMedication' and method 'addMedication'");
    target.btnAddMedication = Utils.castView(view, R.id.btn_add_medication, "field 'btnAddMedication'", Button.class);
    view7f0a007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMedication(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMedicationFragment target = this.target;
    // unbind may run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicationName = null;
    target.etMedicationDose = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.btnAddMedication = null;

    // Removing the listeners drops their references to the fragment held through target.
    view7f0a04b1.setOnClickListener(null);
    view7f0a04b1 = null;
    view7f0a017b.setOnClickListener(null);
    view7f0a017b = null;
    view7f0a007b.setOnClickListener(null);
    view7f0a007b = null;
  }
}
