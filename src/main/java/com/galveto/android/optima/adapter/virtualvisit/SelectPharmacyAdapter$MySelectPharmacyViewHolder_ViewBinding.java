/*
 * Looks up six views of a pharmacy row by id and stores them in the row holder's fields, then
 * clears them on unbind. Construction fails with an exception if any id is missing or points to a
 * view of the wrong class. unbind nulls every field and can run only once: after the first call
 * target is null, so a second call throws IllegalStateException.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class SelectPharmacyAdapter$MySelectPharmacyViewHolder_ViewBinding implements Unbinder {
  private SelectPharmacyAdapter.MySelectPharmacyViewHolder target;

  @UiThread
  public SelectPharmacyAdapter$MySelectPharmacyViewHolder_ViewBinding(
      SelectPharmacyAdapter.MySelectPharmacyViewHolder target, View source) {
    this.target = target;

    target.mTextHead = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'mTextHead'", TextView.class);
    target.mTextMi = Utils.findRequiredViewAsType(source, R.id.text_mi, "field 'mTextMi'", TextView.class);
    target.mImageNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'mImageNext'", ImageView.class);
    target.mTextHours = Utils.findRequiredViewAsType(source, R.id.text_hours, "field 'mTextHours'", TextView.class);
    target.mTextStoreHoursTime = Utils.findRequiredViewAsType(source, R.id.store_hours_time, "field 'mTextStoreHoursTime'", TextView.class);
    // The field name's spelling is kept here exactly as the holder declares it, since the binding
    // assigns to that field.
    target.mTextPahrmacyHoursTime = Utils.findRequiredViewAsType(source, R.id.pharmacy_hours_time, "field 'mTextPahrmacyHoursTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPharmacyAdapter.MySelectPharmacyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextHead = null;
    target.mTextMi = null;
    target.mImageNext = null;
    target.mTextHours = null;
    target.mTextStoreHoursTime = null;
    target.mTextPahrmacyHoursTime = null;
  }
}
