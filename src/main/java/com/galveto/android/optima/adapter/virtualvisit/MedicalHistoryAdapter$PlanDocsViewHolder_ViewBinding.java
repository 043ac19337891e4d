/*
 * Links the tick image, title text and main layout inside a medical-history row to the fields of a
 * PlanDocsViewHolder. It clears all three fields again on unbind.
 */
package com.galveto.android.optima.adapter.virtualvisit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MedicalHistoryAdapter$PlanDocsViewHolder_ViewBinding implements Unbinder {
  private MedicalHistoryAdapter.PlanDocsViewHolder target;

  @UiThread
  public MedicalHistoryAdapter$PlanDocsViewHolder_ViewBinding(
      MedicalHistoryAdapter.PlanDocsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so all three fields
    // are non-null once the constructor returns.
    target.mImgvwPlanDoc = Utils.findRequiredViewAsType(source, R.id.img_medical_history_tick, "field 'mImgvwPlanDoc'", ImageView.class);
    target.mTxtvwPlanTitle = Utils.findRequiredViewAsType(source, R.id.medical_history_text, "field 'mTxtvwPlanTitle'", TextView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'mLayoutMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalHistoryAdapter.PlanDocsViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgvwPlanDoc = null;
    target.mTxtvwPlanTitle = null;
    target.mLayoutMain = null;
  }
}
