/*
 * Fills the string fields of DashboardFragment from the resources of a context; no views are
 * bound, so there is nothing to release.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.galveto.android.optima.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  @Deprecated
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    // Takes only the Context from the view and delegates to the Context constructor.
    this(target, source.getContext());
  }

  public DashboardFragment_ViewBinding(DashboardFragment target, Context context) {
    Resources res = context.getResources();
    target.mPrivacyPolicy = res.getString(R.string.privacy_policy);
    target.mLegalNotice = res.getString(R.string.legal_notice);
    target.healthSavings = res.getString(R.string.item_health_savings);
    target.healthReimbursement = res.getString(R.string.item_health_reimbursement);
    target.mdliveWebTitle = res.getString(R.string.mdlive_web_title);
  }

  /**
   * Empty because only strings were assigned; they stay set on the target.
   */
  @Override
  public void unbind() {
  }
}
