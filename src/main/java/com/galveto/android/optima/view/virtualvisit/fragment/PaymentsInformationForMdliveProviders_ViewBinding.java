/*
 * Connects a PaymentsInformationForMdliveProviders instance to its inflated layout. The
 * constructor looks up four TextViews by id and stores them on the target. It then wires the add
 * image and the continue button to the target's one onClickForALL handler, which receives the
 * clicked view. unbind reverses all of this and may be called only once.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class PaymentsInformationForMdliveProviders_ViewBinding implements Unbinder {
  private PaymentsInformationForMdliveProviders target;

  private View view7f0a01d2;

  private View view7f0a0083;

  public PaymentsInformationForMdliveProviders_ViewBinding(
      final PaymentsInformationForMdliveProviders target, View source) {
    this.target = target;

    View view;
    target.mCardVisaNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_visa_number, "field 'mCardVisaNumber'", TextView.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.txt_total_value, "field 'txtTotalValue'", TextView.class);
    target.txtDosage = Utils.findRequiredViewAsType(source, R.id.txt_dosage, "field 'txtDosage'", TextView.class);
    target.mCardMonthYear = Utils.findRequiredViewAsType(source, R.id.txt_card_month_year, "field 'mCardMonthYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClickForALL'");
    view7f0a01d2 = view;
    // DebouncingOnClickListener filters rapid repeat clicks. Both listeners pass the clicked view
    // through because they share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForALL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClickForALL'");
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForALL(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentsInformationForMdliveProviders target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardVisaNumber = null;
    target.txtTotalValue = null;
    target.txtDosage = null;
    target.mCardMonthYear = null;

    // The listeners are detached before the references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    view7f0a01d2.setOnClickListener(null);
    view7f0a01d2 = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
  }
}
