/*
 * Binds a forms-and-documents row holder to its layout by looking up the parent layout and the
 * form name text by id, failing if either view is missing or of the wrong type. unbind clears both
 * fields.
 */
package com.galveto.android.optima.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class FormsAndDocumentsAdapter$FormsDocumentsViewHolder_ViewBinding implements Unbinder {
  private FormsAndDocumentsAdapter.FormsDocumentsViewHolder target;

  public FormsAndDocumentsAdapter$FormsDocumentsViewHolder_ViewBinding(FormsAndDocumentsAdapter.FormsDocumentsViewHolder target,
      View source) {
    this.target = target;

    target.mParentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'mParentView'", RelativeLayout.class);
    target.txtForms = Utils.findRequiredViewAsType(source, R.id.tv_text_forms, "field 'txtForms'", TextView.class);
  }

  @Override
  public void unbind() {
    FormsAndDocumentsAdapter.FormsDocumentsViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentView = null;
    target.txtForms = null;
  }
}
