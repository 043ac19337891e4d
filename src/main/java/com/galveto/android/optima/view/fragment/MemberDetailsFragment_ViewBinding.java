/*
 * Connects MemberDetailsFragment's annotated fields to views in the inflated layout, reads its two
 * string resources, and later clears those references. The constructor looks up each view by id in
 * the source view and casts it to the field's type. ButterKnife's Utils.findRequired methods fail
 * when an id is absent, and their message names the field. unbind sets the same view fields to
 * null and forgets the target, so it can run only once.
 */
package com.galveto.android.optima.view.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MemberDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private MemberDetailsFragment target;

  public MemberDetailsFragment_ViewBinding(MemberDetailsFragment target, View source) {
    this.target = target;

    target.mTextMemberName = Utils.findRequiredViewAsType(source, R.id.txt_member_name, "field 'mTextMemberName'", TextView.class);
    target.mTextMemberId = Utils.findRequiredViewAsType(source, R.id.txt_member_id, "field 'mTextMemberId'", TextView.class);
    target.mTextMemberDob = Utils.findRequiredViewAsType(source, R.id.txt_member_dob, "field 'mTextMemberDob'", TextView.class);
    target.mTextMemberEod = Utils.findRequiredViewAsType(source, R.id.txt_member_eod, "field 'mTextMemberEod'", TextView.class);
    target.activePlan = Utils.findRequiredViewAsType(source, R.id.txt_plan_choice, "field 'activePlan'", TextView.class);
    target.mTextPcpName = Utils.findRequiredViewAsType(source, R.id.txt_pcp_name, "field 'mTextPcpName'", TextView.class);
    target.mPcpNameLabel = Utils.findRequiredViewAsType(source, R.id.txt_member_pcp_title, "field 'mPcpNameLabel'", TextView.class);
    // Looked up as a plain View, so no cast is made.
    target.mPcpNameView = Utils.findRequiredView(source, R.id.txt_member_pcp_view, "field 'mPcpNameView'");
    target.mTextPcpEffectiveDate = Utils.findRequiredViewAsType(source, R.id.txt_pcp_effective_date_name, "field 'mTextPcpEffectiveDate'", TextView.class);
    target.enrolmentTextTitle = Utils.findRequiredViewAsType(source, R.id.txt_member_eod_title, "field 'enrolmentTextTitle'", TextView.class);
    target.mTextPcpEffectiveDateLabel = Utils.findRequiredViewAsType(source, R.id.txt_member_pcp_effective_date_title, "field 'mTextPcpEffectiveDateLabel'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    target.yourPlanLayout = Utils.findRequiredViewAsType(source, R.id.dummy_layout, "field 'yourPlanLayout'", RelativeLayout.class);
    // Strings are resolved through the source view's context, so they follow that context's
    // resource configuration.
    Resources     resources = source.getContext().getResources();
    target.effectiveDate = resources.getString(R.string.effective_date);
    target.disEnroll = resources.getString(R.string.disenroll);
  }

  @Override
  public void unbind() {
    MemberDetailsFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the two string fields keep their values.
    target.mTextMemberName = null;
    target.mTextMemberId = null;
    target.mTextMemberDob = null;
    target.mTextMemberEod = null;
    target.activePlan = null;
    target.mTextPcpName = null;
    target.mPcpNameLabel = null;
    target.mPcpNameView = null;
    target.mTextPcpEffectiveDate = null;
    target.enrolmentTextTitle = null;
    target.mTextPcpEffectiveDateLabel = null;
    target.mProgressBar = null;
    target.yourPlanLayout = null;
  }
}
