/*
 * Shows a member's tax-year claim totals: once the view is created it binds the layout, works out
 * which year to query from its arguments, asks TaxYearViewModel for the figures and shows a
 * blocking progress bar until the view model calls back with success or error. The view model is
 * built in onAttach with this fragment as its listener, so it exists before onCreateView starts
 * the request. Disclaimer and phone-number texts are built as spannables, and the same builders
 * also fill an optional pop-up dialog. showProgress disables the activity, and hideProgress or
 * onDestroyView enables it again.
 */
package com.galveto.android.optima.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.model.MessageEvent;
import com.galveto.android.optima.models.viewclaims.TaxYearSummaryResults;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.claims.TaxYearViewModel;
import com.galveto.android.theme.service.ThemeConstants;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class TaxYearSummaryFragment extends Fragment implements TaxYearViewModel.TaxYearViewModelListener
        , UiProgressListner {
    @BindView(R.id.txt_member_name)
    TextView mTextMemberName;
    @BindView(R.id.txt_member_number)
    TextView mTextMemberNumber;
    @BindView(R.id.txt_total_charges)
    TextView mTextTotalCharges;
    @BindView(R.id.txt_total_not_coverded_charges)
    TextView mTextTotalNotCoverded;
    @BindView(R.id.txt_total_coverded_charges)
    TextView mTextTotalCoverdedCharges;
    @BindView(R.id.txt_total_deductible)
    TextView mTextTotalDeductible;
    @BindView(R.id.txt_total_copay)
    TextView mTextTotalCopay;
    @BindView(R.id.txt_total_paid_by_plan)
    TextView mTextTotalPaidByPlan;
    @BindView(R.id.txt_member_responsblity)
    TextView mTextMemberResponsibility;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_view_annual_deductable)
    Button btnAnnualDeductable;
    @BindView(R.id.text_tax_summary)
    TextView txtLegalDisclaimer;
    @BindView(R.id.text_tax_questions)
    TextView mTextTaxQuestions;
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.txt_this_summary)
    TextView mTxtSummary;
    @BindView(R.id.inner_container)
    RelativeLayout dataLayout;
    @BindView(R.id.text_view_no_data)
    TextView mTextViewNoData;
    /**
     * Payload of the sticky MessageEvent posted just before switching to the plan screen.
     */
    boolean taxYearPlan = false;
    private Unbinder unbinder;

    protected TaxYearViewModel taxYearViewModel;
    private String mId;
    /**
     * Created once per fragment instance and reused on every tap of the annual deductible button.
     */
    private YourPlanFragment yourPlanFragment = new YourPlanFragment();


    /**
     * Holds the "year" argument label at first, then is overwritten in initView with a four-digit
     * year string.
     */
    private String getYear;

    /**
     * These labels are matched case-insensitively against the "year" argument and shown in
     * txtYear.
     */
    private String curYear = "Current Year";
    private String prevYear = "Previous Year";

    /**
     * Sets no arguments, so initView falls through to the current year and mId stays null.
     */
    public static Fragment getInstance() {
        return new TaxYearSummaryFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new view model is built on each attach, with this fragment receiving its success and
        // error callbacks.
        taxYearViewModel = new TaxYearViewModel(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tax_year_summary, container, false);
        // Binding must happen before initView, which touches the bound views; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_VIEW_ANN_DEDUCTIBLE_TAX_MAX)) {
            btnAnnualDeductable.setVisibility(View.VISIBLE);
        } else {
            btnAnnualDeductable.setVisibility(View.GONE);
        }
        // Arguments are optional; if absent, getYear stays null, and equalsIgnoreCase(null)
        // returns false, so the else branch picks the current year.
        if (getArguments() != null) {
            getYear = getArguments().getString("year");
            mId = getArguments().getString("mId");
        }

        // With calendar year Y, year1 is "Y" and year2 is "Y-1" as strings.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String year1 = String.valueOf(year);
        String year2 = String.valueOf(year - 1);

        // Without a "year" argument, the current year is shown
        if (curYear.equalsIgnoreCase(getYear)) {
            getYear = year1;
            txtYear.setText(curYear);
        } else if (prevYear.equalsIgnoreCase(getYear)) {
            getYear = year2;
            txtYear.setText(prevYear);
        } else {
            getYear = year1;
        }


        // The request and progress bar start only when connected; otherwise only the network
        // dialog is shown and no callback will arrive.
        if (Utilities.isConnected(getContext())) {
            showProgress();
            taxYearViewModel.getViewTaxYearResults(getYear, mId);
        } else {
            Utilities.networkDialog(getContext());
        }

        // The questions text is rebuilt only under this theme flag; otherwise the view keeps its
        // layout text.
        if (ThemeConstants.showMemberServiceNo) {
            customTextView(mTextTaxQuestions);
        }
        // Both builders get the resolved four-digit year, which is what their current-year
        // comparison expects.
        customTextViewForDateChanges(txtLegalDisclaimer, getYear);
        customTextViewCurrentDate(mTxtSummary, getYear);

    }


    /**
     * Builds "Questions? Call us at A or B." from the two stored numbers, each made tappable; with
     * only A it reads "...at A.", with only B "...at B.", and with neither the view is hidden.
     */
    private void customTextView(TextView view) {

        SpannableStringBuilder taxQuestions =
                new SpannableStringBuilder("Questions? Call us at ");

        // The "" + prefix makes the stored values Strings for the isEmpty checks.
        String memberService = "" + PrefUtils.getFromPrefs(getContext(), "memberservice", "");
        String memberService1800 = "" + PrefUtils.getFromPrefs(getContext(), "memberservice1800", "");

        if (!memberService1800.isEmpty()) {
            taxQuestions.append(memberService1800);
            // The span is computed after the append: the prefix is 22 characters, so a
            // 10-character number spans 22 to 32, covering just the number.
            taxQuestions.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    callToNumber(memberService1800);
                }
            }, taxQuestions.length() - memberService1800.length(), taxQuestions.length(), 0);
            // The period is added here only when no second number follows.
            if (memberService.isEmpty()) {
                taxQuestions.append(".");
            }
        }
        if (!memberService.isEmpty()) {
            // Because the span start is length minus the number's length, the " or " separator
            // stays outside the clickable range.
            taxQuestions.append((memberService1800.isEmpty() ? "" : " or ") + memberService);
            taxQuestions.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    callToNumber(memberService);
                }
            }, taxQuestions.length() - memberService.length(), taxQuestions.length(), 0);
            taxQuestions.append(".");
        }
        if (memberService.isEmpty() && memberService1800.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(taxQuestions, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Appends a date range to the tax_summary text: the current year runs from 01/01 to today, any
     * other year from 01/01 to 12/31 of that year.
     */
    private void customTextViewForDateChanges(TextView view, String year) {

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year1 = calendar.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, hence the +1; there is no zero padding, so month index 2
        // and day 5 give "3/5/".
        String date = (month + 1) + "/" + day + "/" + year1;
        String curYear = String.valueOf(year1);
        SpannableStringBuilder legalDisclaimer =
                new SpannableStringBuilder(getString(R.string.tax_summary));

        if (year.equalsIgnoreCase(curYear)) {
            legalDisclaimer.append(" 01/01/" + year + " to " + date);
        } else {
            legalDisclaimer.append(" 01/01/" + year + " to 12/31/" + year);
        }

        legalDisclaimer.append(".");
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(legalDisclaimer, TextView.BufferType.SPANNABLE);


    }

    /**
     * Appends an "as of" date between two legal strings: today's date from Utilities for the
     * current year, or 12/31 of the given year otherwise.
     */
    private void customTextViewCurrentDate(TextView view, String year) {

        SpannableStringBuilder currentDate =
                new SpannableStringBuilder(getString(R.string.tax_year_summary_legal_msg));

        Calendar calendar = Calendar.getInstance();

        int year1 = calendar.get(Calendar.YEAR);
        String curYear = String.valueOf(year1);

        if (year.equalsIgnoreCase(curYear)) {
            currentDate.append(" " + Utilities.getCurrentDateSlashFormat() + ".");
        } else {
            currentDate.append(" 12/31/" + year + ".");
        }


        currentDate.append(" " + getString(R.string.tax_year_summary_legal_msg1));
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(currentDate, TextView.BufferType.SPANNABLE);

    }

    private void callToNumber(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This check must come before unbind, which nulls mProgressBar; it re-enables the activity
        // that showProgress disabled while a request is still pending.
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            Utilities.enableView(getActivity());
        unbinder.unbind();
    }

    @Override
    public void taxYearViewModelError(String message) {
        hideProgress();
        if ("No Records Found.".equalsIgnoreCase(message)) {
            if (dataLayout != null) {
                dataLayout.setVisibility(View.GONE);
                mTextViewNoData.setVisibility(View.VISIBLE);
                mTextViewNoData.setText("No Records Found.");
            }
        } else {
            Utilities.showToast(getContext(), message);
        }
    }

    @Override
    public void taxYearViewModelSuccess(TaxYearSummaryResults taxYearSummaryResults) {
        hideProgress();
        if (dataLayout != null) {
            dataLayout.setVisibility(View.VISIBLE);
            mTextViewNoData.setVisibility(View.GONE);
        }
        if (mTextMemberName != null) {
            mTextMemberName.setText(taxYearSummaryResults.getMemberName());
        }
        if (mTextMemberNumber != null) {
            mTextMemberNumber.setText(taxYearSummaryResults.getMemberId());
        }
        if (mTextTotalCharges != null) {
            mTextTotalCharges.setText("$ " + taxYearSummaryResults.getTotalCharges());
        }
        if (mTextTotalNotCoverded != null) {
            mTextTotalNotCoverded.setText("$ " + taxYearSummaryResults.getTotalNotCovered());
        }
        if (mTextTotalCoverdedCharges != null) {
            mTextTotalCoverdedCharges.setText("$ " + taxYearSummaryResults.getTotalCovered());
        }
        if (mTextTotalDeductible != null) {
            mTextTotalDeductible.setText("$ " + taxYearSummaryResults.getTotalDeductible());
        }
        if (mTextTotalCopay != null) {
            mTextTotalCopay.setText("$ " + taxYearSummaryResults.getTotalCopay());
        }
        if (mTextTotalPaidByPlan != null) {
            mTextTotalPaidByPlan.setText("$ " + taxYearSummaryResults.getTotalPaidByPlan());
        }
        if (mTextMemberResponsibility != null) {
            mTextMemberResponsibility.setText("$ " + taxYearSummaryResults.getMemberResponsibility());
        }

    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        // Returns early once the views are unbound; onDestroyView enables the activity then.
        if (mProgressBar == null) return;
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    @OnClick({R.id.btn_view_individual_claims, R.id.btn_view_annual_deductable})
    public void clicked(View view) {
        if (view.getId() == R.id.btn_view_individual_claims) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (view.getId() == R.id.btn_view_annual_deductable) {
            EventBus.getDefault().postSticky(new MessageEvent(taxYearPlan));
            if (getActivity() != null) {
                ((MainActivity) getActivity()).doFragmentTransaction(yourPlanFragment);
            }
        }
    }

    /**
     * Shows the disclaimer texts in a dialog using the same builders; unlike initView, the
     * questions text is always built here, and mYear is compared with the four-digit current year.
     */
    public void customDialogLegalDisclaimer(Context context, String mYear) {
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_legal_disclaimer_dialog);
            TextView textView = dialog.findViewById(R.id.txt_close);
            TextView textTaxSummary = dialog.findViewById(R.id.text_tax_summary);
            TextView textTaxQuestions = dialog.findViewById(R.id.text_tax_questions);
            TextView textTaxYearSummary = dialog.findViewById(R.id.txt_this_summary);
            customTextView(textTaxQuestions);
            customTextViewForDateChanges(textTaxSummary, mYear);
            customTextViewCurrentDate(textTaxYearSummary, mYear);

            // The close text is the only control this method wires to dismiss the dialog.
            textView.setOnClickListener(view -> dialog.dismiss());

            dialog.show();
        }
    }

}
