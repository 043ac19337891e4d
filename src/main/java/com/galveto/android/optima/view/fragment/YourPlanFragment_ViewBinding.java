/*
 * Binds YourPlanFragment's five view fields and wires the two tab layouts and the copay label to
 * the fragment's onClick. Each clickable view is also kept in its own field so unbind can remove
 * its listener. DebouncingOnClickListener ignores a click that arrives while the previous one is
 * still pending. findRequiredView throws when an id is absent, and a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class YourPlanFragment_ViewBinding implements Unbinder {
  private YourPlanFragment target;

  private View view7f0a03a4;

  private View view7f0a039f;

  private View view7f0a0518;

  @UiThread
  public YourPlanFragment_ViewBinding(final YourPlanFragment target, View source) {
    this.target = target;

    View view;
    target.mTextMemberDetails = Utils.findRequiredViewAsType(source, R.id.tv_member_details, "field 'mTextMemberDetails'", TextView.class);
    target.mTextMemberOverView = Utils.findRequiredViewAsType(source, R.id.tv_overview, "field 'mTextMemberOverView'", TextView.class);
    // findRequiredView and castView are separate steps so the same view can be kept for unbinding
    // and also cast for the typed field.
    view = Utils.findRequiredView(source, R.id.rl_overview, "field 'rlOverview' and method 'onClick'");
    target.rlOverview = Utils.castView(view, R.id.rl_overview, "field 'rlOverview'", RelativeLayout.class);
    view7f0a03a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_details, "field 'rlMemberDetails' and method 'onClick'");
    target.rlMemberDetails = Utils.castView(view, R.id.rl_member_details, "field 'rlMemberDetails'", RelativeLayout.class);
    view7f0a039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copay_coinsurance, "field 'mTextCopayCoinsurance' and method 'onClick'");
    target.mTextCopayCoinsurance = Utils.castView(view, R.id.txt_copay_coinsurance, "field 'mTextCopayCoinsurance'", TextView.class);
    view7f0a0518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YourPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMemberDetails = null;
    target.mTextMemberOverView = null;
    target.rlOverview = null;
    target.rlMemberDetails = null;
    target.mTextCopayCoinsurance = null;

    // Listeners are removed as well as fields cleared, so the views no longer hold a reference
    // back to the fragment.
    view7f0a03a4.setOnClickListener(null);
    view7f0a03a4 = null;
    view7f0a039f.setOnClickListener(null);
    view7f0a039f = null;
    view7f0a0518.setOnClickListener(null);
    view7f0a0518 = null;
  }
}
