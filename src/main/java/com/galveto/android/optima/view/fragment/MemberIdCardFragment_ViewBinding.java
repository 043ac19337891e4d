/*
 * Binds MemberIdCardFragment's progress bar and ID-card button by id from the inflated layout,
 * failing if either is absent, and clears both on unbind, which can run only once.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MemberIdCardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private MemberIdCardFragment target;

  public MemberIdCardFragment_ViewBinding(MemberIdCardFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    target.idCardButton = Utils.findRequiredViewAsType(source, R.id.id_card_button, "field 'idCardButton'", Button.class);
  }

  @Override
  public void unbind() {
    MemberIdCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.idCardButton = null;
  }
}
