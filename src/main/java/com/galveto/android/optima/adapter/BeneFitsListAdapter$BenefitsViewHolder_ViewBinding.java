/*
 * Binds the key and value text views of a benefits detail row to the holder's fields, and clears
 * them on unbind.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class BeneFitsListAdapter$BenefitsViewHolder_ViewBinding implements Unbinder {
  private BeneFitsListAdapter.BenefitsViewHolder target;

  @UiThread
  public BeneFitsListAdapter$BenefitsViewHolder_ViewBinding(
      BeneFitsListAdapter.BenefitsViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a source view missing txt_key or txt_value stops construction
    // with an exception.
    target.txtKey = Utils.findRequiredViewAsType(source, R.id.txt_key, "field 'txtKey'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeneFitsListAdapter.BenefitsViewHolder target = this.target;
    // unbind works only once, because the first call sets target to null and every later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtKey = null;
    target.txtValue = null;
  }
}
