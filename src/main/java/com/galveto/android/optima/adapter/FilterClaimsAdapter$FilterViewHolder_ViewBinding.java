/*
 * Wires a FilterClaimsAdapter row holder to its layout. The constructor looks up the tick image
 * and the name text by id and assigns them to the holder's fields, failing if either view is
 * missing or of the wrong type, and unbind clears both fields.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class FilterClaimsAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private FilterClaimsAdapter.FilterViewHolder target;

  public FilterClaimsAdapter$FilterViewHolder_ViewBinding(FilterClaimsAdapter.FilterViewHolder target,
      View source) {
    this.target = target;

    target.mImageFilterTick = Utils.findRequiredViewAsType(source, R.id.img_filter_tick, "field 'mImageFilterTick'", ImageView.class);
    target.mFilterTextName = Utils.findRequiredViewAsType(source, R.id.txt_filter_name, "field 'mFilterTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterClaimsAdapter.FilterViewHolder target = this.target;
    // A second unbind throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageFilterTick = null;
    target.mFilterTextName = null;
  }
}
