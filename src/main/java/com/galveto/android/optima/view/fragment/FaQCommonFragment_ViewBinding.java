/*
 * Binds FaQCommonFragment's five view fields by id and routes clicks on the two tab layouts to its
 * onClick. unbind clears the fields and removes those click listeners. The two tab views are also
 * kept in their own fields, because unbind still needs them after it has set the fragment's fields
 * to null.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class FaQCommonFragment_ViewBinding implements Unbinder {
  private FaQCommonFragment target;

  private View view7f0a03a4;

  private View view7f0a039f;

  @UiThread
  public FaQCommonFragment_ViewBinding(final FaQCommonFragment target, View source) {
    this.target = target;

    View view;
    target.mTextMemberDetails = Utils.findRequiredViewAsType(source, R.id.tv_member_details, "field 'mTextMemberDetails'", TextView.class);
    target.mTextMemberOverView = Utils.findRequiredViewAsType(source, R.id.tv_overview, "field 'mTextMemberOverView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_overview, "field 'rlOverview' and method 'onClick'");
    target.rlOverview = Utils.castView(view, R.id.rl_overview, "field 'rlOverview'", RelativeLayout.class);
    view7f0a03a4 = view;
    // The library listener drops rapid repeated clicks and forwards the rest to onClick with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_details, "field 'rlMemberDetails' and method 'onClick'");
    target.rlMemberDetails = Utils.castView(view, R.id.rl_member_details, "field 'rlMemberDetails'", RelativeLayout.class);
    view7f0a039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.getRlMemberDetails = Utils.findRequiredViewAsType(source, R.id.container, "field 'getRlMemberDetails'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaQCommonFragment target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMemberDetails = null;
    target.mTextMemberOverView = null;
    target.rlOverview = null;
    target.rlMemberDetails = null;
    target.getRlMemberDetails = null;

    // Removes whatever click listener these views hold at that point, including one the fragment
    // set after binding.
    view7f0a03a4.setOnClickListener(null);
    view7f0a03a4 = null;
    view7f0a039f.setOnClickListener(null);
    view7f0a039f = null;
  }
}
