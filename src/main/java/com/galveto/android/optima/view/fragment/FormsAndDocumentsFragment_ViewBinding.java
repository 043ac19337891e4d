/*
 * Fills FormsAndDocumentsFragment's ButterKnife fields: it finds three required views in the
 * inflated layout by id and reads the contact_us string from resources. unbind clears only the
 * three view fields, keeps the string, and throws if it is called a second time.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class FormsAndDocumentsFragment_ViewBinding implements Unbinder {
  private FormsAndDocumentsFragment target;

  public FormsAndDocumentsFragment_ViewBinding(FormsAndDocumentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or has a different view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_forms_documents, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'progressBar'", ProgressBar.class);
    target.mMemberServices = Utils.findRequiredViewAsType(source, R.id.tv_member_services, "field 'mMemberServices'", TextView.class);
    target.contactUs = source.getContext().getResources().getString(R.string.contact_us);
  }

  @Override
  public void unbind() {
    FormsAndDocumentsFragment target = this.target;
    // target doubles as the bound flag; being null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressBar = null;
    target.mMemberServices = null;
  }
}
