/*
 * Connects ViewAuthorizationFragment's annotated fields to views in its inflated layout and routes
 * clicks on the toggle to onClickListener; unbind reverses this once and nulls the fields.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ViewAuthorizationFragment_ViewBinding implements Unbinder {
  private ViewAuthorizationFragment target;

  /**
   * Kept so that unbind can remove the click listener it set on the toggle.
   */
  private View view7f0a046c;

  @UiThread
  public ViewAuthorizationFragment_ViewBinding(ViewAuthorizationFragment target, View source) {
    this.target = target;

    View view;
    target.mViewAuth = Utils.findRequiredViewAsType(source, R.id.rv_view_authorization, "field 'mViewAuth'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    // Looked up once as a plain View because it serves both the field and the click binding;
    // castView then checks that it is a ToggleButton.
    view = Utils.findRequiredView(source, R.id.toggleAuth, "field 'toggleBtnAuth' and method 'onClickListener'");
    target.toggleBtnAuth = Utils.castView(view, R.id.toggleAuth, "field 'toggleBtnAuth'", ToggleButton.class);
    view7f0a046c = view;
    // The debouncing listener filters rapid repeat clicks before passing one on to
    // onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAuthorizationFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewAuth = null;
    target.mProgressBar = null;
    target.toggleBtnAuth = null;

    view7f0a046c.setOnClickListener(null);
    view7f0a046c = null;
  }
}
