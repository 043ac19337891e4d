/*
 * Binds SearchResultsFragment's views from its inflated layout and removes those bindings again.
 * The constructor looks up the list, search button, root layout and load-more button by id, stores
 * them in the fragment's fields, and gives both buttons debounced click listeners that forward to
 * the fragment's onClick. unbind clears those fields and listeners and may run only once.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galveto.android.optima.R;

public class SearchResultsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind throws IllegalStateException.
   */
  private SearchResultsFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View fabSearchView;

  private View loadMoreView;

  public SearchResultsFragment_ViewBinding(final SearchResultsFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when a view is missing or has the wrong type, and the
    // description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_search, "field 'fabSearch' and method 'onClick'");
    target.fabSearch = Utils.castView(view, R.id.fab_search, "field 'fabSearch'", FloatingActionButton.class);
    fabSearchView = view;
    // DebouncingOnClickListener drops a click that follows another click too quickly, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relMain = Utils.findRequiredViewAsType(source, R.id.relay_main, "field 'relMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.load_more, "field 'loadMore' and method 'onClick'");
    target.loadMore = Utils.castView(view, R.id.load_more, "field 'loadMore'", Button.class);
    loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fabSearch = null;
    target.relMain = null;
    target.loadMore = null;

    // Removing the listeners keeps the views from calling into a fragment that is no longer bound.
    fabSearchView.setOnClickListener(null);
    fabSearchView = null;
    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
  }
}
