/*
 * Connects the fragment's annotated view fields and its click handler to views found in the
 * inflated layout. The constructor looks up each required view, casts it into the matching field
 * on the target, and gives the five clickable views a DebouncingOnClickListener that forwards to
 * onClickListener. Each clickable view is also kept in a field of its own so that unbind can
 * detach its listener. unbind clears the target's view fields and all listeners, and it may be
 * called only once.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class FilterAuthorizationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private FilterAuthorizationFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener. The four fields below do the
   * same for the other clickable views.
   */
  private View view7f0a0238;

  private View view7f0a023d;

  private View view7f0a017d;

  private View view7f0a017e;

  private View view7f0a007e;

  @UiThread
  public FilterAuthorizationFragment_ViewBinding(final FilterAuthorizationFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes the lookup fail, and the quoted text names the
    // field in that error message.
    target.recyclerViewFilterByPerson = Utils.findRequiredViewAsType(source, R.id.recycler_view_byPerson, "field 'recyclerViewFilterByPerson'", RecyclerView.class);
    target.recyclerViewFilterByStatus = Utils.findRequiredViewAsType(source, R.id.recycler_view_byStatus, "field 'recyclerViewFilterByStatus'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_from_date_picker, "field 'fromDatePicker' and method 'onClickListener'");
    target.fromDatePicker = Utils.castView(view, R.id.iv_from_date_picker, "field 'fromDatePicker'", ImageView.class);
    view7f0a0238 = view;
    // Rapid repeat taps are dropped by the debouncing listener. The clicked view is passed on so
    // that onClickListener can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_date_picker, "field 'toDatePicker' and method 'onClickListener'");
    target.toDatePicker = Utils.castView(view, R.id.iv_to_date_picker, "field 'toDatePicker'", ImageView.class);
    view7f0a023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_from, "field 'editTextFromDate' and method 'onClickListener'");
    target.editTextFromDate = Utils.castView(view, R.id.et_search_from, "field 'editTextFromDate'", EditText.class);
    view7f0a017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_to, "field 'editTextToDate' and method 'onClickListener'");
    target.editTextToDate = Utils.castView(view, R.id.et_search_to, "field 'editTextToDate'", EditText.class);
    view7f0a017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    // The apply button has no field on the target and is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_apply_filter, "method 'onClickListener'");
    view7f0a007e = view;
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
    FilterAuthorizationFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is released first, so the binding no longer holds the fragment.
    this.target = null;

    target.recyclerViewFilterByPerson = null;
    target.recyclerViewFilterByStatus = null;
    target.fromDatePicker = null;
    target.toDatePicker = null;
    target.editTextFromDate = null;
    target.editTextToDate = null;
    target.mProgressBar = null;

    // Removing the listeners drops the anonymous classes' references to the target fragment.
    view7f0a0238.setOnClickListener(null);
    view7f0a0238 = null;
    view7f0a023d.setOnClickListener(null);
    view7f0a023d = null;
    view7f0a017d.setOnClickListener(null);
    view7f0a017d = null;
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
  }
}
