/*
 * Connects UpdateOrEditPCPFragment's annotated view fields and its clickForAll handler to the
 * views of the inflated layout passed in as source. The constructor looks up each required view by
 * id, casts it into the matching fragment field and, for each clickable view, installs a listener
 * that forwards to clickForAll. unbind undoes all of this: it clears the fragment's fields,
 * detaches the listeners and drops the stored references, and it may be called only once.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class UpdateOrEditPCPFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private UpdateOrEditPCPFragment target;

  /**
   * This and the eight fields below keep the nine clickable views, so unbind can remove their
   * listeners later.
   */
  private View view7f0a008f;

  private View view7f0a0090;

  private View view7f0a0198;

  private View view7f0a01f0;

  private View view7f0a01f1;

  private View view7f0a01f2;

  private View view7f0a030e;

  private View view7f0a030f;

  private View view7f0a0310;

  @UiThread
  public UpdateOrEditPCPFragment_ViewBinding(final UpdateOrEditPCPFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field when the id is missing or
    // the view has another type, rather than leaving the field null.
    target.edtPcpFirstName = Utils.findRequiredViewAsType(source, R.id.edt_pcp_first_name, "field 'edtPcpFirstName'", EditText.class);
    target.edtPcpLastName = Utils.findRequiredViewAsType(source, R.id.edt_pcp_last_name, "field 'edtPcpLastName'", EditText.class);
    target.edtPcpCity = Utils.findRequiredViewAsType(source, R.id.edt_pcp_city, "field 'edtPcpCity'", EditText.class);
    target.edtPcpFax = Utils.findRequiredViewAsType(source, R.id.edt_pcp_fax, "field 'edtPcpFax'", EditText.class);
    target.edtPcpPracticeName = Utils.findRequiredViewAsType(source, R.id.edt_pcp_practice_name, "field 'edtPcpPracticeName'", EditText.class);
    // One lookup serves both the field and the click binding, so the listener goes on the very
    // view the fragment holds.
    view = Utils.findRequiredView(source, R.id.pcp_prcatice_name_pastePin, "field 'ivPcpPracticeNamePasteIn' and method 'clickForAll'");
    target.ivPcpPracticeNamePasteIn = Utils.castView(view, R.id.pcp_prcatice_name_pastePin, "field 'ivPcpPracticeNamePasteIn'", ImageView.class);
    view7f0a0310 = view;
    // The debouncing listener drops rapid repeat clicks, and every clickable view forwards to the
    // same clickForAll, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForAll(p0);
      }
    });
    target.edtPcpPhoneName = Utils.findRequiredViewAsType(source, R.id.edt_pcp_phone_name, "field 'edtPcpPhoneName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pcp_phone_name_pastePin, "field 'pcpPhoneNamePastePin' and method 'clickForAll'");
    target.pcpPhoneNamePastePin = Utils.castView(view, R.id.pcp_phone_name_pastePin, "field 'pcpPhoneNamePastePin'", ImageView.class);
    view7f0a030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pcp_update, "field 'btnPcpUpdate' and method 'clickForAll'");
    target.btnPcpUpdate = Utils.castView(view, R.id.btn_pcp_update, "field 'btnPcpUpdate'", Button.class);
    view7f0a0090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_name_pastePin, "field 'firstNamePastePin' and method 'clickForAll'");
    target.firstNamePastePin = Utils.castView(view, R.id.first_name_pastePin, "field 'firstNamePastePin'", ImageView.class);
    view7f0a0198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pcp_fax, "field 'imgPcpFax' and method 'clickForAll'");
    target.imgPcpFax = Utils.castView(view, R.id.img_pcp_fax, "field 'imgPcpFax'", ImageView.class);
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcp_last_name_pastePin, "field 'pcpLastNamePastePin' and method 'clickForAll'");
    target.pcpLastNamePastePin = Utils.castView(view, R.id.pcp_last_name_pastePin, "field 'pcpLastNamePastePin'", ImageView.class);
    view7f0a030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pcp_city, "field 'imgPcpCity' and method 'clickForAll'");
    target.imgPcpCity = Utils.castView(view, R.id.img_pcp_city, "field 'imgPcpCity'", ImageView.class);
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForAll(p0);
      }
    });
    target.spinStates = Utils.findRequiredViewAsType(source, R.id.spinner_states, "field 'spinStates'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.img_pcp_state, "field 'firstStatePastePin' and method 'clickForAll'");
    target.firstStatePastePin = Utils.castView(view, R.id.img_pcp_state, "field 'firstStatePastePin'", ImageView.class);
    view7f0a01f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForAll(p0);
      }
    });
    // The cancel button has no fragment field; it is looked up only to attach the click listener
    // and is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_pcp_cancel, "method 'clickForAll'");
    view7f0a008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForAll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was nulled by the first.
    UpdateOrEditPCPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its layout is gone.
    target.edtPcpFirstName = null;
    target.edtPcpLastName = null;
    target.edtPcpCity = null;
    target.edtPcpFax = null;
    target.edtPcpPracticeName = null;
    target.ivPcpPracticeNamePasteIn = null;
    target.edtPcpPhoneName = null;
    target.pcpPhoneNamePastePin = null;
    target.btnPcpUpdate = null;
    target.firstNamePastePin = null;
    target.imgPcpFax = null;
    target.pcpLastNamePastePin = null;
    target.imgPcpCity = null;
    target.spinStates = null;
    target.firstStatePastePin = null;

    // Each listener is removed before its reference is dropped, since the listener refers back to
    // the fragment.
    view7f0a0310.setOnClickListener(null);
    view7f0a0310 = null;
    view7f0a030f.setOnClickListener(null);
    view7f0a030f = null;
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a0198.setOnClickListener(null);
    view7f0a0198 = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a030e.setOnClickListener(null);
    view7f0a030e = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a008f.setOnClickListener(null);
    view7f0a008f = null;
  }
}
