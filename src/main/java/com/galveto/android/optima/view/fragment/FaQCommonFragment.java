/*
 * Hosts a two-tab FAQ screen. When its view is created it logs analytics events, loads a
 * FaqFragment into the activity's mainframe container and makes the overview tab text bold. A tap
 * on either tab restyles both tabs to show the selection and replaces the FaqFragment with a new
 * one whose from_where argument selects the list. Views come from ButterKnife binding and are
 * released in onDestroyView.
 */
package com.galveto.android.optima.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;

public class FaQCommonFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_member_details)
    TextView mTextMemberDetails;
    @BindView(R.id.tv_overview)
    TextView mTextMemberOverView;
    @BindView(R.id.rl_overview)
    RelativeLayout rlOverview;
    @BindView(R.id.rl_member_details)
    RelativeLayout rlMemberDetails;
    @BindView(R.id.container)
    RelativeLayout getRlMemberDetails;

    private Unbinder unbinder;


    public FaQCommonFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onDestroyView uses the stored unbinder to release the bound views.
        View rootView = inflater.inflate(R.layout.fragment_faq_common, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        OptimaApplication.sendevent("mostViewedFAQ", null);
        initView();
        return rootView;
    }

    private void initView() {
        // Shows the overview list first, built with the same arguments the overview tab uses.
        FaqFragment fragment = new FaqFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from_where", "user_story");
        bundle.putInt("from_where", 0);
        fragment.setArguments(bundle);
        OptimaApplication.sendevent("viewTopFAQs", null);
        // Uses the activity's fragment manager, so R.id.mainframe is looked up among the
        // activity's views and the new child replaces whatever that container held.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainframe, fragment)
                .commit();
        mTextMemberOverView.setTypeface(mTextMemberOverView.getTypeface(),Typeface.BOLD);
        // Replaces the click listeners that the binding set on these two views, so taps reach
        // onClick directly without debouncing.
        rlOverview.setOnClickListener(this);
        rlMemberDetails.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.rl_overview, R.id.rl_member_details})
    public void onClick(View view) {
        // Overview tab: fills its background with the accent colour and makes its text white,
        // while member details gets the right-border drawable and accent-coloured text.
        if (view.getId() == R.id.rl_overview) {
            OptimaApplication.sendevent("viewTopFAQs", null);
            // Without a context the styling is skipped, but the list is still replaced.
            if (getContext() != null) {
                rlMemberDetails.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_right));
                rlOverview.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
                mTextMemberDetails.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
                mTextMemberOverView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            FaqFragment fragment = new FaqFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from_where", "user_story");
            bundle.putInt("from_where", 0);
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainframe, fragment)
                    .commit();
        } else if (view.getId() == R.id.rl_member_details) {
            // Member details tab: the same restyling mirrored, and from_where is 1 instead of 0.
            OptimaApplication.sendevent("viewAllFAQ", null);
            if (getContext() != null) {
                rlMemberDetails.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
                rlOverview.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_left));
                mTextMemberDetails.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mTextMemberOverView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
            }
            FaqFragment fragment = new FaqFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("from_where", 1);
            fragment.setArguments(bundle);
            // Each tap commits a new replace, even when the tab is already selected.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainframe, fragment)
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
        // The unbinder is null if onCreateView never ran. unbind throws if called twice, so it
        // is cleared after use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
