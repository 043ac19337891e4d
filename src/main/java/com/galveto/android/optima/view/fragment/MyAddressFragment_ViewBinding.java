/*
 * Wires MyAddressFragment to its layout. The constructor finds the four EditTexts and the progress
 * bar by id, attaches click listeners to the submit and cancel buttons that both forward to
 * target.onClick, and reads the zip-code error string. unbind reverses all of it, nulling the
 * fields and detaching both listeners, and throws on a second call. The two button views are kept
 * in view7f0a009d and view7f0a0082 because unbind needs them to remove the listeners.
 */
package com.galveto.android.optima.view.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MyAddressFragment_ViewBinding implements Unbinder {
    private MyAddressFragment target;

    /**
     * Holds the submit button so unbind can remove its listener.
     */
    private View view7f0a009d;
    /**
     * Holds the cancel button for the same reason.
     */
    private View view7f0a0082;

    public MyAddressFragment_ViewBinding(final MyAddressFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a missing id fails at bind time.
        target.edtStreet = Utils.findRequiredViewAsType(source, R.id.street_edit_txt, "field 'edtStreet'", EditText.class);
        target.edtPincode = Utils.findRequiredViewAsType(source, R.id.zipcode_edit_txt, "field 'edtPincode'", EditText.class);
        target.edtCity = Utils.findRequiredViewAsType(source, R.id.city_edit_txt, "field 'edtCity'", EditText.class);
        target.edtState = Utils.findRequiredViewAsType(source, R.id.state_edit_txt, "field 'edtState'", EditText.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_profile_update, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_address, "method 'onClick'");
        view7f0a009d = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_address, "method 'onClick'");
        view7f0a0082 = view;
        // The cancel button forwards to the same onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        Resources res = source.getContext().getResources();
        // Resolved once at bind time from the root view's context, so the fragment reads a plain
        // String afterwards.
        target.mErrorZipCode = res.getString(R.string.zip_code_error);
    }

    @Override
    public void unbind() {
        MyAddressFragment target = this.target;
        // Clearing target first makes any second unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtStreet = null;
        target.edtPincode = null;
        target.edtCity = null;
        target.edtState = null;
        target.mProgressBar = null;

        // Detaching the listeners stops late clicks from reaching a fragment whose views are
        // already null.
        view7f0a009d.setOnClickListener(null);
        view7f0a009d = null;
        view7f0a0082.setOnClickListener(null);
        view7f0a0082 = null;
    }
}
