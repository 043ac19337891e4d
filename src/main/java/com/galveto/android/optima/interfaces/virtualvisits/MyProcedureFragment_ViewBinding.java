/*
 * Connects MyProcedureFragment to its view. The constructor finds btnDone, stores it in mBtnDone
 * and sends its clicks to onDoneClick; unbind reverses both. unbind may run only once.
 */
package com.galveto.android.optima.interfaces.virtualvisits;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

/**
 * Binds btnDone to mBtnDone and onDoneClick().
 */
public class MyProcedureFragment_ViewBinding implements Unbinder {
  private MyProcedureFragment target;

  private View btnDoneView;

  public MyProcedureFragment_ViewBinding(final MyProcedureFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btnDone, naming the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'mBtnDone' and method 'onDoneClick'");
    target.mBtnDone = Utils.castView(view, R.id.btnDone, "field 'mBtnDone'", Button.class);
    btnDoneView = view;
    // The debouncing listener ignores extra clicks until its posted reset runs, so a fast double
    // tap calls onDoneClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyProcedureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDone = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
