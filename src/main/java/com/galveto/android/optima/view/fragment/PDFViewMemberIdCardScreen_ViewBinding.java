/*
 * Butter Knife view binding for PDFViewMemberIdCardScreen. The constructor finds the required
 * PDFView in the inflated source view and stores it on the target, and unbind later clears that
 * reference.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.galveto.android.optima.R;

public class PDFViewMemberIdCardScreen_ViewBinding implements Unbinder {
  private PDFViewMemberIdCardScreen target;

  public PDFViewMemberIdCardScreen_ViewBinding(PDFViewMemberIdCardScreen target,
      View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PDFViewMemberIdCardScreen target = this.target;
    // Because the target is nulled on the first call, a second unbind on the same binding throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
