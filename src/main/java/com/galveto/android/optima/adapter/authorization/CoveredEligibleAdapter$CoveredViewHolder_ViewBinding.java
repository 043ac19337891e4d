/*
 * Looks up the five text views of a CoveredEligibleAdapter row holder by id in the row view and
 * assigns them to the holder's fields, and unbind later nulls them. Each lookup must find a
 * TextView, or the constructor throws. unbind runs once; a second call throws because the target
 * reference is cleared first.
 */
package com.galveto.android.optima.adapter.authorization;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class CoveredEligibleAdapter$CoveredViewHolder_ViewBinding implements Unbinder {
  private CoveredEligibleAdapter.CoveredViewHolder target;

  @UiThread
  public CoveredEligibleAdapter$CoveredViewHolder_ViewBinding(
      CoveredEligibleAdapter.CoveredViewHolder target, View source) {
    this.target = target;

    target.txtMemberName = Utils.findRequiredViewAsType(source, R.id.value_member_name, "field 'txtMemberName'", TextView.class);
    target.txtMemberId = Utils.findRequiredViewAsType(source, R.id.value_memberId, "field 'txtMemberId'", TextView.class);
    target.txtDob = Utils.findRequiredViewAsType(source, R.id.value_dob, "field 'txtDob'", TextView.class);
    // Two views share the effective-date row: tv_effective_date holds the label and
    // value_effective_date holds the date.
    target.txtEffectiveDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'txtEffectiveDateLabel'", TextView.class);
    target.txtEffectiveDate = Utils.findRequiredViewAsType(source, R.id.value_effective_date, "field 'txtEffectiveDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoveredEligibleAdapter.CoveredViewHolder target = this.target;
    // Fails on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMemberName = null;
    target.txtMemberId = null;
    target.txtDob = null;
    target.txtEffectiveDateLabel = null;
    target.txtEffectiveDate = null;
  }
}
