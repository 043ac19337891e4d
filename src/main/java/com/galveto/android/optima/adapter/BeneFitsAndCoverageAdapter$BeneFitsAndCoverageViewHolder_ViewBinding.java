/*
 * Binds the three views of a benefits-and-coverage row to the view holder's fields, then clears
 * them again. The constructor looks each view up by id in the source view and stores it on the
 * holder. unbind() may be called only once, and afterwards the holder's three view fields are
 * null.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class BeneFitsAndCoverageAdapter$BeneFitsAndCoverageViewHolder_ViewBinding implements Unbinder {
  private BeneFitsAndCoverageAdapter.BeneFitsAndCoverageViewHolder target;

  @UiThread
  public BeneFitsAndCoverageAdapter$BeneFitsAndCoverageViewHolder_ViewBinding(
      BeneFitsAndCoverageAdapter.BeneFitsAndCoverageViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without txt_benefits_title, img_benefits or img_next
    // makes construction fail instead of leaving a null field.
    target.mTextBenfitsandCoverageTitle = Utils.findRequiredViewAsType(source, R.id.txt_benefits_title, "field 'mTextBenfitsandCoverageTitle'", TextView.class);
    target.mImageforBenefits = Utils.findRequiredViewAsType(source, R.id.img_benefits, "field 'mImageforBenefits'", ImageView.class);
    target.mImageforNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'mImageforNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeneFitsAndCoverageAdapter.BeneFitsAndCoverageViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so the same binding must not be
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBenfitsandCoverageTitle = null;
    target.mImageforBenefits = null;
    target.mImageforNext = null;
  }
}
