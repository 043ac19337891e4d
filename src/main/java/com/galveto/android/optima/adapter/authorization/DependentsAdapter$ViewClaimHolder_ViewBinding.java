/*
 * Connects a DependentsAdapter row holder to its views: the member name and number texts, the
 * profile image, the primary label and the initials text. The constructor finds each view by id
 * and checks its type, throwing if one is missing or of another class. unbind sets the holder's
 * fields and its own target to null, and it may be called only once.
 */
package com.galveto.android.optima.adapter.authorization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class DependentsAdapter$ViewClaimHolder_ViewBinding implements Unbinder {
  private DependentsAdapter.ViewClaimHolder target;

  @UiThread
  public DependentsAdapter$ViewClaimHolder_ViewBinding(DependentsAdapter.ViewClaimHolder target,
      View source) {
    this.target = target;

    target.mTextMemberName = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_member_name, "field 'mTextMemberName'", TextView.class);
    target.mTextMemberNumber = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_member_number, "field 'mTextMemberNumber'", TextView.class);
    target.mProfilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'mProfilePic'", ImageView.class);
    target.mPrimaryView = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_primary, "field 'mPrimaryView'", TextView.class);
    // The initials text and the profile image share one slot in the row; the adapter shows one and
    // hides the other.
    target.mProfilwInitial = Utils.findRequiredViewAsType(source, R.id.txt_view_claims_profile_initial, "field 'mProfilwInitial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DependentsAdapter.ViewClaimHolder target = this.target;
    // Throws on a repeat call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMemberName = null;
    target.mTextMemberNumber = null;
    target.mProfilePic = null;
    target.mPrimaryView = null;
    target.mProfilwInitial = null;
  }
}
