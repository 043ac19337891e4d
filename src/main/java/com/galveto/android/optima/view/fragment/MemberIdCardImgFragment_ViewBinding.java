/*
 * Binds the two view fields of MemberIdCardImgFragment: the constructor finds the WebView and
 * ProgressBar in the inflated root by id, and unbind sets them back to null.
 */
package com.galveto.android.optima.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MemberIdCardImgFragment_ViewBinding implements Unbinder {
    private MemberIdCardImgFragment target;

    /**
     * Each lookup is required, so a layout without one of these ids fails here at bind time rather
     * than later.
     */
    public MemberIdCardImgFragment_ViewBinding(MemberIdCardImgFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MemberIdCardImgFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.mProgressBar = null;
    }
}
