/*
 * Wires a FilterClaimsFragment to its inflated layout. The constructor finds each required view by
 * id in source, casts it and assigns it to the matching fragment field. It attaches click
 * listeners to the two date icons, the two date fields, four containers and the apply button.
 * Those clickable views are also kept in the view7f0a fields so that unbind can detach their
 * listeners. unbind must follow the constructor and may run only once; afterwards every bound
 * fragment field is null.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class FilterClaimsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; a null value marks the bindings as already
   * cleared.
   */
  private FilterClaimsFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can remove it;
   * views bound without a listener are not kept here.
   */
  private View view7f0a0080;

  private View view7f0a0084;

  private View view7f0a00e8;

  private View view7f0a00e9;

  private View view7f0a015c;

  private View view7f0a015e;

  private View view7f0a015f;

  private View view7f0a0160;

  private View view7f0a0068;

  public FilterClaimsFragment_ViewBinding(final FilterClaimsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, with the quoted description in
    // the message, so a layout missing any of these views fails here rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_from_date_picker, "field 'fromDatePicker' and method 'onClickListener'");
    target.fromDatePicker = Utils.castView(view, R.id.iv_from_date_picker, "field 'fromDatePicker'", ImageView.class);
    view7f0a0080 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind clears it; DebouncingOnClickListener drops repeat clicks that arrive before it
    // re-arms and passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The two date icons and the two date text fields all route to target.onClickListener, which
    // has to tell them apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_to_date_picker, "field 'toDatePicker' and method 'onClickListener'");
    target.toDatePicker = Utils.castView(view, R.id.iv_to_date_picker, "field 'toDatePicker'", ImageView.class);
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_from, "field 'editTextFromDate' and method 'onClickListener'");
    target.editTextFromDate = Utils.castView(view, R.id.et_search_from, "field 'editTextFromDate'", EditText.class);
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_to, "field 'editTextToDate' and method 'onClickListener'");
    target.editTextToDate = Utils.castView(view, R.id.et_search_to, "field 'editTextToDate'", EditText.class);
    view7f0a00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The four containers and the apply button route to target.onClick instead, again
    // distinguished only by the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_first, "field 'mFirstContainer' and method 'onClick'");
    target.mFirstContainer = Utils.castView(view, R.id.rl_first, "field 'mFirstContainer'", RelativeLayout.class);
    view7f0a015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_second, "field 'mSecondContainer' and method 'onClick'");
    target.mSecondContainer = Utils.castView(view, R.id.rl_second, "field 'mSecondContainer'", RelativeLayout.class);
    view7f0a015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_third, "field 'mThirdContainer' and method 'onClick'");
    target.mThirdContainer = Utils.castView(view, R.id.rl_third, "field 'mThirdContainer'", RelativeLayout.class);
    view7f0a015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fourth, "field 'mFourthContainer' and method 'onClick'");
    target.mFourthContainer = Utils.castView(view, R.id.rl_fourth, "field 'mFourthContainer'", RelativeLayout.class);
    view7f0a0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so no reference to
    // them is kept for unbind.
    target.mClaimsPaid = Utils.findRequiredViewAsType(source, R.id.txt_claims_paid, "field 'mClaimsPaid'", TextView.class);
    target.mClaimsDenied = Utils.findRequiredViewAsType(source, R.id.txt_claims_denied, "field 'mClaimsDenied'", TextView.class);
    target.mClaimsInProcess = Utils.findRequiredViewAsType(source, R.id.txt_claims_inprocess, "field 'mClaimsInProcess'", TextView.class);
    target.mClaimsApproved = Utils.findRequiredViewAsType(source, R.id.txt_claims_approved, "field 'mClaimsApproved'", TextView.class);
    target.recyclerViewFilterByPerson = Utils.findRequiredViewAsType(source, R.id.recycler_view_byPerson, "field 'recyclerViewFilterByPerson'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_filter_apply, "field 'btnFilterApply' and method 'onClick'");
    target.btnFilterApply = Utils.castView(view, R.id.btn_filter_apply, "field 'btnFilterApply'", Button.class);
    view7f0a0068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.filterByPerson = Utils.findRequiredViewAsType(source, R.id.rel_filters_byPerson, "field 'filterByPerson'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FilterClaimsFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its view is torn down.
    target.fromDatePicker = null;
    target.toDatePicker = null;
    target.editTextFromDate = null;
    target.editTextToDate = null;
    target.mFirstContainer = null;
    target.mSecondContainer = null;
    target.mThirdContainer = null;
    target.mFourthContainer = null;
    target.mClaimsPaid = null;
    target.mClaimsDenied = null;
    target.mClaimsInProcess = null;
    target.mClaimsApproved = null;
    target.recyclerViewFilterByPerson = null;
    target.mProgressBar = null;
    target.btnFilterApply = null;
    target.filterByPerson = null;

    // Each listener references the fragment, so it is removed first; the view field is then nulled
    // so this binding holds no views either.
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a015c.setOnClickListener(null);
    view7f0a015c = null;
    view7f0a015e.setOnClickListener(null);
    view7f0a015e = null;
    view7f0a015f.setOnClickListener(null);
    view7f0a015f = null;
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;
  }
}
