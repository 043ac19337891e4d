/*
 * Connects the fragment's annotated fields to views in the inflated layout, and routes clicks on
 * continue and the two arrows to the fragment's handlers through debouncing listeners. It is
 * created by ButterKnife.bind with the fragment and its root view. The constructor fills the
 * fields, and unbind later clears them and removes the listeners. The three listener views are
 * kept so unbind can detach them.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ProviderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ProviderDetailsFragment target;

  private View continueButtonView;
  private View leftArrowView;
  private View rightArrowView;

  public ProviderDetailsFragment_ViewBinding(final ProviderDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: the description string names the field or method in the error
    // raised when the id is missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_provider_details, "field 'recyclerView'", RecyclerView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.other_provider_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorStatus = Utils.findRequiredViewAsType(source, R.id.other_provider_doctor_status, "field 'mDoctorStatus'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.mText_phone, "field 'mTextPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.txt_date_header, "field 'tvDate'", TextView.class);
    // The continue button is both a field and a click target, so it is found once as a plain View,
    // then cast and given the onClick listener.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSearchResults = Utils.findRequiredViewAsType(source, R.id.img_search_result_profile, "field 'imgSearchResults'", ImageView.class);
    target.mTextUserIntials = Utils.findRequiredViewAsType(source, R.id.text_user_initial, "field 'mTextUserIntials'", TextView.class);
    target.mTxtFotterNote = Utils.findRequiredViewAsType(source, R.id.text_footnote, "field 'mTxtFotterNote'", TextView.class);
    // The arrows are not fields, so only the view reference is kept for detaching their listeners
    // in unbind.
    view = Utils.findRequiredView(source, R.id.img_left_arrow, "method 'leftClick'");
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_arrow, "method 'rightClick'");
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProviderDetailsFragment target = this.target;
    // A second unbind throws instead of repeating the clean-up, because target was cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mDoctorName = null;
    target.mDoctorStatus = null;
    target.mTextPhone = null;
    target.tvDate = null;
    target.btnContinue = null;
    target.imgSearchResults = null;
    target.mTextUserIntials = null;
    target.mTxtFotterNote = null;

    // Removing the listeners releases the anonymous classes, which hold the fragment as target.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
  }
}
