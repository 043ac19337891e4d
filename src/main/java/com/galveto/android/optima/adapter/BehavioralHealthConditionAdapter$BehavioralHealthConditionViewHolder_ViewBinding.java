/*
 * Connects the single check box of a behavioral health condition row to the holder's txtKey field
 * and releases it on unbind. The constructor finds the view by id inside the row. unbind nulls the
 * field and the target, and a second unbind call throws.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.BehavioralHealthConditionAdapter.BehavioralHealthConditionViewHolder;

public class BehavioralHealthConditionAdapter$BehavioralHealthConditionViewHolder_ViewBinding implements Unbinder {
  private BehavioralHealthConditionViewHolder target;

  @UiThread
  public BehavioralHealthConditionAdapter$BehavioralHealthConditionViewHolder_ViewBinding(BehavioralHealthConditionViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if txt_key is missing or is not a CheckBox.
    target.txtKey = Utils.findRequiredViewAsType(source, R.id.txt_key, "field 'txtKey'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehavioralHealthConditionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtKey = null;
  }
}
