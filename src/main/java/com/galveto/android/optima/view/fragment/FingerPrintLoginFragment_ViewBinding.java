/*
 * Connects a fingerprint-login fragment to its inflated layout. The constructor looks up two
 * required views by id, stores them in the fragment's fields and sends their clicks to the
 * fragment's single onClick handler. unbind later reverses all of it.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class FingerPrintLoginFragment_ViewBinding implements Unbinder {
  private FingerPrintLoginFragment target;

  /**
   * Kept here so unbind can still detach the click listener after the fragment's field has been
   * cleared.
   */
  private View btnFpLoginView;

  private View txtFpNotNowView;

  public FingerPrintLoginFragment_ViewBinding(final FingerPrintLoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_fp_login, "field 'mBtnFingerPrintLogin' and method 'onClick'");
    target.mBtnFingerPrintLogin = Utils.castView(view, R.id.btn_fp_login, "field 'mBtnFingerPrintLogin'", Button.class);
    btnFpLoginView = view;
    // Both views share target.onClick, so the handler has to tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fp_not_now, "field 'mTxtConfirmationMsg' and method 'onClick'");
    target.mTxtConfirmationMsg = Utils.castView(view, R.id.txt_fp_not_now, "field 'mTxtConfirmationMsg'", TextView.class);
    txtFpNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FingerPrintLoginFragment target = this.target;
    // A second unbind call fails here instead of passing silently, because target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnFingerPrintLogin = null;
    target.mTxtConfirmationMsg = null;

    btnFpLoginView.setOnClickListener(null);
    btnFpLoginView = null;
    txtFpNotNowView.setOnClickListener(null);
    txtFpNotNowView = null;
  }
}
