/*
 * Wires AddaProcedureFragment's three views to their fields and handlers: a click on the procedure
 * name opens the search, a click on the button adds the procedure, and each edit of the year
 * forwards to onYearTextChange. References to the views and the year watcher are kept so that
 * unbind can detach exactly what was attached.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class AddaProcedureFragment_ViewBinding implements Unbinder {
  private AddaProcedureFragment target;

  private View tvProcedureNameView;

  private View etYearView;
  private TextWatcher etYearTextWatcher;

  private View btnAddProcedureView;

  public AddaProcedureFragment_ViewBinding(final AddaProcedureFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_procedureName, "field 'tvProcedureName' and method 'searchProcedure'");
    target.tvProcedureName = Utils.castView(view, R.id.tv_procedureName, "field 'tvProcedureName'", TextView.class);
    tvProcedureNameView = view;
    // DebouncingOnClickListener drops a click that follows another before clicks are re-enabled,
    // so a quick double tap does not open two searches or send two adds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchProcedure();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_year, "field 'etYear' and method 'onYearTextChange'");
    target.etYear = Utils.castView(view, R.id.edit_year, "field 'etYear'", EditText.class);
    etYearView = view;
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing.
    etYearTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onYearTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etYearTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_add_procedure, "field 'btnAddProcedure' and method 'addProcedure'");
    target.btnAddProcedure = Utils.castView(view, R.id.btn_add_procedure, "field 'btnAddProcedure'", Button.class);
    btnAddProcedureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProcedure();
      }
    });
  }

  @Override
  public void unbind() {
    AddaProcedureFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProcedureName = null;
    target.etYear = null;
    target.btnAddProcedure = null;

    // Listeners are removed from the views before their references are dropped, so the views no
    // longer call back into the fragment after unbinding.
    tvProcedureNameView.setOnClickListener(null);
    tvProcedureNameView = null;
    ((TextView) etYearView).removeTextChangedListener(etYearTextWatcher);
    etYearTextWatcher = null;
    etYearView = null;
    btnAddProcedureView.setOnClickListener(null);
    btnAddProcedureView = null;
  }
}
