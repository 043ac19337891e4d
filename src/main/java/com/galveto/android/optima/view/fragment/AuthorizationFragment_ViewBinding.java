/*
 * Attaches AuthorizationFragment's bound fields to views found under a root view, routes
 * filter-button clicks to onClickEvent, and loads the two authorization strings. unbind later
 * clears every view reference and the click listener. The find helpers fail at construction when a
 * required view is missing or has the wrong type. unbind throws on a second call, because the
 * first call nulls target.
 */
package com.galveto.android.optima.view.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galveto.android.optima.R;

public class AuthorizationFragment_ViewBinding implements Unbinder {
  private AuthorizationFragment target;

  /**
   * Keeps the filter button so unbind can remove its click listener.
   */
  private View view7f0a0185;

  public AuthorizationFragment_ViewBinding(final AuthorizationFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_authorization, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click binding, hence the combined description used
    // in error messages.
    view = Utils.findRequiredView(source, R.id.fab_filter, "field 'fabFilter' and method 'onClickEvent'");
    target.fabFilter = Utils.castView(view, R.id.fab_filter, "field 'fabFilter'", FloatingActionButton.class);
    view7f0a0185 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the filter
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    target.toggleBtnAuth = Utils.findRequiredViewAsType(source, R.id.toggleAuth, "field 'toggleBtnAuth'", ToggleButton.class);
    target.allowAccessLayout = Utils.findRequiredViewAsType(source, R.id.rl_allow_desc, "field 'allowAccessLayout'", RelativeLayout.class);
    target.mAccessContent = Utils.findRequiredViewAsType(source, R.id.access_content, "field 'mAccessContent'", TextView.class);
    target.noContentTextView = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContentTextView'", TextView.class);

    // Strings are resolved from the source view's context.
    Resources res = source.getContext().getResources();
    target.parentAuthorization = res.getString(R.string.parent_authorization);
    target.spuseAuthorization = res.getString(R.string.spouse_authorization);
  }

  @Override
  public void unbind() {
    AuthorizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call hits the exception
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.fabFilter = null;
    target.mProgressBar = null;
    target.toggleBtnAuth = null;
    target.allowAccessLayout = null;
    target.mAccessContent = null;
    target.noContentTextView = null;

    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
  }
}
