/*
 * ButterKnife binding for ForgotUsernameSecurityActivity. The constructor finds each annotated
 * view in the inflated layout, assigns it to the fragment's field and routes finish-button clicks
 * to clicks. unbind nulls those fields and detaches the click listener.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.R;

public class ForgotUsernameSecurityActivity_ViewBinding implements Unbinder {
  private ForgotUsernameSecurityActivity target;

  /**
   * Kept so that unbind can remove the click listener from the finish button.
   */
  private View view2823;

  public ForgotUsernameSecurityActivity_ViewBinding(ForgotUsernameSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when a required view is missing or has
    // another type.
    target.mSpinnerSelection = Utils.findRequiredViewAsType(source, R.id.spinnerCustom, "field 'mSpinnerSelection'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'clicks'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    view2823 = view;
    // Debounced, so rapid repeat taps do not all reach clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEdtPassword'", EditText.class);
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.inputlay_password, "field 'mInputPassword'", TextInputLayout.class);
    target.mprogressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mprogressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ForgotUsernameSecurityActivity target = this.target;
    // A second unbind fails at once. Target is cleared first, so the binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerSelection = null;
    target.mBtnFinish = null;
    target.mEdtPassword = null;
    target.mInputPassword = null;
    target.mprogressBar = null;

    view2823.setOnClickListener(null);
    view2823 = null;
  }
}
