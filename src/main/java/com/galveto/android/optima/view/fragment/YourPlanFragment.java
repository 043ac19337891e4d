/*
 * Hosts a two-tab plan screen. It swaps OverviewFragment or MemberDetailsFragment into
 * R.id.mainframe and recolours the two tab layouts to mark the active one. Tabs change on a click
 * or on a sticky YourPlanEvent from EventBus, whose fromWhere string names the target tab. The
 * fragment registers with the bus in onStart; in onStop it unregisters and drops any leftover
 * sticky event, so an old request is not replayed on the next start. The copay label opens
 * BeneFitsFragment through MainActivity.
 */
package com.galveto.android.optima.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.view.activity.callback.YourPlanEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class YourPlanFragment extends Fragment implements View.OnClickListener {

    private Unbinder unbinder;
    @BindView(R.id.tv_member_details)
    TextView mTextMemberDetails;
    @BindView(R.id.tv_overview)
    TextView mTextMemberOverView;
    @BindView(R.id.rl_overview)
    RelativeLayout rlOverview;
    @BindView(R.id.rl_member_details)
    RelativeLayout rlMemberDetails;
    @BindView(R.id.txt_copay_coinsurance)
    TextView mTextCopayCoinsurance;

    /**
     * Empty public constructor that Android needs to recreate the fragment.
     */
    public YourPlanFragment() {
    }

    public static YourPlanFragment getInstance() {
        YourPlanFragment sendFragment = new YourPlanFragment();
        return sendFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_your_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Starts on the overview tab, shown in bold, before any event or click selects another.
     */
    private void initView() {
        OverviewFragment overviewFagment = new OverviewFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mainframe, overviewFagment).commit();
        mTextMemberOverView.setTypeface(mTextMemberOverView.getTypeface(), Typeface.BOLD);
        rlOverview.setOnClickListener(this);
        rlMemberDetails.setOnClickListener(this);
        underlineText();
    }

    /**
     * Being sticky, an event posted before onStart is delivered as soon as the fragment registers;
     * ThreadMode.MAIN keeps the fragment transactions on the UI thread. The name match ignores
     * case, and a fromWhere matching neither name does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(YourPlanEvent event) {

        if (event.getFromWhere().equalsIgnoreCase("MemberDetailsFragment")) {
            memberDetailsFragment();
        } else if(event.getFromWhere().equalsIgnoreCase("OverViewFragment")) {
            overViewFragment();
        }

    }




    @Override
    @OnClick({R.id.rl_overview, R.id.rl_member_details, R.id.txt_copay_coinsurance})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_overview) {
            overViewFragment();
        } else if (id == R.id.rl_member_details) {
            memberDetailsFragment();
        } else if (id == R.id.txt_copay_coinsurance) {
            // Only this path replaces the whole screen through MainActivity; the tabs replace only
            // the inner frame.
            BeneFitsFragment benefitsFragment = new BeneFitsFragment();
            if (getActivity() != null) {
                ((MainActivity) getActivity()).doFragmentTransaction(benefitsFragment);
            }
        }
    }

    /**
     * The selected tab gets the accent fill and white text, the other a border drawable and accent
     * text; overViewFragment mirrors this with the roles swapped.
     */
    private void memberDetailsFragment() {
        rlMemberDetails.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
        rlOverview.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_left));
        mTextMemberDetails.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mTextMemberOverView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
        OptimaApplication.sendevent("memberDetails", new Bundle());
        MemberDetailsFragment memberDetilasFragment = new MemberDetailsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mainframe, memberDetilasFragment).commit();

    }

    private void overViewFragment() {
        rlMemberDetails.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_right));
        rlOverview.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
        mTextMemberDetails.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
        mTextMemberOverView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        OverviewFragment overviewFagment = new OverviewFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mainframe, overviewFagment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * The sticky event is removed after unregistering, so a tab request delivered during this
     * start cannot fire again when the fragment next starts.
     */
    @Override
    public void onStop() {

        super.onStop();
        EventBus.getDefault().unregister(this);
        YourPlanEvent stickyEvent = EventBus.getDefault().getStickyEvent(YourPlanEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * Underlines the whole copay label, from index 0 to its length, so it reads as a link.
     */
    private void underlineText() {
        if (getActivity() != null) {
            String content = getActivity().getResources().getString(R.string.my_plan_copay_coinsurance_amounts);
            SpannableString spanString = new SpannableString(content);
            spanString.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mTextCopayCoinsurance.setText(spanString);
        }
    }
}
