/*
 * Looks up the PDFView and progress bar by id in the inflated layout, failing if either is missing
 * or of the wrong type, and nulls both fields on unbind.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.galveto.android.optima.R;

public class FormdocumentPdfViewNewFragment_ViewBinding implements Unbinder {
  private FormdocumentPdfViewNewFragment target;

  public FormdocumentPdfViewNewFragment_ViewBinding(FormdocumentPdfViewNewFragment target,
      View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FormdocumentPdfViewNewFragment target = this.target;
    // Clearing target first means a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.mProgressBar = null;
  }
}
