/*
 * Shows the signed-in member's details and active plan, filling its views from two asynchronous
 * requests that start together when the view is created. onCreateView binds the views through
 * ButterKnife, logs an analytics event and calls initView. initView shows the progress bar and
 * sends the member-details and plan-list requests only when a connection is present, and it makes
 * the plan row open the plan list. Each request answers through a listener method this class
 * implements, and every success and failure callback hides the progress bar and re-enables the
 * activity. onDestroyView releases the bindings, so the callbacks null-check views that may
 * already be cleared.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.memberdetails.Member;
import com.galveto.android.optima.models.plan.GetListOfPlan;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.benefits.MemberDetailsViewModel;
import com.galveto.android.optima.viewmodel.login.yourplan.GetListOfPlanViewModel;

import java.util.List;

public class MemberDetailsFragment extends Fragment implements MemberDetailsViewModel.MemberDetailsViewModelListener, GetListOfPlanViewModel.GetListOfPlanViewModelListener, UiProgressListner {

    @BindView(R.id.txt_member_name)
    TextView mTextMemberName;

    @BindView(R.id.txt_member_id)
    TextView mTextMemberId;

    @BindView(R.id.txt_member_dob)
    TextView mTextMemberDob;

    @BindView(R.id.txt_member_eod)
    TextView mTextMemberEod;

    @BindView(R.id.txt_plan_choice)
    TextView activePlan;

    @BindView(R.id.txt_pcp_name)
    TextView mTextPcpName;

    @BindView(R.id.txt_member_pcp_title)
    TextView mPcpNameLabel;

    @BindView(R.id.txt_member_pcp_view)
    View mPcpNameView;

    @BindView(R.id.txt_pcp_effective_date_name)
    TextView mTextPcpEffectiveDate;

    @BindView(R.id.txt_member_eod_title)
    TextView enrolmentTextTitle;

    @BindView(R.id.txt_member_pcp_effective_date_title)
    TextView mTextPcpEffectiveDateLabel;

    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.dummy_layout)
    RelativeLayout yourPlanLayout;

    private Unbinder unbinder;

    /**
     * One instance is reused for every tap on the plan row; its arguments are replaced each time
     * before MainActivity receives it.
     */
    ListOfPlansFragment listOfPlansFragment = new ListOfPlansFragment();

    /**
     * setMemberData compares these codes ignoring case: 'E' selects the effective-date title and
     * 'D' selects the disenrollment title.
     */
    private static final String ENROLL_E = "E";
    private static final String ENROLL_D = "D";

    /**
     * Filled from string resources at bind time, like disEnroll, so neither is set until
     * ButterKnife.bind runs in onCreateView.
     */
    @BindString(R.string.effective_date)
    String effectiveDate;

    @BindString(R.string.disenroll)
    String disEnroll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_member_details, container, false);
        // Binding must come before initView, which uses yourPlanLayout and the PCP views; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        OptimaApplication.sendevent("memberDetails",null);
        initView();
        return view;
    }

    public void initView() {
        // When offline, no request is sent and the progress bar is never shown, so the views keep
        // their layout defaults and only a toast appears.
        if (Utilities.isConnected(getContext())) {
            showProgress();
            // Both requests run at once and share one progress bar, so whichever callback arrives
            // first hides it while the other may still be pending.
            new MemberDetailsViewModel(getContext(), this).getMemberDetails();
            new GetListOfPlanViewModel(getActivity(), this).getListOfPlanDetailsAPI();
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }

        yourPlanLayout.setOnClickListener(v -> {
            if(getActivity() != null) {
                // Marks this screen as the origin under the key 'from' before the shared
                // listOfPlansFragment is pushed.
                Bundle bundleData = new Bundle();
                bundleData.putString("from", "MemberDetailsFragment");
                listOfPlansFragment.setArguments(bundleData);
                ((MainActivity) getActivity()).doFragmentTransaction(listOfPlansFragment);
            }
        });
        // Hide the PCP fields when the PCP feature is not available
         if(!FeatureConstants.isFeatureAvailable(getActivity(),33)) {
             mTextPcpName.setVisibility(View.GONE);
             mPcpNameLabel.setVisibility(View.GONE);
             mPcpNameView.setVisibility(View.GONE);
             mTextPcpEffectiveDate.setVisibility(View.GONE);
             mTextPcpEffectiveDateLabel.setVisibility(View.GONE);
         }
    }

    @Override
    public void memberDetailsViewModelError(String error) {
        hideProgress();
        Utilities.showToast(getContext(), error);
    }

    @Override
    public void memberDetailsViewModelSuccess(Member member) {
        hideProgress();
        // A null member leaves every view unchanged; each view is checked because the response can
        // arrive after onDestroyView has cleared the bindings.
        if (member != null) {
            if (mTextMemberName != null)
                mTextMemberName.setText(member.getMemberName());
            if (mTextMemberId != null)
                mTextMemberId.setText(member.getMemberId());
            if (mTextMemberDob != null)
                mTextMemberDob.setText(Utilities.dateFormatWithSpace(member.getMemberDob()));
            if (mTextMemberEod != null)
                mTextMemberEod.setText(Utilities.dateFormatWithSpace(member.getEffectiveDate()));
            setMemberData(member);
        }
    }
    /**
     * Fills the PCP fields and picks the title for the enrollment date; the PCP text is set even
     * when initView has hidden those views.
     */
    private void setMemberData(Member member) {
        if(mTextPcpName!=null)
            mTextPcpName.setText(member.getPcpName());
        if(mTextPcpEffectiveDate!=null)
            mTextPcpEffectiveDate.setText(Utilities.dateFormatWithSpace(member.getPcpEffectiveaDate()));
        // This check governs the whole block below it. With code 'e' the title becomes
        // effectiveDate, with 'd' it becomes disEnroll, and any other code, or null, keeps the
        // title from the layout.
        if(enrolmentTextTitle!=null)
        if(member.getEnrollmentCode()!=null) {
                if (member.getEnrollmentCode().equalsIgnoreCase(ENROLL_E)) {
                    enrolmentTextTitle.setText(effectiveDate);
                } else if (member.getEnrollmentCode().equalsIgnoreCase(ENROLL_D)) {
                    enrolmentTextTitle.setText(disEnroll);
                }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view reference; a second call would throw from the binding's unbind.
        unbinder.unbind();
    }

    /**
     * Factory that returns a new fragment with no arguments.
     */
    public static Fragment getInstance() {
        return new MemberDetailsFragment();
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
        // Besides showing the bar, this disables the whole activity through Utilities until
        // hideProgress enables it again.
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());

    }

    @Override
    public void onGetListOfPlanSuccess(List<GetListOfPlan> listOfPlanResponse) {
        hideProgress();
        // Starts empty, so if no plan is flagged default the label is blanked. If several are
        // default, the last one in list order wins: for [A default, B, C default] the label shows
        // C.
        String activePlanTitle="";
        for (int i=0; i<listOfPlanResponse.size();i++) {
            if(listOfPlanResponse.get(i).isDefault())
                activePlanTitle=listOfPlanResponse.get(i).getPlanName();
        }
        if(activePlanTitle!=null)
        if(activePlan!=null)
            activePlan.setText(activePlanTitle);

    }

    @Override
    public void onGetListOfFailure(String msg) {
        Utilities.showToast(getActivity(), msg);
        hideProgress(); }
}
