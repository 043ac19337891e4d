/*
 * Connects an AppointmentPreferenceFragment to the views in its inflated layout and later
 * disconnects it. The constructor looks up each required view by id, stores typed references in
 * the fragment's fields, and installs click listeners that forward to the fragment's handler
 * methods. The views that carry listeners are also kept in this object's own fields so that unbind
 * can detach those listeners. Construction must come before unbind, and unbind may run only once.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class AppointmentPreferenceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where a null value marks the bindings as already cleared.
   */
  private AppointmentPreferenceFragment target;

  /**
   * Kept only so unbind can remove the listener installed on this view; the four View fields below
   * serve the same purpose.
   */
  private View edtComplaintView;

  private View txtMemberView;

  private View btnContinueView;

  private View layCurrentLocationView;

  private View layProviderTypeView;

  public AppointmentPreferenceFragment_ViewBinding(final AppointmentPreferenceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted description names the field and method in that error; castView likewise fails if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.edit_yourcomplain, "field 'edtComplaint' and method 'onComplaintClick'");
    target.edtComplaint = Utils.castView(view, R.id.edit_yourcomplain, "field 'edtComplaint'", TextView.class);
    edtComplaintView = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap calls onComplaintClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplaintClick();
      }
    });
    target.txtProviderType = Utils.findRequiredViewAsType(source, R.id.txtProviderType, "field 'txtProviderType'", TextView.class);
    target.txtLocationType = Utils.findRequiredViewAsType(source, R.id.txtLocationType_one, "field 'txtLocationType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtvw_member, "field 'txtMemberType' and method 'onMemberClick'");
    target.txtMemberType = Utils.castView(view, R.id.txtvw_member, "field 'txtMemberType'", TextView.class);
    txtMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberClick();
      }
    });
    target.radioBtnNextAvailable = Utils.findRequiredViewAsType(source, R.id.rbtn_next_available, "field 'radioBtnNextAvailable'", RadioButton.class);
    target.radioBtnPickDate = Utils.findRequiredViewAsType(source, R.id.rbtn_pick_date, "field 'radioBtnPickDate'", RadioButton.class);
    target.radioGroupDate = Utils.findRequiredViewAsType(source, R.id.radio_grp_date_time_preference, "field 'radioGroupDate'", RadioGroup.class);
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_preference, "field 'mDatePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onContinueClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_getcare_main, "field 'scrollView'", ScrollView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.appointment_prefrence_progress, "field 'mProgress'", ProgressBar.class);
    // These two layouts are bound for clicks only, so the fragment gets no field for them, just
    // the stored view for unbind.
    view = Utils.findRequiredView(source, R.id.lay_current_location, "method 'onLocationClick'");
    layCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_provider_type, "method 'onProviderClick'");
    layProviderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProviderClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentPreferenceFragment target = this.target;
    // A second unbind fails here instead of dereferencing listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from keeping the old view hierarchy reachable
    // once the views are torn down.
    target.edtComplaint = null;
    target.txtProviderType = null;
    target.txtLocationType = null;
    target.txtMemberType = null;
    target.radioBtnNextAvailable = null;
    target.radioBtnPickDate = null;
    target.radioGroupDate = null;
    target.mDatePicker = null;
    target.btnContinue = null;
    target.scrollView = null;
    target.mProgress = null;

    // Each listener captures the fragment, so clearing it breaks the link from the view back to
    // the fragment.
    edtComplaintView.setOnClickListener(null);
    edtComplaintView = null;
    txtMemberView.setOnClickListener(null);
    txtMemberView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    layCurrentLocationView.setOnClickListener(null);
    layCurrentLocationView = null;
    layProviderTypeView.setOnClickListener(null);
    layProviderTypeView = null;
  }
}
