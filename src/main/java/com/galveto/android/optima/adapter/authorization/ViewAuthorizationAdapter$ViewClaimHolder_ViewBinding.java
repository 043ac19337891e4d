/*
 * Fills the five view fields of a ViewClaimHolder from the row view in the constructor, and nulls
 * them again in unbind. Unbind works once per binding object.
 */
package com.galveto.android.optima.adapter.authorization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ViewAuthorizationAdapter$ViewClaimHolder_ViewBinding implements Unbinder {
  private ViewAuthorizationAdapter.ViewClaimHolder target;

  public ViewAuthorizationAdapter$ViewClaimHolder_ViewBinding(
      ViewAuthorizationAdapter.ViewClaimHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.mTextMemberName = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_member_name, "field 'mTextMemberName'", TextView.class);
    target.mTextMemberNumber = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_member_number, "field 'mTextMemberNumber'", TextView.class);
    target.mProfilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'mProfilePic'", ImageView.class);
    target.mPrimaryView = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_primary, "field 'mPrimaryView'", TextView.class);
    target.mProfilwInitial = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_profile_initial, "field 'mProfilwInitial'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewAuthorizationAdapter.ViewClaimHolder target = this.target;
    // target is set to null below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMemberName = null;
    target.mTextMemberNumber = null;
    target.mProfilePic = null;
    target.mPrimaryView = null;
    target.mProfilwInitial = null;
  }
}
