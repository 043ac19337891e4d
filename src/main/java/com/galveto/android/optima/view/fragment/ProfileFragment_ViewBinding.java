/*
 * Connects a ProfileFragment to its layout. The constructor finds each required view in the source
 * root, stores it on the fragment, and gives eight views debounced click listeners that all call
 * the fragment's onClick with the clicked view. Those eight clickable views are also kept in
 * private fields so that unbind can detach their listeners later. unbind nulls every view field on
 * the fragment and every listener, and may be called only once, after the constructor has
 * finished.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProfileFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the edit-profile view has no
   * fragment field, so its bound field is the only reference to it.
   */
  private View boundAddressEditView;
  private View boundEmailEditView;
  private View boundHomePhoneEditView;
  private View boundMobilePhoneEditView;
  private View boundWorkPhoneEditView;
  private View boundPasswordEditView;
  private View boundSecurityQuestionView;
  private View boundEditProfileView;

  /**
   * A lookup that finds no view with the id, or a view of the wrong class, throws
   * IllegalStateException. Fields assigned before that point stay set, because nothing is rolled
   * back.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // The description strings are used only in the exception message when a lookup fails.
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_profile_update_email, "field 'mEdtEmail'", EditText.class);
    target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_profile_update_firstname, "field 'mEdtFirstName'", TextView.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.edt_profile_update_lastname, "field 'mEdtLastName'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout_child, "field 'mRootLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_profile_update, "field 'mProgressBar'", ProgressBar.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.txt_name_main, "field 'profileName'", TextView.class);
    // Reused for each clickable view: the view is found untyped, cast to the field's class,
    // remembered in its bound field, and only then given a listener, so a failed cast leaves that
    // view with no listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_edit_address, "field 'imgEditAddress' and method 'onClick'");
    target.imgEditAddress = Utils.castView(view, R.id.img_edit_address, "field 'imgEditAddress'", ImageView.class);
    boundAddressEditView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. It passes the clicked view on, so one onClick method serves all eight views and
    // receives the view that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_email, "field 'imgEditEmail' and method 'onClick'");
    target.imgEditEmail = Utils.castView(view, R.id.img_edit_email, "field 'imgEditEmail'", ImageView.class);
    boundEmailEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_home_phone, "field 'imgEditHomePhone' and method 'onClick'");
    target.imgEditHomePhone = Utils.castView(view, R.id.img_edit_home_phone, "field 'imgEditHomePhone'", ImageView.class);
    boundHomePhoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_mobile_phone, "field 'imgEditMobilePhone' and method 'onClick'");
    target.imgEditMobilePhone = Utils.castView(view, R.id.img_edit_mobile_phone, "field 'imgEditMobilePhone'", ImageView.class);
    boundMobilePhoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_work_phone, "field 'imgEditWorkPhone' and method 'onClick'");
    target.imgEditWorkPhone = Utils.castView(view, R.id.img_edit_work_phone, "field 'imgEditWorkPhone'", ImageView.class);
    boundWorkPhoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_psd_edit, "field 'imgEditPassword' and method 'onClick'");
    target.imgEditPassword = Utils.castView(view, R.id.img_psd_edit, "field 'imgEditPassword'", ImageView.class);
    boundPasswordEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_security_question, "field 'imgEditSecurity' and method 'onClick'");
    target.imgEditSecurity = Utils.castView(view, R.id.img_security_question, "field 'imgEditSecurity'", ImageView.class);
    boundSecurityQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handling are looked up directly with their expected class.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.txt_profile_update_address, "field 'etAddress'", TextView.class);
    target.etHomePhone = Utils.findRequiredViewAsType(source, R.id.edt_profile_update_home_phone, "field 'etHomePhone'", EditText.class);
    target.etMobilePhone = Utils.findRequiredViewAsType(source, R.id.edt_profile_update_mobile_phone, "field 'etMobilePhone'", EditText.class);
    target.etWorkPhone = Utils.findRequiredViewAsType(source, R.id.edt_profile_update_work_phone, "field 'etWorkPhone'", EditText.class);
    // The spinner is stored as it is; no adapter or listener is set here.
    target.dropdown = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'dropdown'", Spinner.class);
    target.profileNameInitial = Utils.findRequiredViewAsType(source, R.id.main_profile_name, "field 'profileNameInitial'", TextView.class);
    target.valueCurrentMail = Utils.findRequiredViewAsType(source, R.id.value_current_mail, "field 'valueCurrentMail'", TextView.class);
    target.valueHomePhone = Utils.findRequiredViewAsType(source, R.id.value_home_phone, "field 'valueHomePhone'", TextView.class);
    target.txtPcpName = Utils.findRequiredViewAsType(source, R.id.edt_primary_care_physician, "field 'txtPcpName'", TextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.img_user_profile, "field 'mProfileImage'", ImageView.class);
    target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.homePhone_edit_layout, "field 'phoneNumberLayout'", RelativeLayout.class);
    target.emailAddressLayout = Utils.findRequiredViewAsType(source, R.id.email_address_layout, "field 'emailAddressLayout'", RelativeLayout.class);
    // These three are stored as plain View, so no class check is made on them.
    target.dividerLineAddress = Utils.findRequiredView(source, R.id.address_phone_divider, "field 'dividerLineAddress'");
    target.dividerLineNumber = Utils.findRequiredView(source, R.id.mail_divider, "field 'dividerLineNumber'");
    target.primaryCareTevtView = Utils.findRequiredViewAsType(source, R.id.tv_primary_care, "field 'primaryCareTevtView'", TextView.class);
    target.viewPrimaryCare = Utils.findRequiredView(source, R.id.view_primary_care, "field 'viewPrimaryCare'");
    // The edit-profile control is bound only for its click handler; the fragment gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.edit_profile, "method 'onClick'");
    boundEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Reads each bound view without a null check, so it relies on the constructor having completed.
   * It must be called at most once.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the remaining fields, any later unbind throws at the check
    // above.
    this.target = null;

    // Nulling the view fields means the fragment keeps no reference to views from the released
    // layout.
    target.mEdtEmail = null;
    target.mEdtFirstName = null;
    target.mEdtLastName = null;
    target.mRootLayout = null;
    target.mProgressBar = null;
    target.profileName = null;
    target.imgEditAddress = null;
    target.imgEditEmail = null;
    target.imgEditHomePhone = null;
    target.imgEditMobilePhone = null;
    target.imgEditWorkPhone = null;
    target.imgEditPassword = null;
    target.imgEditSecurity = null;
    target.etAddress = null;
    target.etHomePhone = null;
    target.etMobilePhone = null;
    target.etWorkPhone = null;
    target.dropdown = null;
    target.profileNameInitial = null;
    target.valueCurrentMail = null;
    target.valueHomePhone = null;
    target.txtPcpName = null;
    target.mProfileImage = null;
    target.phoneNumberLayout = null;
    target.emailAddressLayout = null;
    target.dividerLineAddress = null;
    target.dividerLineNumber = null;
    target.primaryCareTevtView = null;
    target.viewPrimaryCare = null;

    // Each anonymous listener captures the fragment; if it were left in place, the view would keep
    // the fragment reachable and could still route clicks to it.
    boundAddressEditView.setOnClickListener(null);
    boundAddressEditView = null;
    boundEmailEditView.setOnClickListener(null);
    boundEmailEditView = null;
    boundHomePhoneEditView.setOnClickListener(null);
    boundHomePhoneEditView = null;
    boundMobilePhoneEditView.setOnClickListener(null);
    boundMobilePhoneEditView = null;
    boundWorkPhoneEditView.setOnClickListener(null);
    boundWorkPhoneEditView = null;
    boundPasswordEditView.setOnClickListener(null);
    boundPasswordEditView = null;
    boundSecurityQuestionView.setOnClickListener(null);
    boundSecurityQuestionView = null;
    // The edit-profile listener is removed last, matching the order in which the views were bound.
    boundEditProfileView.setOnClickListener(null);
    boundEditProfileView = null;
  }
}
