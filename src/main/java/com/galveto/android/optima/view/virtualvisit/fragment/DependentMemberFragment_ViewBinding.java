/*
 * Binds the rvProvider RecyclerView into the fragment's rvLocation field and clears it again on
 * unbind.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class DependentMemberFragment_ViewBinding implements Unbinder {
  private DependentMemberFragment target;

  public DependentMemberFragment_ViewBinding(DependentMemberFragment target, View source) {
    this.target = target;

    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvProvider, "field 'rvLocation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null by then.
    DependentMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLocation = null;
  }
}
