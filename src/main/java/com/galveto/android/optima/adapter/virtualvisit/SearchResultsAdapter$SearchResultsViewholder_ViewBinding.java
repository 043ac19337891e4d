/*
 * Wires the provider search row holder's eleven view fields to views found by id in the inflated
 * row, and releases them on unbind. The constructor fills every field at once, so the holder can
 * be used as soon as it is built. Unbind nulls the same fields and the stored target, and may run
 * only once.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class SearchResultsAdapter$SearchResultsViewholder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is what marks the bindings
   * as cleared.
   */
  private SearchResultsAdapter.SearchResultsViewholder target;

  public SearchResultsAdapter$SearchResultsViewholder_ViewBinding(
      SearchResultsAdapter.SearchResultsViewholder target, View source) {
    this.target = target;

    // Each lookup is required: a row layout missing one of these ids, or holding it as another
    // view type, fails here while the holder is created rather than later during a bind.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_search_result_profile, "field 'imgProfile'", ImageView.class);
    target.imgTextView = Utils.findRequiredViewAsType(source, R.id.text_user_initial, "field 'imgTextView'", TextView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.other_provider_doctor_name, "field 'txtDoctorName'", TextView.class);
    target.txtDocStatus = Utils.findRequiredViewAsType(source, R.id.other_provider_doctor_status, "field 'txtDocStatus'", TextView.class);
    target.txtTitleDate = Utils.findRequiredViewAsType(source, R.id.txt_date_title, "field 'txtTitleDate'", TextView.class);
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtvw_provider, "field 'txtProvider'", TextView.class);
    target.innerRecyclerView = Utils.findRequiredViewAsType(source, R.id.inner_recycler_search_results, "field 'innerRecyclerView'", RecyclerView.class);
    target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.whole_layout, "field 'wholeLayout'", LinearLayout.class);
    target.mainLayoutRl = Utils.findRequiredViewAsType(source, R.id.lay_main_other_provider, "field 'mainLayoutRl'", RelativeLayout.class);
    target.leftAccodionImg = Utils.findRequiredViewAsType(source, R.id.img_left_arrow, "field 'leftAccodionImg'", ImageView.class);
    target.rightAccodionImg = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'rightAccodionImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultsAdapter.SearchResultsViewholder target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails without touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgProfile = null;
    target.imgTextView = null;
    target.txtDoctorName = null;
    target.txtDocStatus = null;
    target.txtTitleDate = null;
    target.txtProvider = null;
    target.innerRecyclerView = null;
    target.wholeLayout = null;
    target.mainLayoutRl = null;
    target.leftAccodionImg = null;
    target.rightAccodionImg = null;
  }
}
