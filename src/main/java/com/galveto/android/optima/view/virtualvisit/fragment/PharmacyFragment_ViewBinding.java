/*
 * Binds PharmacyFragment's continue button and progress bar from the inflated layout. Continue
 * clicks go through a debouncing listener to onClick, which receives the clicked view. unbind,
 * called from the fragment's onDestroyView, clears both fields and detaches the listener. It
 * throws if called twice.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class PharmacyFragment_ViewBinding implements Unbinder {
  private PharmacyFragment target;

  private View view7f0a0083;

  public PharmacyFragment_ViewBinding(final PharmacyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the btnContinue field and the click target.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PharmacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.mProgressBar = null;

    // Detaching the listener removes the view's reference to the target through the anonymous
    // listener.
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
  }
}
