/*
 * Wires PharmacyInfoFragment to its inflated layout, and unbind later undoes all of it. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It also
 * attaches click listeners that forward to the fragment's click method. The two view fields keep
 * the clickable views so their listeners can be removed again on unbind.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class PharmacyInfoFragment_ViewBinding implements Unbinder {
  private PharmacyInfoFragment target;

  private View view2131361945;

  private View view2131363122;

  public PharmacyInfoFragment_ViewBinding(final PharmacyInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mTextHeadl = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'mTextHeadl'", TextView.class);
    target.textHours = Utils.findRequiredViewAsType(source, R.id.text_hours, "field 'textHours'", TextView.class);
    target.txtMls = Utils.findRequiredViewAsType(source, R.id.text_mi, "field 'txtMls'", TextView.class);
    target.ivPharmacyMap = Utils.findRequiredViewAsType(source, R.id.iv_pharmacy_map, "field 'ivPharmacyMap'", ImageView.class);
    // A required lookup, so a layout without this id fails here at bind time rather than at the
    // first click.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'click'");
    view2131361945 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to click, so one quick
    // double tap does not start two transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_getdirections, "method 'click'");
    view2131363122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PharmacyInfoFragment target = this.target;
    // unbind can run only once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextHeadl = null;
    target.textHours = null;
    target.txtMls = null;
    target.ivPharmacyMap = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    view2131361945.setOnClickListener(null);
    view2131361945 = null;
    view2131363122.setOnClickListener(null);
    view2131363122 = null;
  }
}
