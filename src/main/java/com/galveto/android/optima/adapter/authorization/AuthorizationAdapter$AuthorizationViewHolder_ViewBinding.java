/*
 * Binds the six view fields of an AuthorizationAdapter row holder to views found by id under a
 * given root, and clears them again. The constructor looks up each required view and casts it to
 * the declared type. unbind nulls the fields and the stored target, so it can run only once per
 * binding.
 */
package com.galveto.android.optima.adapter.authorization;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class AuthorizationAdapter$AuthorizationViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the holder's fields. It is set to null by the first unbind, which
   * marks the binding as cleared.
   */
  private AuthorizationAdapter.AuthorizationViewHolder target;

  @UiThread
  public AuthorizationAdapter$AuthorizationViewHolder_ViewBinding(
      AuthorizationAdapter.AuthorizationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'mParentView'", CardView.class);
    target.txtAuthorizationNo = Utils.findRequiredViewAsType(source, R.id.value_authorization_no, "field 'txtAuthorizationNo'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.value_status, "field 'txtStatus'", TextView.class);
    target.txtReferredTo = Utils.findRequiredViewAsType(source, R.id.value_referred_to, "field 'txtReferredTo'", TextView.class);
    target.txtReferredBy = Utils.findRequiredViewAsType(source, R.id.value_referred_by, "field 'txtReferredBy'", TextView.class);
    target.txtEffectiveDate = Utils.findRequiredViewAsType(source, R.id.value_effective_date, "field 'txtEffectiveDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationAdapter.AuthorizationViewHolder target = this.target;
    // A second unbind call fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above trips on any later call.
    this.target = null;

    target.mParentView = null;
    target.txtAuthorizationNo = null;
    target.txtStatus = null;
    target.txtReferredTo = null;
    target.txtReferredBy = null;
    target.txtEffectiveDate = null;
  }
}
