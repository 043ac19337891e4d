/*
 * Fills the eight view fields of a MemberIdOrderReplaceAdapter.ViewHolder by looking up ids in the
 * row view, and unbind sets them all back to null. The adapter reads these fields while binding
 * and on clicks, so they must be bound before any row is used.
 */
package com.galveto.android.optima.adapter.memberid_card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MemberIdOrderReplaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberIdOrderReplaceAdapter.ViewHolder target;

  public MemberIdOrderReplaceAdapter$ViewHolder_ViewBinding(MemberIdOrderReplaceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name only labels that error.
    target.txtMemberName = Utils.findRequiredViewAsType(source, R.id.txtvw_vmember_title, "field 'txtMemberName'", TextView.class);
    target.txtPrimaryAccount = Utils.findRequiredViewAsType(source, R.id.txt_primary_account, "field 'txtPrimaryAccount'", TextView.class);
    target.txtMemberInitials = Utils.findRequiredViewAsType(source, R.id.profile_text, "field 'txtMemberInitials'", TextView.class);
    target.imgViewTick = Utils.findRequiredViewAsType(source, R.id.img_vmemberid_next, "field 'imgViewTick'", ImageView.class);
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfilePic'", ImageView.class);
    target.relItemView = Utils.findRequiredViewAsType(source, R.id.rl_member_view, "field 'relItemView'", RelativeLayout.class);
    // parentLayout and relItemView are both recolored together by the adapter to show a row's
    // selection.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.main_item_layout, "field 'parentLayout'", ConstraintLayout.class);
    target.chboxOrderReplace = Utils.findRequiredViewAsType(source, R.id.chbx_order_replace, "field 'chboxOrderReplace'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MemberIdOrderReplaceAdapter.ViewHolder target = this.target;
    // target is cleared below, so a second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMemberName = null;
    target.txtPrimaryAccount = null;
    target.txtMemberInitials = null;
    target.imgViewTick = null;
    target.imgProfilePic = null;
    target.relItemView = null;
    target.parentLayout = null;
    target.chboxOrderReplace = null;
  }
}
