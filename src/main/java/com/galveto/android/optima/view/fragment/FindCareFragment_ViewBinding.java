/*
 * Binds FindCareFragment's recycler view field to the view with id rcvw_plan_doc in the given
 * layout, failing if that view is absent, and nulls the field again on unbind.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class FindCareFragment_ViewBinding implements Unbinder {
  private FindCareFragment target;

  public FindCareFragment_ViewBinding(FindCareFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcvw_plan_doc, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindCareFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
