/*
 * Binds ViewClaimsFragment's list and progress bar to views in its inflated layout and fills its
 * string field from the layout's resources; unbind clears the two views exactly once.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ViewClaimsFragment_ViewBinding implements Unbinder {
  private ViewClaimsFragment target;

  @UiThread
  public ViewClaimsFragment_ViewBinding(ViewClaimsFragment target, View source) {
    this.target = target;

    target.mViewClaims = Utils.findRequiredViewAsType(source, R.id.rv_view_claims, "field 'mViewClaims'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    // The string is read once, when binding happens, and unbind leaves it in place because only
    // the views are nulled.
    Context context = source.getContext();
    target.individualClaim = context.getResources().getString(R.string.view_individual_claims);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewClaimsFragment target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewClaims = null;
    target.mProgressBar = null;
  }
}
