/*
 * Links the member-name TextView inside a row view to the field of a MemberIdViewHolder and later
 * clears it again. The constructor looks the view up by id and throws if it is missing or has the
 * wrong type, and unbind may run only once.
 */
package com.galveto.android.optima.adapter.memberid_card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MemberIdViewIdCardAdapter$MemberIdViewHolder_ViewBinding implements Unbinder {
  private MemberIdViewIdCardAdapter.MemberIdViewHolder target;

  @UiThread
  public MemberIdViewIdCardAdapter$MemberIdViewHolder_ViewBinding(
      MemberIdViewIdCardAdapter.MemberIdViewHolder target, View source) {
    this.target = target;

    target.txtMemberName = Utils.findRequiredViewAsType(source, R.id.txtvw_vmember_title, "field 'txtMemberName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberIdViewIdCardAdapter.MemberIdViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMemberName = null;
  }
}
