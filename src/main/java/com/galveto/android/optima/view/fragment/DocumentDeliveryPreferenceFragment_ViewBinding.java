/*
 * Connects DocumentDeliveryPreferenceFragment's annotated fields to its layout. The constructor
 * looks up each view by id and reads three strings from the layout's resources, and unbind clears
 * the view fields. ButterKnife.bind in the fragment's onCreateView runs this constructor, so the
 * fields are set before the toggle listeners are installed.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class DocumentDeliveryPreferenceFragment_ViewBinding implements Unbinder {
  private DocumentDeliveryPreferenceFragment target;

  @UiThread
  public DocumentDeliveryPreferenceFragment_ViewBinding(DocumentDeliveryPreferenceFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.explainationBenefits = Utils.findRequiredViewAsType(source, R.id.toggle_explanation_benefits, "field 'explainationBenefits'", ToggleButton.class);
    target.summaryBenifits = Utils.findRequiredViewAsType(source, R.id.toggle_summary_benefits_cov, "field 'summaryBenifits'", ToggleButton.class);
    target.otherDocuments = Utils.findRequiredViewAsType(source, R.id.toggle_other_documents, "field 'otherDocuments'", ToggleButton.class);
    target.textExplainationElectronc = Utils.findRequiredViewAsType(source, R.id.text_view_explaination_electronic, "field 'textExplainationElectronc'", TextView.class);
    target.textSummaryElectronic = Utils.findRequiredViewAsType(source, R.id.text_view_summary_electronic, "field 'textSummaryElectronic'", TextView.class);
    target.textOtherDocElectronic = Utils.findRequiredViewAsType(source, R.id.text_view_other_doc_electronic, "field 'textOtherDocElectronic'", TextView.class);
    target.explainationBenifitUs = Utils.findRequiredViewAsType(source, R.id.toggle_explanation_benefits_us_mail, "field 'explainationBenifitUs'", ToggleButton.class);
    target.summaryUs = Utils.findRequiredViewAsType(source, R.id.toggle_summary_benefits_cov_us_mail, "field 'summaryUs'", ToggleButton.class);
    target.otherDocuUs = Utils.findRequiredViewAsType(source, R.id.toggle_other_documents_us_mail, "field 'otherDocuUs'", ToggleButton.class);
    target.textExpainationUs = Utils.findRequiredViewAsType(source, R.id.text_view_explaination_us, "field 'textExpainationUs'", TextView.class);
    target.textSummaryUs = Utils.findRequiredViewAsType(source, R.id.text_view_summary_us, "field 'textSummaryUs'", TextView.class);
    target.textOtherDocUs = Utils.findRequiredViewAsType(source, R.id.text_view_other_doc_us, "field 'textOtherDocUs'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_profile_update, "field 'mProgressBar'", ProgressBar.class);
    // The strings are read through the inflated view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.explainatin = res.getString(R.string.explanations_benefits);
    target.summaryOfBenifits = res.getString(R.string.summary_of_benefits_and_coverage);
    target.otherDocs = res.getString(R.string.other_documents);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentDeliveryPreferenceFragment target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the three string fields and the fragment's other fields keep
    // their values.
    target.explainationBenefits = null;
    target.summaryBenifits = null;
    target.otherDocuments = null;
    target.textExplainationElectronc = null;
    target.textSummaryElectronic = null;
    target.textOtherDocElectronic = null;
    target.explainationBenifitUs = null;
    target.summaryUs = null;
    target.otherDocuUs = null;
    target.textExpainationUs = null;
    target.textSummaryUs = null;
    target.textOtherDocUs = null;
    target.mProgressBar = null;
  }
}
