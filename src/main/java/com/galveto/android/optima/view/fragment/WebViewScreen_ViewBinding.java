/*
 * Binds WebViewScreen's three view fields by id from the inflated layout and clears them on
 * unbind. findRequiredViewAsType throws if a view is missing or of the wrong type. unbind may run
 * only once: a second call finds target already null and throws IllegalStateException.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.galveto.android.optima.R;

public class WebViewScreen_ViewBinding implements Unbinder {
  private WebViewScreen target;

  @UiThread
  public WebViewScreen_ViewBinding(WebViewScreen target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.member_id_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pdfView = null;
    target.mProgressBar = null;
  }
}
