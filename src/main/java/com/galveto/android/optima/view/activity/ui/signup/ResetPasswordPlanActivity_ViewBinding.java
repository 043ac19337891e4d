/*
 * Binds the username TextView of ResetPasswordPlanActivity and copies seven string resources into
 * its fields, following ButterKnife's Unbinder contract.
 */
package com.galveto.android.optima.view.activity.ui.signup;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ResetPasswordPlanActivity_ViewBinding implements Unbinder {
  private ResetPasswordPlanActivity target;

  @UiThread
  public ResetPasswordPlanActivity_ViewBinding(ResetPasswordPlanActivity target) {
    // Binds against the activity window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordPlanActivity_ViewBinding(ResetPasswordPlanActivity target, View source) {
    this.target = target;

    // Throws if tv_username is missing or is not a TextView, naming the field in the message.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'txtUserName'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.passError441 = res.getString(R.string.passErr_441);
    target.restPwd = res.getString(R.string.reset_password);
    target.step3Of4 = res.getString(R.string.step_three_four);
    target.passwordMismatch = res.getString(R.string.pwd_mismatch);
    target.userNameExist = res.getString(R.string.username_exixt);
    target.userNameExists = res.getString(R.string.username_exist);
    target.userNameValid = res.getString(R.string.username_valid);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the view reference is cleared; the copied strings stay on the activity. A second call
    // finds target null and throws.
    ResetPasswordPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUserName = null;
  }
}
