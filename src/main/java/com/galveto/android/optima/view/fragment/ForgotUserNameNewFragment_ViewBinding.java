/*
 * Fills the username-entry fragment's three view fields from its inflated layout, failing if any
 * id is absent or has the wrong widget type. Clears those fields again on unbind.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ForgotUserNameNewFragment_ViewBinding implements Unbinder {
  private ForgotUserNameNewFragment target;

  public ForgotUserNameNewFragment_ViewBinding(ForgotUserNameNewFragment target, View source) {
    this.target = target;

    target.mEdtUserId = Utils.findRequiredViewAsType(source, R.id.edt_member_id, "field 'mEdtUserId'", EditText.class);
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ForgotUserNameNewFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtUserId = null;
    target.mBtnContinue = null;
    target.mProgressBar = null;
  }
}
