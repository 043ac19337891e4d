/*
 * Looks up each child view of a source layout by resource id, stores it in a PCPFragmenet field
 * and attaches click listeners that call the fragment's handler methods. The constructor does all
 * lookups and wiring in one pass, and unbind later clears those fields and removes every listener
 * it set. The private view fields keep the clickable views so that unbind can detach their
 * listeners. Construction must come before unbind, and unbind may run only once.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

/**
 * Implements Unbinder so the owner can release the fragment's view references through one call to
 * unbind.
 */
public class PCPFragmenet_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private PCPFragmenet target;

  /**
   * Each view7f0b... field keeps a view that got a click listener, so unbind can later remove that
   * listener.
   */
  private View view7f0b034e;

  private View view7f0b034d;

  private View view7f0b0345;

  private View view7f0b0362;

  private View view7f0b0361;

  private View view7f0b0069;

  private View view7f0b0344;

  private View view7f0b0368;

  /**
   * Any lookup that finds no view with the given id throws at once, so the source layout must
   * contain every id used below. The quoted description string only names the field or method in
   * that error message.
   */
  public PCPFragmenet_ViewBinding(final PCPFragmenet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, so an id that resolves to a
    // different widget type also fails here.
    target.txtPcpNames = Utils.findRequiredViewAsType(source, R.id.txt_pcp_names, "field 'txtPcpNames'", TextView.class);
    target.txtCityState = Utils.findRequiredViewAsType(source, R.id._txt_city_state, "field 'txtCityState'", TextView.class);
    target.txtFaxNumbers = Utils.findRequiredViewAsType(source, R.id._txt_fax_numbers, "field 'txtFaxNumbers'", TextView.class);
    // When a view becomes both a field and a click target, it is found once as a plain View, then
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rad_yes_pcp, "field 'mRadYesHavePcp' and method 'onPCPYesClick'");
    target.mRadYesHavePcp = Utils.castView(view, R.id.rad_yes_pcp, "field 'mRadYesHavePcp'", RadioButton.class);
    view7f0b034e = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap triggers
    // onPCPYesClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPCPYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_pcp, "field 'mRadNoHavePcp' and method 'onPCPNoClick'");
    target.mRadNoHavePcp = Utils.castView(view, R.id.rad_no_pcp, "field 'mRadNoHavePcp'", RadioButton.class);
    view7f0b034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPCPNoClick();
      }
    });
    target.viewBeforePcp = Utils.findRequiredView(source, R.id.view_before_pcp, "field 'viewBeforePcp'");
    target.txtPcProvider = Utils.findRequiredViewAsType(source, R.id.txt_pc_provider, "field 'txtPcProvider'", TextView.class);
    target.mLayInnerPrimaryCare = Utils.findRequiredViewAsType(source, R.id.lay_inner_primary_care, "field 'mLayInnerPrimaryCare'", LinearLayout.class);
    target.mSpinnerNotPcp = Utils.findRequiredViewAsType(source, R.id.spinner_not_pcp, "field 'mSpinnerNotPcp'", Spinner.class);
    target.txtDoU = Utils.findRequiredViewAsType(source, R.id.txt_do_u, "field 'txtDoU'", TextView.class);
    target.txtIsTherePrimary = Utils.findRequiredViewAsType(source, R.id.txt_is_there_primary, "field 'txtIsTherePrimary'", TextView.class);
    target.txtSendUrPcp = Utils.findRequiredViewAsType(source, R.id.txt_send_ur_pcp, "field 'txtSendUrPcp'", TextView.class);
    target.mLayIstherePrimary = Utils.findRequiredViewAsType(source, R.id.lay_s_there_primary, "field 'mLayIstherePrimary'", RelativeLayout.class);
    // The RadioGroup itself gets no listener; only its individual buttons do.
    target.mRadPcpCorrect = Utils.findRequiredViewAsType(source, R.id.radio_iscorrect, "field 'mRadPcpCorrect'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rad_yes_correct, "field 'mRadPcpYesCorrect' and method 'onPCPCorrectYesClick'");
    target.mRadPcpYesCorrect = Utils.castView(view, R.id.rad_yes_correct, "field 'mRadPcpYesCorrect'", RadioButton.class);
    view7f0b0345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPCPCorrectYesClick();
      }
    });
    target.mViewThere = Utils.findRequiredView(source, R.id.view_is_there, "field 'mViewThere'");
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.lay_send_ur_pcp, "field 'mSendLayout'", RelativeLayout.class);
    target.mRadSendPcp = Utils.findRequiredViewAsType(source, R.id.radio_sendpcp, "field 'mRadSendPcp'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rad_yes_sendpcp, "field 'mRadYesSendPcp' and method 'onPCPSendYesClick'");
    target.mRadYesSendPcp = Utils.castView(view, R.id.rad_yes_sendpcp, "field 'mRadYesSendPcp'", RadioButton.class);
    view7f0b0362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPCPSendYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_no_sendpcp, "field 'mRadNoSendPcp' and method 'onPCPSendNoClick'");
    target.mRadNoSendPcp = Utils.castView(view, R.id.rad_no_sendpcp, "field 'mRadNoSendPcp'", RadioButton.class);
    view7f0b0361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPCPSendNoClick();
      }
    });
    target.mViewsendUrPcp = Utils.findRequiredView(source, R.id.view_send_ur_pcp, "field 'mViewsendUrPcp'");
    // btnContinue and image_edit both route to onClickForALL, so that handler must tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClickForALL'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view7f0b0069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler gets the clicked view passed in, while the radio handlers take no
        // arguments.
        target.onClickForALL(p0);
      }
    });
    target.mLayImgeEdit = Utils.findRequiredViewAsType(source, R.id.lay_img_edit, "field 'mLayImgeEdit'", LinearLayout.class);
    target.layoutPCPQuestion = Utils.findRequiredViewAsType(source, R.id.layout_pcp_question, "field 'layoutPCPQuestion'", RelativeLayout.class);
    target.viewPCPQuestion = Utils.findRequiredView(source, R.id.view_pcp_question, "field 'viewPCPQuestion'");
    // rad_no_correct has no field on the fragment; only its listener is bound, so the fragment
    // cannot reach this button through a field.
    view = Utils.findRequiredView(source, R.id.rad_no_correct, "method 'onPCPCorrectNoClick'");
    view7f0b0344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPCPCorrectNoClick();
      }
    });
    // image_edit is also bound only for clicks; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.image_edit, "method 'onClickForALL'");
    view7f0b0368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForALL(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the method clear this.target first and still use the
    // fragment to null its fields.
    PCPFragmenet target = this.target;
    // A second call to unbind finds target already null and throws, so callers must not release
    // the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views of a layout that is no longer in
    // use.
    target.txtPcpNames = null;
    target.txtCityState = null;
    target.txtFaxNumbers = null;
    target.mRadYesHavePcp = null;
    target.mRadNoHavePcp = null;
    target.viewBeforePcp = null;
    target.txtPcProvider = null;
    target.mLayInnerPrimaryCare = null;
    target.mSpinnerNotPcp = null;
    target.txtDoU = null;
    target.txtIsTherePrimary = null;
    target.txtSendUrPcp = null;
    target.mLayIstherePrimary = null;
    target.mRadPcpCorrect = null;
    target.mRadPcpYesCorrect = null;
    target.mViewThere = null;
    target.mSendLayout = null;
    target.mRadSendPcp = null;
    target.mRadYesSendPcp = null;
    target.mRadNoSendPcp = null;
    target.mViewsendUrPcp = null;
    target.btnContinue = null;
    target.mLayImgeEdit = null;
    target.layoutPCPQuestion = null;
    target.viewPCPQuestion = null;

    // Removing each listener breaks the link from the view back to the fragment, because the
    // anonymous listeners captured the fragment as target. After this, the view fields are set to
    // null as well.
    view7f0b034e.setOnClickListener(null);
    view7f0b034e = null;
    view7f0b034d.setOnClickListener(null);
    view7f0b034d = null;
    view7f0b0345.setOnClickListener(null);
    view7f0b0345 = null;
    view7f0b0362.setOnClickListener(null);
    view7f0b0362 = null;
    view7f0b0361.setOnClickListener(null);
    view7f0b0361 = null;
    view7f0b0069.setOnClickListener(null);
    view7f0b0069 = null;
    view7f0b0344.setOnClickListener(null);
    view7f0b0344 = null;
    view7f0b0368.setOnClickListener(null);
    view7f0b0368 = null;
  }
}
