/*
 * Finds the five views of MedicalClaimsFragment in a root view, sets its no_data_available string,
 * and routes clicks on the FAB and the load-more button to its onClick through debouncing
 * listeners. unbind clears those fields, removes both listeners and detaches from the fragment,
 * and it may run only once.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galveto.android.optima.R;

public class MedicalClaimsFragment_ViewBinding implements Unbinder {
  private MedicalClaimsFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View fabClaimsClickView;
  private View loadMoreClickView;

  public MedicalClaimsFragment_ViewBinding(final MedicalClaimsFragment target, View source) {
    this.target = target;

    target.mMediaclClaimsRecycler = Utils.findRequiredViewAsType(source, R.id.recyler_medical_claims, "field 'mMediaclClaimsRecycler'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click, so the message names both. A missing id
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.fab_claims, "field 'fabforClaims' and method 'onClick'");
    target.fabforClaims = Utils.castView(view, R.id.fab_claims, "field 'fabforClaims'", FloatingActionButton.class);
    fabClaimsClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.load_more, "field 'loadMore' and method 'onClick'");
    target.loadMore = Utils.castView(view, R.id.load_more, "field 'loadMore'", Button.class);
    loadMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onClick(view);
      }
    });
    target.noContentTextView = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContentTextView'", TextView.class);

    Context context = source.getContext();
    // The string is resolved once, from the root view's context, at bind time.
    target.noDataAvailable = context.getResources().getString(R.string.no_data_available);

  }

  @Override
  public void unbind() {
    MedicalClaimsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaclClaimsRecycler = null;
    target.fabforClaims = null;
    target.mProgressBar = null;
    target.loadMore = null;
    target.noContentTextView = null;

    // Removing the listeners stops clicks from reaching the fragment after unbind.
    fabClaimsClickView.setOnClickListener(null);
    fabClaimsClickView = null;
    loadMoreClickView.setOnClickListener(null);
    loadMoreClickView = null;
  }
}
