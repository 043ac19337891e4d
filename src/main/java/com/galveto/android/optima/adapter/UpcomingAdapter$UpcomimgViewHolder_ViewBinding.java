/*
 * Assigns UpcomimgViewHolder's two text fields from the txt_name and visit_time views of a row,
 * and clears them again on unbind. Both lookups are required, so the constructor fails at once if
 * either view is absent or is not a TextView.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class UpcomingAdapter$UpcomimgViewHolder_ViewBinding implements Unbinder {
  private UpcomingAdapter.UpcomimgViewHolder target;

  public UpcomingAdapter$UpcomimgViewHolder_ViewBinding(
      UpcomingAdapter.UpcomimgViewHolder target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTextName'", TextView.class);
    target.mTextVisitTime = Utils.findRequiredViewAsType(source, R.id.visit_time, "field 'mTextVisitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UpcomingAdapter.UpcomimgViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mTextVisitTime = null;
  }
}
