/*
 * Connects a GetCareConfirmation instance to its inflated layout. The constructor looks up two
 * buttons and a start-time text by id and stores them in the target's fields. It attaches
 * debounced click listeners to those two buttons and to a third, appointment view, and each
 * listener calls the target's startVideoVisit with the clicked view. The three clickable views are
 * kept here so unbind can detach their listeners; unbind works once and throws on a second call.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class GetCareConfirmation_ViewBinding implements Unbinder {
  private GetCareConfirmation target;

  private View view7f0a009b;

  private View view7f0a0081;

  private View view7f0a007f;

  /**
   * Each findRequiredView call throws, naming its description string, if the id is missing from
   * source, so the layout must contain all four ids.
   */
  public GetCareConfirmation_ViewBinding(final GetCareConfirmation target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_video_visit, "field 'btnVideoVisit' and method 'startVideoVisit'");
    target.btnVideoVisit = Utils.castView(view, R.id.btn_start_video_visit, "field 'btnVideoVisit'", Button.class);
    view7f0a009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoVisit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'startVideoVisit'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoVisit(p0);
      }
    });
    target.mTxtStart = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'mTxtStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_appointment, "method 'startVideoVisit'");
    view7f0a007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoVisit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is cleared before the fields, so a repeated call reaches the exception. Removing the
    // listeners stops the views from holding the anonymous classes that capture the fragment.
    GetCareConfirmation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVideoVisit = null;
    target.btnCancel = null;
    target.mTxtStart = null;

    view7f0a009b.setOnClickListener(null);
    view7f0a009b = null;
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
    view7f0a007f.setOnClickListener(null);
    view7f0a007f = null;
  }
}
