/*
 * Connects BehavioralClaimsFragment to its layout. The constructor finds each required view in
 * source, casts it and stores it in the fragment's fields, then routes both clickable views to the
 * fragment's onClick through debouncing listeners and loads the no-data string from resources.
 * unbind reverses this; it may run only once.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galveto.android.optima.R;

public class BehavioralClaimsFragment_ViewBinding implements Unbinder {
  private BehavioralClaimsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the filter FAB.
   */
  private View view7f0a0186;

  /**
   * Kept so that unbind can remove the click listener from the Load More button.
   */
  private View view7f0a0292;

  public BehavioralClaimsFragment_ViewBinding(final BehavioralClaimsFragment target, View source) {
    this.target = target;

    View view;
    target.mBehavioralClaimsRecycler = Utils.findRequiredViewAsType(source, R.id.recyler_behavioral_claims, "field 'mBehavioralClaimsRecycler'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    // The one view serves both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.fab_filter_behavioral, "field 'fabFilterBehavioral' and method 'onClick'");
    target.fabFilterBehavioral = Utils.castView(view, R.id.fab_filter_behavioral, "field 'fabFilterBehavioral'", FloatingActionButton.class);
    view7f0a0186 = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_more, "field 'loadMore' and method 'onClick'");
    target.loadMore = Utils.castView(view, R.id.load_more, "field 'loadMore'", Button.class);
    view7f0a0292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.noContentTextView = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContentTextView'", TextView.class);

    // The string is read from the resources of the view's context, giving the same value
    // @BindString declares.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.noDataAvailable = res.getString(R.string.no_data_available);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehavioralClaimsFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks on these views see that the layout is
    // gone.
    target.mBehavioralClaimsRecycler = null;
    target.mProgressBar = null;
    target.fabFilterBehavioral = null;
    target.loadMore = null;
    target.noContentTextView = null;

    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
    view7f0a0292.setOnClickListener(null);
    view7f0a0292 = null;
  }
}
