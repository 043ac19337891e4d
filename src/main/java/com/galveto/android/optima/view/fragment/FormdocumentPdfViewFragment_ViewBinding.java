/*
 * Looks up the fragment's WebView, PDFView and progress bar by id in the inflated layout, failing
 * if a required view is missing or of the wrong type, and clears those fields on unbind.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.galveto.android.optima.R;

public class FormdocumentPdfViewFragment_ViewBinding implements Unbinder {
  private FormdocumentPdfViewFragment target;

  public FormdocumentPdfViewFragment_ViewBinding(FormdocumentPdfViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FormdocumentPdfViewFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pdfView = null;
    target.mProgressBar = null;
  }
}
