/*
 * Binds the pharmacy row holder's three TextView fields to views found by id in the row and clears
 * them on unbind. The constructor does the binding, so unbind follows it, at most once.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class SearchPharmacyAdapter$SearchPharmacyViewHolder_ViewBinding implements Unbinder {
  private SearchPharmacyAdapter.SearchPharmacyViewHolder target;

  public SearchPharmacyAdapter$SearchPharmacyViewHolder_ViewBinding(
      SearchPharmacyAdapter.SearchPharmacyViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'mTitle'", TextView.class);
    target.mTextMi = Utils.findRequiredViewAsType(source, R.id.text_mi, "field 'mTextMi'", TextView.class);
    target.mTextStoreTime = Utils.findRequiredViewAsType(source, R.id.store_hours_full, "field 'mTextStoreTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPharmacyAdapter.SearchPharmacyViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTextMi = null;
    target.mTextStoreTime = null;
  }
}
