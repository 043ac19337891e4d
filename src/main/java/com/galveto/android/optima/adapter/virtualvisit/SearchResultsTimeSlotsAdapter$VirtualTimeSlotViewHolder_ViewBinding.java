/*
 * Looks up the six views of a time-slot row by id and stores them in the row holder's fields, then
 * clears them on unbind. The constructor fills every field from the row's view. unbind sets them
 * back to null and works only once: the first call clears target, so a second call finds it null
 * and throws IllegalStateException.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class SearchResultsTimeSlotsAdapter$VirtualTimeSlotViewHolder_ViewBinding implements Unbinder {
  private SearchResultsTimeSlotsAdapter.VirtualTimeSlotViewHolder target;

  @UiThread
  public SearchResultsTimeSlotsAdapter$VirtualTimeSlotViewHolder_ViewBinding(SearchResultsTimeSlotsAdapter.VirtualTimeSlotViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if the view is not of
    // the given class. The quoted field name is used in that error message.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_item_provider_time, "field 'txtTime'", TextView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.layProvider = Utils.findRequiredViewAsType(source, R.id.lay_provider, "field 'layProvider'", LinearLayout.class);
    // The ad-prefixed fields take the ids ending in 1, which belong to the second (phone) row of
    // the same item layout.
    target.adtxtTime = Utils.findRequiredViewAsType(source, R.id.txt_item_provider_time1, "field 'adtxtTime'", TextView.class);
    target.adimgVideo = Utils.findRequiredViewAsType(source, R.id.img_video1, "field 'adimgVideo'", ImageView.class);
    target.adlayProvider = Utils.findRequiredViewAsType(source, R.id.lay_provider1, "field 'adlayProvider'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultsTimeSlotsAdapter.VirtualTimeSlotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.imgVideo = null;
    target.layProvider = null;
    target.adtxtTime = null;
    target.adimgVideo = null;
    target.adlayProvider = null;
  }
}
