/*
 * Shows one behavioral claim's details and lets the user open its explanation-of-benefits PDF.
 * Views are bound in onCreateView, then initView reads ids from the arguments and starts a detail
 * request whose result arrives in claimsDetailViewModelSuccess or claimsDetailViewModelError. A
 * sticky EventBus claim list, received while registered between onStart and onStop, fills the same
 * views through loadData, so whichever write comes last is what the user sees. When the detail
 * result flags an EOB, a clickable "View EOB" link starts a download whose base64 body saveToFile
 * decodes, writes privately and hands to a PDF viewer. Each request path calls showProgress before
 * starting, and each of its result callbacks calls hideProgress.
 */
package com.galveto.android.optima.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.core.FileProvider;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.viewclaims.BehavioralClaimResults;
import com.galveto.android.optima.models.viewclaims.ClaimsDetailModel;
import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;
import com.galveto.android.optima.models.viewclaims.NewClaimResult;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.claims.MedicalClaimsDetailsViewModel;
import com.galveto.android.optima.viewmodel.login.claims.MedicalClaimsViewModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BehavioralDetailsFragment extends Fragment implements MedicalClaimsDetailsViewModel.MedicalClaimsViewModelListener, UiProgressListner, MedicalClaimsViewModel.MedicalClaimsViewModelListener {
    /**
     * Request parameters read from the arguments in initView; all stay null when the fragment has
     * no arguments. mId is also sent with the EOB download request.
     */
    private String mId;
    private String claimId;
    private String startDate;
    private String endDate;
    private Unbinder unbinder;
    private String claimType;
    /**
     * Last successful detail result, kept so viewEobLink can read the claim number when the link
     * is tapped.
     */
    private ClaimsDetailModel claimsDetailsData;
    @BindView(R.id.txt_member_name)
    TextView mTextMemberName;
    @BindView(R.id.txt_member_number)
    TextView mTextMemberNumber;
    @BindView(R.id.txt_claim_dos)
    TextView mDos;
    @BindView(R.id.txt_claim_tos)
    TextView mTos;
    @BindView(R.id.txt_claim_practicename)
    TextView mTextClaimPracticeName;
    @BindView(R.id.txt_claim_providername)
    TextView mTextClaimProviderName;
    @BindView(R.id.txt_claim_status)
    TextView mTextClaimStatus;
    @BindView(R.id.txt_claim_total_charges)
    TextView mTextClaimTotalCharges;
    @BindView(R.id.txt_claim_total_not_coverded_charges)
    TextView mTextClaimNotCoveredCharges;
    @BindView(R.id.txt_claim_total_coverded_charges)
    TextView mTextTotalCoveredCharges;
    @BindView(R.id.txt_claim_total_deductible)
    TextView mTextClaimTotalDedectable;
    @BindView(R.id.txt_claim_total_copay)
    TextView mTextClaimTotalCopayl;
    @BindView(R.id.txt_claim_total_paid_by_plan)
    TextView mTextClaimTotalPaidByPlan;
    @BindView(R.id.txt_claim_patient_responsblity)
    TextView mTextClaimPatientResponsiblity;
    @BindView(R.id.txt_claim_date_payment_sent_to_provider)
    TextView mTextClaimDateSentToProvider;
    @BindView(R.id.txt_claim_date_eob)
    TextView mTextClaimDateEob;
    @BindView(R.id.txt_claim_number)
    TextView mTextClaimNumber;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.txt_claim_date_eob_title)
    TextView mTextClaimDateEobTitle;
    @BindView(R.id.ll_fourteen)
    LinearLayout linearLayoutDateSent;

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any sticky claim list at once, and the views are already bound
        // because onCreateView runs before onStart.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_behavioral_claims_details, container, false);
        // Kept so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view is bound, so showProgress can find the progress bar.
        initView();
    }

    /**
     * Sticky with MAIN thread mode, so the most recently posted claim list is replayed on each
     * registration and views are only touched on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BehavioralClaimResults.BehavioralClaimList claimList) {
        loadData(claimList);
    }

    /**
     * Each call creates a new view model with this fragment as its listener. With no network only
     * a toast is shown and progress is never started, so nothing is left disabled.
     */
    private void initView() {
        if (getArguments() != null) {
            mId = getArguments().getString("mId");
            claimId = getArguments().getString("claim_Id");
            startDate = getArguments().getString("start_date");
            endDate = getArguments().getString("end_date");
            claimType = getArguments().getString("claim_type");
        }
        MedicalClaimsDetailsViewModel medicalClaimsDetailsViewModel = new MedicalClaimsDetailsViewModel(getContext(), this);

        if (Utilities.isConnected(getContext())) {
            showProgress();
            medicalClaimsDetailsViewModel.getMedicalClaimResultsDetails(claimId, mId, startDate, endDate, claimType);
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
    }

    /**
     * Copies the event's fields into the views as given, without the dollar prefix or date
     * formatting that the detail result gets. It has no destroyed-view check; delivery is limited
     * to the registration window between onStart and onStop, which lies inside the view's
     * lifetime.
     */
    private void loadData(BehavioralClaimResults.BehavioralClaimList claimList) {
        mTextMemberName.setText(claimList.getMemberName());
        mTextMemberNumber.setText(claimList.getMemberId());
        mDos.setText(claimList.getDatesOfService());
        mTos.setText(claimList.getTypesOfService());
        mTextClaimPracticeName.setText(claimList.getPracticeName());
        mTextClaimProviderName.setText(claimList.getProviderName());
        mTextClaimStatus.setText(claimList.getClaimStatus());
        mTextClaimTotalCharges.setText(claimList.getTotalCharges());
        mTextClaimNotCoveredCharges.setText(claimList.getTotalNotCovered());
        mTextTotalCoveredCharges.setText(claimList.getTotalCovered());
        mTextClaimTotalDedectable.setText(claimList.getTotalDeductible());
        mTextClaimTotalCopayl.setText(claimList.getTotalCopay());
        mTextClaimTotalPaidByPlan.setText(claimList.getTotalPaidByPlan());
        mTextClaimPatientResponsiblity.setText(claimList.getPatientResponsibility());
        mTextClaimDateSentToProvider.setText(claimList.getDatePaymentSentToProvider());
        mTextClaimDateEob.setText(claimList.getExplanationOfBenefits());
        mTextClaimNumber.setText(claimList.getClaimNumber());
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran. Unbinding nulls every bound field, which is why later
        // callbacks check for null views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so the sticky event is delivered again on the
        // next start.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns an instance with no arguments; the caller must set them before the fragment is
     * attached, or initView sends the request with null ids.
     */
    public static Fragment getInstance() {
        return new BehavioralDetailsFragment();
    }

    @Override
    public void showProgress() {
        // The bar is null once the view is unbound, for example when a network callback arrives
        // after onDestroyView.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        Utilities.enableView(getActivity());
    }

    @Override
    public void claimsDetailViewModelError(String message) {
        hideProgress();
        Utilities.showToast(getContext(), message);
    }

    @Override
    public void claimsDetailViewModelSuccess(@Nonnull ClaimsDetailModel claimsDetailsData) {
        // Runs before the destroyed check so the activity is re-enabled even when the views are
        // gone.
        hideProgress();
        // Stored even when the view is gone, so the field always holds the latest result.
        this.claimsDetailsData = claimsDetailsData;
        if (isFragmentDestroyed()) {
            return;
        }
        mTextMemberName.setText(claimsDetailsData.getClaimDetails().getMemberName());
        mTextMemberNumber.setText(claimsDetailsData.getClaimDetails().getMemberId());
        // Dates of service pass through Utilities.dateFormatWithSpace; the other text fields are
        // shown as returned.
        mDos.setText(Utilities.dateFormatWithSpace(claimsDetailsData.getClaimDetails().getDatesOfService()));
        mTos.setText(claimsDetailsData.getClaimDetails().getTypesofService());
        mTextClaimPracticeName.setText(claimsDetailsData.getClaimDetails().getPracticeName());
        mTextClaimProviderName.setText(claimsDetailsData.getClaimDetails().getProviderName());
        mTextClaimStatus.setText(claimsDetailsData.getClaimDetails().getClaimsStatus());
        // Money fields get a dollar sign prefixed to the raw value, so a total of 125.00 shows as
        // $125.00.
        mTextClaimTotalCharges.setText("$" + claimsDetailsData.getClaimDetails().getTotalCharges());
        mTextClaimNotCoveredCharges.setText("$" + claimsDetailsData.getClaimDetails().getTotNv());
        mTextTotalCoveredCharges.setText("$" + claimsDetailsData.getClaimDetails().getTotCov());
        mTextClaimTotalDedectable.setText("$" + claimsDetailsData.getClaimDetails().getTotalDeductible());
        mTextClaimTotalCopayl.setText("$" + claimsDetailsData.getClaimDetails().getTotCopay());
        mTextClaimTotalPaidByPlan.setText("$" + claimsDetailsData.getClaimDetails().getTotPaid());
        mTextClaimPatientResponsiblity.setText("$" + claimsDetailsData.getClaimDetails().getTotResp());
        // The payment-date row stays only when the date is non-null, non-empty and not 01/01/0001;
        // in any other case the whole row is hidden.
        if (claimsDetailsData.getClaimDetails().getDatePaymentSent() != null && !claimsDetailsData.getClaimDetails().getDatePaymentSent().equalsIgnoreCase("") && !claimsDetailsData.getClaimDetails().getDatePaymentSent().equalsIgnoreCase("01/01/0001")) {
            mTextClaimDateSentToProvider.setText(claimsDetailsData.getClaimDetails().getDatePaymentSent());
        }else{
            linearLayoutDateSent.setVisibility(View.GONE);
        }
        // Only the value "true", in any letter case, shows the link; any other value hides both
        // the EOB title and its value.
        if (claimsDetailsData.getClaimDetails().getEob().equalsIgnoreCase("true")) {
            mTextClaimDateEob.setText("View EOB");
            Spannable text = new SpannableStringBuilder("View EOB");
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    viewEobLink();
                }
            };
            // The span covers the whole text, indexes 0 to 8 of "View EOB", with no span flags.
            text.setSpan(clickSpan, 0, text.length(), 0);
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
            mTextClaimDateEob.setMovementMethod(LinkMovementMethod.getInstance());
            mTextClaimDateEob.setText(text, TextView.BufferType.SPANNABLE);
            // The OR keeps the existing paint flags and adds underline.
            mTextClaimDateEob.setPaintFlags(mTextClaimDateEob.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mTextClaimDateEobTitle.setVisibility(View.GONE);
            mTextClaimDateEob.setVisibility(View.GONE);
        }
        mTextClaimNumber.setText(claimsDetailsData.getClaimDetails().getClaimNumber());
    }

    private void viewEobLink() {
        // The analytics event is sent on every tap, before the connectivity check, so offline taps
        // are counted too.
        OptimaApplication.sendevent("eobDownloadCount", null);
        if (Utilities.isConnected(getContext())) {
            showProgress();
            MedicalClaimsViewModel medicalClaimsViewModel = new MedicalClaimsViewModel(getContext(), this);
            // Uses the claim number from the stored detail result; the outcome arrives in
            // claimEOBDownloadSuccess or claimEOBDownloadFailure.
            medicalClaimsViewModel.getEobDownloadAPI(claimsDetailsData.getClaimDetails().getClaimNumber(), "1", mId);
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
    }


    /**
     * This listener is implemented for the EOB download callbacks; the remaining callbacks below
     * do nothing.
     */
    @Override
    public void mdliveSSOURLSuccess(MDLiveSSOUrl mDLiveSSOUrl) {

    }

    @Override
    public void medicalClaimsViewModelFailure(String error) {

    }

    @Override
    public void medicalClaimsViewModelSuccess(MedicalClaimResults medicalClaimResults) {

    }

    @Override
    public void newClaimViewModelFailure(String error) {

    }

    @Override
    public void newClaimViewModelSuccess(List<NewClaimResult> newClaimResults) {

    }

    @Override
    public void claimEOBDownloadFailure(String errorMsg) {
        hideProgress();
        Utilities.showToast(getContext(), errorMsg);
    }

    @Override
    public void claimEOBDownloadSuccess(ResponseBody responseBody) {
        // The body is read whole as text and handled as base64 PDF content. A read failure shows
        // a message, and no file is written or opened.
        hideProgress();
        try {
            // The fixed name means each download replaces the previous behavioral EOB file.
            saveToFile("Behavioral_eobClaims.pdf", String.valueOf(responseBody.string()), getContext());
        } catch (IOException e) {
            Log.e("Exception", e + "");
            Utilities.showToast(getContext(), "Cannot download pdf.");
        }
    }

    /**
     * Decodes base64 without line wraps and writes the bytes to app-private storage. Each call
     * replaces the previous file of the same name. The view intent is sent whenever context is
     * non-null, including when the write was skipped; a failed write shows a message instead. Its URI is fileName appended to
     * FileProvider.contentUri, so the name must match the written file.
     */
    private void saveToFile(String fileName,
                            String base64Content,
                            Context context
    ) {
        FileOutputStream outputStream = null;
        try {
            if (fileName != null && !fileName.isEmpty() && base64Content != null && !base64Content.isEmpty() && context != null) {
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // catch below turns into a toast.
                byte[] pdfAsBytes = Base64.decode(base64Content, Base64.NO_WRAP);
                outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                outputStream.write(pdfAsBytes);
                outputStream.flush();
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e("failed", "Cannot download pdf.", e);
            Utilities.showToast(context, "Cannot download pdf.");
            return;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("Exception", "FileOutputStream close exception" + e);
            }
        }
        if (context != null) {
            Intent target = new Intent(Intent.ACTION_VIEW);
            target.setDataAndType(Uri.parse(FileProvider.contentUri + fileName), "application/pdf");
            try {
                // When no installed app handles application/pdf, startActivity throws
                // ActivityNotFoundException, which is only logged, so the user gets no message.
                context.startActivity(target);
            } catch (ActivityNotFoundException e) {
                Log.e("Exception", "No PDF viewer available" + e);
            }
        }
    }

    /**
     * True when the fragment is detached from its activity or has no view, the states in which the
     * bound fields may be null.
     */
    private boolean isFragmentDestroyed() {
        return getActivity() == null || getView() == null;
    }
}
