/*
 * Wires PaymentInformationFragment's bound fields and click handler to views in an inflated
 * layout, and releases them again. The constructor finds each view by id in source, stores it in
 * the matching target field, and routes btn_upload_order clicks to onClickListener. unbind nulls
 * those fields and detaches the click listener, and may be called only once.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class PaymentInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private PaymentInformationFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View btnContinueView;

  public PaymentInformationFragment_ViewBinding(final PaymentInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_upload_order, "field 'btnContinue' and method 'onClickListener'");
    target.btnContinue = Utils.castView(view, R.id.btn_upload_order, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls
    // onClickListener and starts tokenizing only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // Each lookup also casts to the given type and throws when the view is missing or of a
    // different type.
    target.mEditMedicationName = Utils.findRequiredViewAsType(source, R.id.edt_medication_name, "field 'mEditMedicationName'", EditText.class);
    target.edtMonth = Utils.findRequiredViewAsType(source, R.id.edt_month, "field 'edtMonth'", Spinner.class);
    target.edtYear = Utils.findRequiredViewAsType(source, R.id.edt_year, "field 'edtYear'", Spinner.class);
    target.edtAddress1 = Utils.findRequiredViewAsType(source, R.id.edt_address1, "field 'edtAddress1'", EditText.class);
    target.edtAddress2 = Utils.findRequiredViewAsType(source, R.id.edt_address2, "field 'edtAddress2'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.txt_total_value, "field 'txtTotalValue'", TextView.class);
    target.txtDosage = Utils.findRequiredViewAsType(source, R.id.txt_dosage, "field 'txtDosage'", TextView.class);
    target.edtZipCode = Utils.findRequiredViewAsType(source, R.id.edt_zip_code, "field 'edtZipCode'", EditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", Spinner.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_card, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentInformationFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.mEditMedicationName = null;
    target.edtMonth = null;
    target.edtYear = null;
    target.edtAddress1 = null;
    target.edtAddress2 = null;
    target.edtCity = null;
    target.txtTotalValue = null;
    target.txtDosage = null;
    target.edtZipCode = null;
    target.edtState = null;
    target.mWebView = null;

    // Removes the listener so the button no longer calls into the unbound fragment.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
