/*
 * Finds each of the fragment's twelve views by id in the inflated layout, assigns it to the
 * matching field, and sets those fields back to null on unbind.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ProviderFilterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private ProviderFilterFragment target;

  public ProviderFilterFragment_ViewBinding(ProviderFilterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_grp_day_time_preference, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButtonNext = Utils.findRequiredViewAsType(source, R.id.rbtn_next_available_fil, "field 'mRadioButtonNext'", RadioButton.class);
    target.mRadioButtonPickData = Utils.findRequiredViewAsType(source, R.id.rbtn_pick_date_fil, "field 'mRadioButtonPickData'", RadioButton.class);
    target.mRadioGenderGroup = Utils.findRequiredViewAsType(source, R.id.radio_grp_gender_preference, "field 'mRadioGenderGroup'", RadioGroup.class);
    target.mRadioAny = Utils.findRequiredViewAsType(source, R.id.rbtn_any, "field 'mRadioAny'", RadioButton.class);
    target.mRadioButtonMale = Utils.findRequiredViewAsType(source, R.id.rbtn_male, "field 'mRadioButtonMale'", RadioButton.class);
    target.mRadioButtonFemale = Utils.findRequiredViewAsType(source, R.id.rbtn_female, "field 'mRadioButtonFemale'", RadioButton.class);
    target.spinStates = Utils.findRequiredViewAsType(source, R.id.spinner_states, "field 'spinStates'", Spinner.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSumbit'", Button.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_preference_filter, "field 'mDatePicker'", DatePicker.class);
    target.spinLanguage = Utils.findRequiredViewAsType(source, R.id.spinner_language, "field 'spinLanguage'", Spinner.class);
  }

  @Override
  public void unbind() {
    ProviderFilterFragment target = this.target;
    // A second unbind throws rather than clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old view hierarchy.
    target.mRadioGroup = null;
    target.mRadioButtonNext = null;
    target.mRadioButtonPickData = null;
    target.mRadioGenderGroup = null;
    target.mRadioAny = null;
    target.mRadioButtonMale = null;
    target.mRadioButtonFemale = null;
    target.spinStates = null;
    target.btnSumbit = null;
    target.btnReset = null;
    target.mDatePicker = null;
    target.spinLanguage = null;
  }
}
