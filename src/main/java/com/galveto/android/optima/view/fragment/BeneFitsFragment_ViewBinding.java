/*
 * Connects a BeneFitsFragment to its inflated layout. The constructor looks up each view by id,
 * checks its type and assigns it to the matching fragment field. It also routes clicks on both
 * section headers to onClickListener through DebouncingOnClickListener. unbind reverses this once,
 * clearing the fields and both click listeners; the fragment calls it from onDestroyView.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class BeneFitsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that is already released.
   */
  private BeneFitsFragment target;

  /**
   * The header views are kept so that unbind can remove their click listeners after the fragment
   * fields are cleared.
   */
  private View view7f0a0380;

  private View view7f0a037f;

  public BeneFitsFragment_ViewBinding(final BeneFitsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the type differs,
    // so layout and field types must agree.
    target.mTextInformationAboutYourPlan = Utils.findRequiredViewAsType(source, R.id.txt_information_about_your_plan, "field 'mTextInformationAboutYourPlan'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    // The same view serves both as a field and as a click source, so its description names both.
    view = Utils.findRequiredView(source, R.id.relGeneralVisits, "field 'relGeneralVisits' and method 'onClickListener'");
    target.relGeneralVisits = Utils.castView(view, R.id.relGeneralVisits, "field 'relGeneralVisits'", RelativeLayout.class);
    view7f0a0380 = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not expand and
    // then immediately collapse a section.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relDiscountNetwork, "field 'relDiscountNetwork' and method 'onClickListener'");
    target.relDiscountNetwork = Utils.castView(view, R.id.relDiscountNetwork, "field 'relDiscountNetwork'", RelativeLayout.class);
    view7f0a037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.llGeneralVisits = Utils.findRequiredViewAsType(source, R.id.ll_general_visits, "field 'llGeneralVisits'", LinearLayout.class);
    target.llDiscountNetwork = Utils.findRequiredViewAsType(source, R.id.ll_discount_network, "field 'llDiscountNetwork'", LinearLayout.class);
    target.imgGeneralArrow = Utils.findRequiredViewAsType(source, R.id.img_down_arrow_general, "field 'imgGeneralArrow'", ImageView.class);
    target.imgDiscountArrow = Utils.findRequiredViewAsType(source, R.id.img_down_arrow_discount, "field 'imgDiscountArrow'", ImageView.class);
    target.recyclerViewGeneralVisits = Utils.findRequiredViewAsType(source, R.id.recycler_general_visits, "field 'recyclerViewGeneralVisits'", RecyclerView.class);
    target.recyclerViewDiscountNetwork = Utils.findRequiredViewAsType(source, R.id.recycler_discount_network, "field 'recyclerViewDiscountNetwork'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BeneFitsFragment target = this.target;
    // A second unbind throws rather than doing nothing. The fragment sets its Unbinder to null
    // after the first call so that it unbinds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextInformationAboutYourPlan = null;
    target.mProgressBar = null;
    target.relGeneralVisits = null;
    target.relDiscountNetwork = null;
    target.llGeneralVisits = null;
    target.llDiscountNetwork = null;
    target.imgGeneralArrow = null;
    target.imgDiscountArrow = null;
    target.recyclerViewGeneralVisits = null;
    target.recyclerViewDiscountNetwork = null;

    // Clearing the listeners stops the header views from keeping a reference to the fragment.
    view7f0a0380.setOnClickListener(null);
    view7f0a0380 = null;
    view7f0a037f.setOnClickListener(null);
    view7f0a037f = null;
  }
}
