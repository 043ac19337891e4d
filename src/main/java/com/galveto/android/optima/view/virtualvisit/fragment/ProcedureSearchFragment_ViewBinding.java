/*
 * Binds ProcedureSearchFragment's result list and search field to views found by id, and sets them
 * to null again on unbind. A second unbind throws, because the first one has already cleared
 * target.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ProcedureSearchFragment_ViewBinding implements Unbinder {
  private ProcedureSearchFragment target;

  public ProcedureSearchFragment_ViewBinding(ProcedureSearchFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here at bind time, not when the fragment first
    // uses the field.
    target.rvProcedureSearch = Utils.findRequiredViewAsType(source, R.id.rv_procedure_search, "field 'rvProcedureSearch'", RecyclerView.class);
    target.edtsearch = Utils.findRequiredViewAsType(source, R.id.edt_search_by_procedure, "field 'edtsearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ProcedureSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProcedureSearch = null;
    target.edtsearch = null;
  }
}
