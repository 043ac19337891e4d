/*
 * Binds MainActivity's views, click handlers and string resources into the activity's fields, and
 * later releases them. The constructor looks up each required view by id and type, sends taps on
 * the back and profile icons to target.clicked through debouncing listeners, and copies six
 * resource strings. unbind nulls those fields and detaches both listeners; it works once per
 * binding, and a second call throws.
 */
package com.galveto.android.optima;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; unbind sets it to null to mark the binding as cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View backView;

  /**
   * Kept only so unbind can remove the click listener from the profile icon view.
   */
  private View shareView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; a missing
    // id fails during this lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is absent or the view is not of the given
    // class.
    target.mTextProxyName = Utils.findRequiredViewAsType(source, R.id.txt_proxyname, "field 'mTextProxyName'", TextView.class);
    target.mHamburgerMenu = Utils.findRequiredViewAsType(source, R.id.hamburger_menu, "field 'mHamburgerMenu'", ImageView.class);
    target.mTextAsk = Utils.findRequiredViewAsType(source, R.id.txt_ask, "field 'mTextAsk'", TextView.class);
    target.mImageMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'mImageMessage'", ImageView.class);
    // Looked up once as a plain View, so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'mImageBack' and method 'clicked'");
    target.mImageBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'mImageBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops taps that arrive before the previous one has been released on
    // the main thread, so a quick double tap reaches clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and profile taps both go to clicked, which can tell them apart only by the view
        // passed in.
        target.clicked(p0);
      }
    });
    target.mImageRightPic = Utils.findRequiredViewAsType(source, R.id.img_right_pic, "field 'mImageRightPic'", ImageView.class);
    target.mTextNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_count, "field 'mTextNotifyCount'", TextView.class);
    target.mTextFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTextFilter'", TextView.class);
    target.mImageProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'mImageProfilePicture'", ImageView.class);
    target.mImageProfiletext = Utils.findRequiredViewAsType(source, R.id.profile_text, "field 'mImageProfiletext'", TextView.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.navList, "field 'mExpandableListView'", ExpandableListView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_profile, "field 'mImageShare' and method 'clicked'");
    target.mImageShare = Utils.castView(view, R.id.img_toolbar_profile, "field 'mImageShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // Strings are read from the source view's resources, so they match the configuration in effect
    // at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emergencyTravelAssit = res.getString(R.string.emergency_travel_assit);
    target.mailOrderPrescription = res.getString(R.string.mail_order_prescription);
    target.findDoctor = res.getString(R.string.find_a_doctor);
    target.payPremium = res.getString(R.string.pay_monthly_premium);
    target.calculateTreatmentCost = res.getString(R.string.calculate_treatment_costs);
    target.emailValid = res.getString(R.string.email_valid_error);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call ends here with an exception instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextProxyName = null;
    target.mHamburgerMenu = null;
    target.mTextAsk = null;
    target.mImageMessage = null;
    target.mImageBack = null;
    target.mImageRightPic = null;
    target.mTextNotifyCount = null;
    target.mTextFilter = null;
    target.mImageProfilePicture = null;
    target.mImageProfiletext = null;
    target.mToolBarTitle = null;
    target.mExpandableListView = null;
    target.drawer = null;
    target.mProgressBar = null;
    target.mImageShare = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
