/*
 * Wires the seven views of one medical claim row into a MedicalClaimsViewHolder, then releases
 * them on unbind. The constructor looks each view up by id in the row's root view and stores it in
 * the matching holder field. unbind nulls those same fields, and it works once per binding: a
 * second call finds target already null and throws.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MedicalClaimsAdapter$MedicalClaimsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; a null value marks the binding as released.
   */
  private MedicalClaimsAdapter.MedicalClaimsViewHolder target;

  @UiThread
  public MedicalClaimsAdapter$MedicalClaimsViewHolder_ViewBinding(
      MedicalClaimsAdapter.MedicalClaimsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // layout or the view has another type. A layout change that drops or retypes a view therefore
    // fails here, when the row is bound.
    target.mTextMedicalId = Utils.findRequiredViewAsType(source, R.id.txt_medical_id, "field 'mTextMedicalId'", TextView.class);
    target.mTextMedicalServiceDate = Utils.findRequiredViewAsType(source, R.id.txt_medical_service_date, "field 'mTextMedicalServiceDate'", TextView.class);
    target.mTextMedicalServiceStatus = Utils.findRequiredViewAsType(source, R.id.txt_medical_service_status, "field 'mTextMedicalServiceStatus'", TextView.class);
    target.mTextMedicalServicePracticeName = Utils.findRequiredViewAsType(source, R.id.txt_medical_service_practice_name, "field 'mTextMedicalServicePracticeName'", TextView.class);
    target.mTextMedicalServiceProviderName = Utils.findRequiredViewAsType(source, R.id.txt_medical_service_provider_name, "field 'mTextMedicalServiceProviderName'", TextView.class);
    target.mTextMedicalServiceEob = Utils.findRequiredViewAsType(source, R.id.txt_medical_service_eob, "field 'mTextMedicalServiceEob'", TextView.class);
    target.relContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'relContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalClaimsAdapter.MedicalClaimsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the check above instead of
    // running again.
    this.target = null;

    target.mTextMedicalId = null;
    target.mTextMedicalServiceDate = null;
    target.mTextMedicalServiceStatus = null;
    target.mTextMedicalServicePracticeName = null;
    target.mTextMedicalServiceProviderName = null;
    target.mTextMedicalServiceEob = null;
    target.relContainer = null;
  }
}
