/*
 * Binds AuthorizationDetailsFragment's view fields for ButterKnife. The constructor looks up each
 * of the thirteen views by id inside the inflated layout and assigns it to the matching field, and
 * unbind sets every one back to null. ButterKnife.bind in the fragment's onCreateView returns this
 * object as the Unbinder that onDestroyView later calls.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class AuthorizationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the bindings as already cleared.
   */
  private AuthorizationDetailsFragment target;

  public AuthorizationDetailsFragment_ViewBinding(AuthorizationDetailsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field description is used in that error message.
    target.txtMemberName = Utils.findRequiredViewAsType(source, R.id.value_member, "field 'txtMemberName'", TextView.class);
    target.txtMemberId = Utils.findRequiredViewAsType(source, R.id.value_member_id, "field 'txtMemberId'", TextView.class);
    target.txtAuthNumber = Utils.findRequiredViewAsType(source, R.id.value_auth_no, "field 'txtAuthNumber'", TextView.class);
    target.txtEffectiveDate = Utils.findRequiredViewAsType(source, R.id.value_effective_date, "field 'txtEffectiveDate'", TextView.class);
    target.txtLiabiType = Utils.findRequiredViewAsType(source, R.id.value_liabi_type, "field 'txtLiabiType'", TextView.class);
    target.txtExpirationDate = Utils.findRequiredViewAsType(source, R.id.value_expiration_date, "field 'txtExpirationDate'", TextView.class);
    target.txtReferredTo = Utils.findRequiredViewAsType(source, R.id.value_referred_to, "field 'txtReferredTo'", TextView.class);
    target.txtReferredPrac = Utils.findRequiredViewAsType(source, R.id.value_referred_prac, "field 'txtReferredPrac'", TextView.class);
    target.txtReferredBy = Utils.findRequiredViewAsType(source, R.id.value_referred_by, "field 'txtReferredBy'", TextView.class);
    target.txtAuthVisits = Utils.findRequiredViewAsType(source, R.id.value_no_of_auth_visits, "field 'txtAuthVisits'", TextView.class);
    target.txtClaimedVisits = Utils.findRequiredViewAsType(source, R.id.value_no_of_claims_visits, "field 'txtClaimedVisits'", TextView.class);
    target.txtAnyQueries = Utils.findRequiredViewAsType(source, R.id.tv_any_queries, "field 'txtAnyQueries'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AuthorizationDetailsFragment target = this.target;
    // A second unbind fails loudly here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared, so this binding no longer
    // holds the fragment once unbind returns.
    this.target = null;

    target.txtMemberName = null;
    target.txtMemberId = null;
    target.txtAuthNumber = null;
    target.txtEffectiveDate = null;
    target.txtLiabiType = null;
    target.txtExpirationDate = null;
    target.txtReferredTo = null;
    target.txtReferredPrac = null;
    target.txtReferredBy = null;
    target.txtAuthVisits = null;
    target.txtClaimedVisits = null;
    target.txtAnyQueries = null;
    target.mProgressBar = null;
  }
}
