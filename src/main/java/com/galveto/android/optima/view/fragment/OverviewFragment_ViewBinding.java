/*
 * Fills OverviewFragment's annotated fields: the constructor finds each view by id in the inflated
 * root, checks its type and assigns it, then reads the two disclaimer strings from resources.
 * unbind clears the view fields and the target so the fragment holds no views after its view is
 * destroyed; it can run only once per binding.
 */
package com.galveto.android.optima.view.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.galveto.android.optima.R;
import com.galveto.android.optima.customviews.CircularProgressBar;
import com.galveto.android.optima.customviews.NonScrollExpandableListView;

/**
 * ButterKnife.bind(this, rootView) in OverviewFragment returns an instance of this class, which
 * the fragment keeps as its Unbinder.
 */
public class OverviewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, after which it is null and marks the binding as cleared.
   */
  private OverviewFragment target;

  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails with an exception
    // whose message names the field, so the layout must contain every id listed here.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.yourPlanLayout = Utils.findRequiredViewAsType(source, R.id.dummy_layout, "field 'yourPlanLayout'", RelativeLayout.class);
    target.valueTxtDeduInNetwork = Utils.findRequiredViewAsType(source, R.id.value_dedu_in_network, "field 'valueTxtDeduInNetwork'", TextView.class);
    target.valueTxtDeduOutNetwork = Utils.findRequiredViewAsType(source, R.id.value_dedu_out_network, "field 'valueTxtDeduOutNetwork'", TextView.class);
    target.valueTxtPockInNetwork = Utils.findRequiredViewAsType(source, R.id.value_pock_in_network, "field 'valueTxtPockInNetwork'", TextView.class);
    target.valueTxtPockOutNetwork = Utils.findRequiredViewAsType(source, R.id.value_pock_out_network, "field 'valueTxtPockOutNetwork'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.explv_individual_summary, "field 'expandableListView'", NonScrollExpandableListView.class);
    target.spinnerSwitchPlan = Utils.findRequiredViewAsType(source, R.id.sp_switch_plan, "field 'spinnerSwitchPlan'", AppCompatSpinner.class);
    target.relConsolitedSummary = Utils.findRequiredViewAsType(source, R.id.rl_consolidated_summary, "field 'relConsolitedSummary'", RelativeLayout.class);
    target.relIndividualSummary = Utils.findRequiredViewAsType(source, R.id.rl_individual_summary, "field 'relIndividualSummary'", RelativeLayout.class);
    target.consolidateSummaryLayout = Utils.findRequiredViewAsType(source, R.id.rl_deductible_remain, "field 'consolidateSummaryLayout'", RelativeLayout.class);
    target.relDisclamier = Utils.findRequiredViewAsType(source, R.id.rl_disclaimer, "field 'relDisclamier'", RelativeLayout.class);
    target.csvDeduInNetwork = Utils.findRequiredViewAsType(source, R.id.csv_in_network, "field 'csvDeduInNetwork'", CircularProgressBar.class);
    target.csvDeduOutNetwork = Utils.findRequiredViewAsType(source, R.id.csv_out_network, "field 'csvDeduOutNetwork'", CircularProgressBar.class);
    target.csvPockInNetwork = Utils.findRequiredViewAsType(source, R.id.csv_pocket_in_network, "field 'csvPockInNetwork'", CircularProgressBar.class);
    target.csvPockOutNetwork = Utils.findRequiredViewAsType(source, R.id.csv_pocket_out_network, "field 'csvPockOutNetwork'", CircularProgressBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.mDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer_summary, "field 'mDisclaimerTextView'", TextView.class);
    target.noContentTextView = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContentTextView'", TextView.class);
    target.noContentTextViewIndividual = Utils.findRequiredViewAsType(source, R.id.no_content_individual, "field 'noContentTextViewIndividual'", TextView.class);

    // The strings come from the root view's context resources, so they follow that context's
    // current configuration.
    Resources res = source.getContext().getResources();
    // Fills the two parts that initView joins around the current date.
    target.disclaimerSummaryFirst = res.getString(R.string.disclaimer_summary_first);
    target.disclaimerSummarySecond = res.getString(R.string.disclaimer_summary_second);
  }

  @Override
  public void unbind() {
    OverviewFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is marked finished even while the
    // fields are being released.
    this.target = null;

    // Only view fields are nulled; the two disclaimer strings keep their values after unbinding.
    target.relativeLayout = null;
    target.yourPlanLayout = null;
    target.valueTxtDeduInNetwork = null;
    target.valueTxtDeduOutNetwork = null;
    target.valueTxtPockInNetwork = null;
    target.valueTxtPockOutNetwork = null;
    target.expandableListView = null;
    target.spinnerSwitchPlan = null;
    target.relConsolitedSummary = null;
    target.relIndividualSummary = null;
    target.consolidateSummaryLayout = null;
    target.relDisclamier = null;
    target.csvDeduInNetwork = null;
    target.csvDeduOutNetwork = null;
    target.csvPockInNetwork = null;
    target.csvPockOutNetwork = null;
    target.mProgressBar = null;
    target.mViewPager = null;
    target.pageIndicatorView = null;
    target.mDisclaimerTextView = null;
    target.noContentTextView = null;
    target.noContentTextViewIndividual = null;
  }
}
