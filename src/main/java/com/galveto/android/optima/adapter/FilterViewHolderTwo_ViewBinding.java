/*
 * Assigns a FilterViewHolderTwo's tick image and name text from the row view by id, failing if
 * either view is missing or of the wrong type; unbind nulls both fields.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class FilterViewHolderTwo_ViewBinding implements Unbinder {
  private FilterViewHolderTwo target;

  public FilterViewHolderTwo_ViewBinding(FilterViewHolderTwo target, View source) {
    this.target = target;

    target.mImageFilterTick = Utils.findRequiredViewAsType(source, R.id.img_filter_tick, "field 'mImageFilterTick'", ImageView.class);
    target.mFilterTextName = Utils.findRequiredViewAsType(source, R.id.txt_filter_name, "field 'mFilterTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterViewHolderTwo target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageFilterTick = null;
    target.mFilterTextName = null;
  }
}
