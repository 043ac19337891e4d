/*
 * Binds the key, value and whole-row layout views of a discounted-network row to the holder, and
 * nulls all three on unbind. Construction fails if the source view lacks any of the three ids. A
 * second unbind throws because target has already been cleared.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class BeneFitsListAdapterNew$BenefitsViewHolder_ViewBinding implements Unbinder {
  private BeneFitsListAdapterNew.BenefitsViewHolder target;

  @UiThread
  public BeneFitsListAdapterNew$BenefitsViewHolder_ViewBinding(
      BeneFitsListAdapterNew.BenefitsViewHolder target, View source) {
    this.target = target;

    target.txtKey = Utils.findRequiredViewAsType(source, R.id.txt_key, "field 'txtKey'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    target.relWholeLayout = Utils.findRequiredViewAsType(source, R.id.rel_whole, "field 'relWholeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeneFitsListAdapterNew.BenefitsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the guard above.
    this.target = null;

    target.txtKey = null;
    target.txtValue = null;
    target.relWholeLayout = null;
  }
}
