/*
 * Connects a MedicalHistoryFragmentVC to its inflated layout. The constructor finds the continue
 * button, stores it in the fragment's mBtnContinue field and sends debounced clicks to
 * onContinueClick. unbind reverses both steps, and it can run only once per binding.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MedicalHistoryFragmentVC_ViewBinding implements Unbinder {
  private MedicalHistoryFragmentVC target;

  private View btnContinueView;

  public MedicalHistoryFragmentVC_ViewBinding(final MedicalHistoryFragmentVC target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'onContinueClick'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalHistoryFragmentVC target = this.target;
    // A null target means unbind already ran, so a second call fails here before it touches
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnContinue = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
