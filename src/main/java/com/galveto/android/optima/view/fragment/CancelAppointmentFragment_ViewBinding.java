/*
 * Connects the fragment's bound fields and its click method to the inflated layout, and undoes
 * those links on unbind. The constructor looks up each view by id, and the three buttons also get
 * a click listener that forwards to the fragment's click method.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

/**
 * Created by ButterKnife.bind in onCreateView; it holds the fragment and the three clickable views
 * until unbind.
 */
public class CancelAppointmentFragment_ViewBinding implements Unbinder {
  private CancelAppointmentFragment target;

  private View startVideoView;
  private View cancelView;
  private View addCalenderView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
   * the wrong type, so the fields are never left null after binding.
   */
  @UiThread
  public CancelAppointmentFragment_ViewBinding(final CancelAppointmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.mOtherProviderDoctorName = Utils.findRequiredViewAsType(source, R.id.other_provider_doctor_name, "field 'mOtherProviderDoctorName'", TextView.class);
    target.mProvider = Utils.findRequiredViewAsType(source, R.id.txt_medi, "field 'mProvider'", TextView.class);
    target.mAppointMode = Utils.findRequiredViewAsType(source, R.id.txt_appoimt_mode, "field 'mAppointMode'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    target.mTextStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'mTextStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_video, "field 'mBtnStartVideo' and method 'click'");
    target.mBtnStartVideo = Utils.castView(view, R.id.btn_start_video, "field 'mBtnStartVideo'", Button.class);
    startVideoView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
    // handled. All three buttons forward to the same click method, which branches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCamcelAppointment' and method 'click'");
    target.mCamcelAppointment = Utils.castView(view, R.id.btn_cancel, "field 'mCamcelAppointment'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_calender, "field 'mBtnAddCalender' and method 'click'");
    target.mBtnAddCalender = Utils.castView(view, R.id.btn_add_calender, "field 'mBtnAddCalender'", Button.class);
    addCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textUserInitial = Utils.findRequiredViewAsType(source, R.id.text_user_initial, "field 'textUserInitial'", TextView.class);
    target.imgGetcareDetailProfilel = Utils.findRequiredViewAsType(source, R.id.img_getcare_detail_profile, "field 'imgGetcareDetailProfilel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAppointmentFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOtherProviderDoctorName = null;
    target.mProvider = null;
    target.mAppointMode = null;
    target.mDate = null;
    target.mTime = null;
    target.mTextStart = null;
    target.mBtnStartVideo = null;
    target.mCamcelAppointment = null;
    target.mBtnAddCalender = null;
    target.textUserInitial = null;
    target.imgGetcareDetailProfilel = null;

    // Detaching the listeners drops the references the views hold back to the fragment.
    startVideoView.setOnClickListener(null);
    startVideoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addCalenderView.setOnClickListener(null);
    addCalenderView = null;
  }
}
