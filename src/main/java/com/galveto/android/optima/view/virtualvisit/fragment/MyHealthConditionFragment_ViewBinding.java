/*
 * Connects MyHealthConditionFragment to its layout. The constructor finds the Done button and the
 * four yes/no radio buttons in the source view and stores the button in the fragment. It routes
 * each click through a debouncing listener to the matching fragment method. Every view is also
 * kept in a field so that unbind can detach its listener and drop the references.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MyHealthConditionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private MyHealthConditionFragment target;

    /**
     * Done button view, kept only so unbind can remove its listener; the four fields below do the
     * same for the radio buttons.
     */
    private View view2131361911;

    private View view2131362619;

    private View view2131362609;

    private View view2131362614;

    private View view2131362604;

    public MyHealthConditionFragment_ViewBinding(final MyHealthConditionFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised if the id is not
        // found.
        view = Utils.findRequiredView(source, R.id.btnDone, "field 'mBtnDone' and method 'onDoneClick'");
        target.mBtnDone = Utils.castView(view, R.id.btnDone, "field 'mBtnDone'", Button.class);
        view2131361911 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run onDoneClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        // Radio buttons get click handlers only, no fields, and their handler methods take no view
        // argument.
        view = Utils.findRequiredView(source, R.id.rad_yes_pregnant, "method 'onPregYesClick'");
        view2131362619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPregYesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rad_no_pregnant, "method 'onPregNoClick'");
        view2131362609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPregNoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rad_yes_bfeed, "method 'onBFedYesClick'");
        view2131362614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBFedYesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rad_no_bfeed, "method 'onBFedNoClick'");
        view2131362604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBFedNoClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyHealthConditionFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.mBtnDone = null;

        // Removing the listeners releases the anonymous classes, each of which holds the fragment.
        view2131361911.setOnClickListener(null);
        view2131361911 = null;
        view2131362619.setOnClickListener(null);
        view2131362619 = null;
        view2131362609.setOnClickListener(null);
        view2131362609 = null;
        view2131362614.setOnClickListener(null);
        view2131362614 = null;
        view2131362604.setOnClickListener(null);
        view2131362604 = null;
    }
}
