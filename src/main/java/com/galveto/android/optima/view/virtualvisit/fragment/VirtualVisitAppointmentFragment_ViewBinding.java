/*
 * Wires the fragment's views and click handling from an inflated layout, then tears them down
 * again. The constructor looks up each required view by id and stores it in the fragment's fields.
 * For the overview row, the member-details row and the book-now button, it also keeps its own
 * reference and installs a listener that forwards clicks to the fragment's onClick. unbind is
 * meant to run once after construction: it nulls the fragment's fields, detaches the three
 * listeners and clears the target.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class VirtualVisitAppointmentFragment_ViewBinding implements Unbinder {
    private VirtualVisitAppointmentFragment target;

    /**
     * Kept so unbind can remove the listeners from the same views after the fragment's own fields
     * have been nulled.
     */
    private View rlOverviewView;
    private View rlMemberDetailsView;
    private View btnBookNowView;

    public VirtualVisitAppointmentFragment_ViewBinding(final VirtualVisitAppointmentFragment target, View source) {
        this.target = target;

        View view;
        target.mUpcomingRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_upcomimg, "field 'mUpcomingRecycler'", RecyclerView.class);
        target.mTextMemberDetails = Utils.findRequiredViewAsType(source, R.id.tv_member_details, "field 'mTextMemberDetails'", TextView.class);
        target.mTextMemberOverView = Utils.findRequiredViewAsType(source, R.id.tv_overview, "field 'mTextMemberOverView'", TextView.class);
        // One lookup serves both the rlOverview field and the click listener below, so the
        // description names both for the exception raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.rl_overview, "field 'rlOverview' and method 'onClick'");
        target.rlOverview = Utils.castView(view, R.id.rl_overview, "field 'rlOverview'", RelativeLayout.class);
        rlOverviewView = view;
        // The clicked view is passed through unchanged, so the fragment's single onClick must tell
        // the three sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_member_details, "field 'rlMemberDetails' and method 'onClick'");
        target.rlMemberDetails = Utils.castView(view, R.id.rl_member_details, "field 'rlMemberDetails'", RelativeLayout.class);
        rlMemberDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_book_now, "field 'mBtnBooknow' and method 'onClick'");
        target.mBtnBooknow = Utils.castView(view, R.id.btn_book_now, "field 'mBtnBooknow'", Button.class);
        btnBookNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.appointment_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VirtualVisitAppointmentFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of quietly
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUpcomingRecycler = null;
        target.mTextMemberDetails = null;
        target.mTextMemberOverView = null;
        target.rlOverview = null;
        target.rlMemberDetails = null;
        target.mBtnBooknow = null;
        target.mProgressBar = null;

        // Removing each listener drops the anonymous class's hold on the fragment, which it
        // captured through the final constructor parameter.
        rlOverviewView.setOnClickListener(null);
        rlOverviewView = null;
        rlMemberDetailsView.setOnClickListener(null);
        rlMemberDetailsView = null;
        btnBookNowView.setOnClickListener(null);
        btnBookNowView = null;
    }
}
