/*
 * Assigns five views of a claim row to ViewClaimHolder fields: member name, member number, profile
 * picture, primary label and profile initial. unbind sets them all back to null. Every lookup is
 * required, so a missing id or a view of the wrong type makes the constructor fail.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ViewClaimAdapter$ViewClaimHolder_ViewBinding implements Unbinder {
  private ViewClaimAdapter.ViewClaimHolder target;

  public ViewClaimAdapter$ViewClaimHolder_ViewBinding(ViewClaimAdapter.ViewClaimHolder target,
      View source) {
    this.target = target;

    target.mTextMemberName = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_member_name, "field 'mTextMemberName'", TextView.class);
    target.mTextMemberNumber = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_member_number, "field 'mTextMemberNumber'", TextView.class);
    target.mProfilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'mProfilePic'", ImageView.class);
    target.mPrimaryView = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_primary, "field 'mPrimaryView'", TextView.class);
    target.mProfilwInitial = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_profile_initial, "field 'mProfilwInitial'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewClaimAdapter.ViewClaimHolder target = this.target;
    // target is nulled first, so the check above makes any repeated unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMemberName = null;
    target.mTextMemberNumber = null;
    target.mProfilePic = null;
    target.mPrimaryView = null;
    target.mProfilwInitial = null;
  }
}
