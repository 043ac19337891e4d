/*
 * Connects ForgotUserNameNewActivity's annotated fields to views under a root view and sends
 * back-icon clicks to onBackImagePressed; unbind undoes this. The constructor finds each required
 * view by id and casts it. Only the back icon gets a listener: a debouncing one, kept in
 * view7f0a01ff so unbind can detach it. unbind may run only once.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ForgotUserNameNewActivity_ViewBinding implements Unbinder {
  private ForgotUserNameNewActivity target;

  private View view7f0a01ff;

  @UiThread
  public ForgotUserNameNewActivity_ViewBinding(ForgotUserNameNewActivity target) {
    // Uses the decor view as root, so setContentView must already have run, as it has in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotUserNameNewActivity_ViewBinding(final ForgotUserNameNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the layout lacks the id or the view has
    // another type.
    target.mForGotUserNameContainer = Utils.findRequiredViewAsType(source, R.id.fl_forgot_username_container, "field 'mForGotUserNameContainer'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_back, "field 'mToolBarImageBack' and method 'onBackImagePressed'");
    target.mToolBarImageBack = Utils.castView(view, R.id.img_toolbar_back, "field 'mToolBarImageBack'", ImageView.class);
    view7f0a01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImagePressed();
      }
    });
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_toolbar_profile, "field 'imgProfile'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotUserNameNewActivity target = this.target;
    // A second call throws. After the first call the target's bound fields are null and must not
    // be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForGotUserNameContainer = null;
    target.mToolbar = null;
    target.mToolBarImageBack = null;
    target.imgProfile = null;
    target.mTxtTitle = null;

    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
  }
}
