/*
 * Connects MyAllergiesFragment to its layout. The Done button is found by id, stored in mBtnDone
 * and given a debounced click listener that calls onDoneClick. unbind clears the field and the
 * listener, and it throws if the bindings were already cleared.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MyAllergiesFragment_ViewBinding implements Unbinder {
  private MyAllergiesFragment target;

  private View btnDoneView;

  public MyAllergiesFragment_ViewBinding(final MyAllergiesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'mBtnDone' and method 'onDoneClick'");
    target.mBtnDone = Utils.castView(view, R.id.btnDone, "field 'mBtnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyAllergiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDone = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
