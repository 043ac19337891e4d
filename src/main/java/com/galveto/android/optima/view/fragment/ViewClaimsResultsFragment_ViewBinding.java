/*
 * Connects a ViewClaimsResultsFragment to its inflated layout. The constructor looks up each
 * required view under source and stores it in the fragment's fields. It gives each of the three
 * container rows a debouncing click listener that forwards to target.onClick, then copies several
 * string resources into the fragment. unbind reverses this once: it nulls the fragment's view
 * fields and detaches the three listeners. The three private view fields keep the clicked views so
 * unbind can still reach them after the fragment's own references are cleared.
 */
package com.galveto.android.optima.view.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class ViewClaimsResultsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone, so a
   * second unbind throws.
   */
  private ViewClaimsResultsFragment target;

  /**
   * This field and the two below each keep one container row whose click listener unbind must
   * remove.
   */
  private View view7f090118;

  private View view7f090379;

  private View view7f090ae4;

  public ViewClaimsResultsFragment_ViewBinding(final ViewClaimsResultsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with the quoted field name if the id is absent under
    // source or the view has another type, so a layout missing any of these views cannot bind.
    target.mTextMedicalClaims = Utils.findRequiredViewAsType(source, R.id.text_medical_claims, "field 'mTextMedicalClaims'", TextView.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_claims, "field 'aSwitch'", ToggleButton.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.mMedical = Utils.findRequiredViewAsType(source, R.id.txt_medical, "field 'mMedical'", TextView.class);
    target.mBehavioral = Utils.findRequiredViewAsType(source, R.id.txt_behavioral, "field 'mBehavioral'", TextView.class);
    target.mPharmacy = Utils.findRequiredViewAsType(source, R.id.txt_pharmacy, "field 'mPharmacy'", TextView.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
    // Lookup and cast are split here because the same view both fills mFirstContainer and receives
    // the click listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.rl_first, "field 'mFirstContainer' and method 'onClick'");
    target.mFirstContainer = Utils.castView(view, R.id.rl_first, "field 'mFirstContainer'", RelativeLayout.class);
    view7f090379 = view;
    // DebouncingOnClickListener filters rapid repeat clicks. All three rows call the same onClick,
    // which gets the clicked View to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_second, "field 'mSecondContainer' and method 'onClick'");
    target.mSecondContainer = Utils.castView(view, R.id.rl_second, "field 'mSecondContainer'", RelativeLayout.class);
    view7f090ae4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_third, "field 'mThirdContainer' and method 'onClick'");
    target.mThirdContainer = Utils.castView(view, R.id.rl_third, "field 'mThirdContainer'", RelativeLayout.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.medical_claims_conatainer, "field 'relativeLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);

    // The strings come from the resources of the context of source, so they follow that context's
    // configuration, such as its locale.
    Resources res = source.getContext().getResources();
    target.parentClaims = res.getString(R.string.parent_authorization);
    target.spouseClaims = res.getString(R.string.spouse_authorization);
    target.individualClaim = res.getString(R.string.view_individual_claims);
    target.behavioralHealthClaims = res.getString(R.string.behavioral_health_claims);
    target.behaviourHealthClaims = res.getString(R.string.behavioral_health_claims);
    target.pharmacyClaim = res.getString(R.string.pharmacy_claims);
  }

  @Override
  public void unbind() {
    ViewClaimsResultsFragment target = this.target;
    // Reading and then clearing this.target makes unbind one-shot; a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMedicalClaims = null;
    target.aSwitch = null;
    target.spinner = null;
    target.mMedical = null;
    target.mBehavioral = null;
    target.mPharmacy = null;
    target.frameContainer = null;
    target.mFirstContainer = null;
    target.mSecondContainer = null;
    target.mThirdContainer = null;
    target.relativeLayout = null;
    target.mProgressBar = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable.
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090ae4.setOnClickListener(null);
    view7f090ae4 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
  }
}
