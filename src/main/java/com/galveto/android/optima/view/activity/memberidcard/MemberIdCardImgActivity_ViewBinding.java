/*
 * Fills the activity's WebView and ProgressBar fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * fails with an error naming the field if the view is missing or of another type.
 */
package com.galveto.android.optima.view.activity.memberidcard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MemberIdCardImgActivity_ViewBinding implements Unbinder {
  private MemberIdCardImgActivity target;

  public MemberIdCardImgActivity_ViewBinding(MemberIdCardImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberIdCardImgActivity_ViewBinding(MemberIdCardImgActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MemberIdCardImgActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
  }
}
