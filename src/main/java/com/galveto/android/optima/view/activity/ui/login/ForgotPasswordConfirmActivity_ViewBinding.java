/*
 * Connects ForgotPasswordConfirmActivity's annotated fields to the inflated layout and its string
 * resource, and can undo that link. The constructor looks up each required view under a root view
 * and casts it. It wraps the next button and the back icon in debouncing listeners that both call
 * target.onClick. unbind clears the fields, detaches those two listeners and may run only once.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ForgotPasswordConfirmActivity_ViewBinding implements Unbinder {
  private ForgotPasswordConfirmActivity target;

  /**
   * Kept only so that unbind can detach the back icon's listener.
   */
  private View view7f0a01ff;

  private View view7f0a009f;

  @UiThread
  public ForgotPasswordConfirmActivity_ViewBinding(ForgotPasswordConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordConfirmActivity_ViewBinding(final ForgotPasswordConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so the layout and the fields must match.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_toolbar_back, "field 'imgBack'", ImageView.class);
    view7f0a01ff = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap starts only
    // one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtSuccessMsg = Utils.findRequiredViewAsType(source, R.id.txt_success_confirmation, "field 'txtSuccessMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_success_next, "field 'btnGoDashboard' and method 'onClick'");
    target.btnGoDashboard = Utils.castView(view, R.id.btn_success_next, "field 'btnGoDashboard'", TextView.class);
    view7f0a009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSuccessStatusLabel = Utils.findRequiredViewAsType(source, R.id.confirm_status, "field 'mSuccessStatusLabel'", RelativeLayout.class);
    Context context = source.getContext();
    // successMessage is read from resources here, so spannableText can use the field directly.
    target.successMessage = context.getResources().getString(R.string.success_message);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordConfirmActivity target = this.target;
    // A second unbind throws here instead of clearing state that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.imgBack = null;
    target.txtSuccessMsg = null;
    target.btnGoDashboard = null;
    target.mSuccessStatusLabel = null;

    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
    view7f0a009f.setOnClickListener(null);
    view7f0a009f = null;
  }
}
