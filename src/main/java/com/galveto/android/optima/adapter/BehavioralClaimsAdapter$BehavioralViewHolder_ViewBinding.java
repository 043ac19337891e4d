/*
 * Connects the five text views of one behavioral claim row to the fields of a
 * BehavioralViewHolder, and later releases them. The constructor looks up each view by resource id
 * inside the row's root view and stores it as a TextView directly in the holder's field. unbind
 * nulls those fields and drops the held target, so the holder no longer references the row's
 * views.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.BehavioralClaimsAdapter.BehavioralViewHolder;

public class BehavioralClaimsAdapter$BehavioralViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private BehavioralViewHolder target;

  @UiThread
  public BehavioralClaimsAdapter$BehavioralViewHolder_ViewBinding(BehavioralViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the quoted field if the id is missing
    // from source, so an incomplete row layout fails when the holder is built, not later in
    // onBindViewHolder.
    target.mTextBehavioralId = Utils.findRequiredViewAsType(source, R.id.txt_behavioral_id, "field 'mTextBehavioralId'", TextView.class);
    target.mTextServiceDate = Utils.findRequiredViewAsType(source, R.id.txt_behavioral_service_date, "field 'mTextServiceDate'", TextView.class);
    target.mTextBehavioralServiceStatus = Utils.findRequiredViewAsType(source, R.id.txt_behavioral_service_status, "field 'mTextBehavioralServiceStatus'", TextView.class);
    target.mTextBehavioralServicePracticeName = Utils.findRequiredViewAsType(source, R.id.txt_behavioral_service_practice_name, "field 'mTextBehavioralServicePracticeName'", TextView.class);
    target.mTextBehavioralServiceProviderName = Utils.findRequiredViewAsType(source, R.id.txt_behavioral_service_provider_name, "field 'mTextBehavioralServiceProviderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehavioralViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a partly completed unbind leaves this
    // binding marked as used.
    this.target = null;

    target.mTextBehavioralId = null;
    target.mTextServiceDate = null;
    target.mTextBehavioralServiceStatus = null;
    target.mTextBehavioralServicePracticeName = null;
    target.mTextBehavioralServiceProviderName = null;
  }
}
