/*
 * Finds the fragment's WebView and PDFView by id when constructed and clears both fields when
 * unbound.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.galveto.android.optima.R;

public class PlanDocPdfFragment_ViewBinding implements Unbinder {
  private PlanDocPdfFragment target;

  public PlanDocPdfFragment_ViewBinding(PlanDocPdfFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PlanDocPdfFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pdfView = null;
  }
}
