/*
 * Butter Knife binding for PaymentWebviewFragment. It assigns the required WebView and ProgressBar
 * from the inflated view, and unbind nulls both.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class PaymentWebviewFragment_ViewBinding implements Unbinder {
  private PaymentWebviewFragment target;

  public PaymentWebviewFragment_ViewBinding(PaymentWebviewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaymentWebviewFragment target = this.target;
    // A second unbind throws because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
  }
}
