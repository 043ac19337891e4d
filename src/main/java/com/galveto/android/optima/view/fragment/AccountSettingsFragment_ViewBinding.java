/*
 * Wires AccountSettingsFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the fragment's fields, and loads the two string fields from the
 * layout's resources. The five clickable views get debouncing listeners that all call
 * onClickEvent, which switches on the view id. Those views are also held in this object's own
 * fields so unbind can detach their listeners and clear every reference; unbind may run only once.
 */
package com.galveto.android.optima.view.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class AccountSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private AccountSettingsFragment target;

  private View view7f0a00fd;

  private View view7f0a00e8;

  private View view7f0a00dd;

  private View view7f0a00d8;

  private View view7f0a00c8;

  @UiThread
  public AccountSettingsFragment_ViewBinding(final AccountSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so a
    // missing view is caught at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.txt_terms_condition, "field 'mTermAndCondtions' and method 'onClickEvent'");
    target.mTermAndCondtions = Utils.castView(view, R.id.txt_terms_condition, "field 'mTermAndCondtions'", TextView.class);
    view7f0a00fd = view;
    // The debouncing listener ignores further clicks until the re-enable it posts has run, so a
    // fast double tap calls onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_document_delivery, "field 'relDocuDel' and method 'onClickEvent'");
    target.relDocuDel = Utils.castView(view, R.id.rl_document_delivery, "field 'relDocuDel'", RelativeLayout.class);
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "field 'privacyPolicy' and method 'onClickEvent'");
    target.privacyPolicy = Utils.castView(view, R.id.rl_privacy_policy, "field 'privacyPolicy'", RelativeLayout.class);
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // These views have no click handler, so they are only looked up and cast, and nothing here has
    // to be detached for them.
    target.touchIdLayout = Utils.findRequiredViewAsType(source, R.id.rl_touch_id, "field 'touchIdLayout'", RelativeLayout.class);
    target.toggleTouchId = Utils.findRequiredViewAsType(source, R.id.toggle_touch_id, "field 'toggleTouchId'", ToggleButton.class);
    target.togglePassCode = Utils.findRequiredViewAsType(source, R.id.toggle_passcode, "field 'togglePassCode'", ToggleButton.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.signout_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mTextVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'mTextVersion'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    // The terms-of-service and sign-out rows have no field in the fragment; only the listener is
    // attached and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_terms_of_service, "method 'onClickEvent'");
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_out, "method 'onClickEvent'");
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Resolved through the inflated view's context, so the strings follow that context's
    // configuration.
    Resources res = source.getContext().getResources();
    target.mPrivacyPolicy = res.getString(R.string.privacy_policy);
    target.mTermsOfService = res.getString(R.string.terms_of_service);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTermAndCondtions = null;
    target.relDocuDel = null;
    target.privacyPolicy = null;
    target.touchIdLayout = null;
    target.toggleTouchId = null;
    target.togglePassCode = null;
    target.mProgressBar = null;
    target.mTextVersion = null;
    target.parentLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
  }
}
