/*
 * Shows the details of one medical claim and lets the user open its EOB as a PDF. Arguments such
 * as the claim ID, mId, date range and claim type are read after the view is bound. If the device
 * is online, MedicalClaimsDetailsViewModel is then asked for the details, and its success callback
 * fills the views with formatting and, when an EOB exists, a clickable "View EOB" link. The link
 * checks the EOB feature and connectivity, then MedicalClaimsViewModel downloads the document,
 * which is decoded into app storage and opened with a viewer intent. Between onStart and onStop
 * the fragment also receives sticky ClaimsDetailModel events from GlobalBus, and showProgress and
 * hideProgress bracket each request.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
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
import com.galveto.android.optima.models.viewclaims.ClaimsDetailModel;
import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;
import com.galveto.android.optima.models.viewclaims.NewClaimResult;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.GlobalBus;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.claims.MedicalClaimsDetailsViewModel;
import com.galveto.android.optima.viewmodel.login.claims.MedicalClaimsViewModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The second listener interface supplies the EOB download result; its claim-list callbacks here
 * only hide the progress bar.
 */
public class MedicalClaimsDeatailsFragment extends Fragment implements
        MedicalClaimsDetailsViewModel.MedicalClaimsViewModelListener,
        UiProgressListner, MedicalClaimsViewModel.MedicalClaimsViewModelListener {

    @BindView(R.id.txt_member_name)
    TextView mTextMemberName;

    @BindView(R.id.txt_member_number)
    TextView mTextMemberNumber;

    @BindView(R.id.txt_claim_dos)
    TextView mDos;

    @BindView(R.id.txt_claim_tos)
    TextView mTos;

    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;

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

    @BindView(R.id.txt_claim_date_eob_title)
    TextView mTextClaimDateEobTitle;

    /**
     * The row that holds the payment-sent date; claimsDetailViewModelSuccess hides all of it when
     * no usable date arrives.
     */
    @BindView(R.id.ll_fourteen)
    LinearLayout linearLayoutDateSent;
    /**
     * The request parameters below are filled from the arguments in initView and stay null when no
     * arguments were passed.
     */
    private String mId;
    private String claimId;
    private String startDate;
    private String endDate;
    private String claimType;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    private Unbinder unbinder;

    protected MedicalClaimsDetailsViewModel medicalClaimsDetailsViewModel;

    /**
     * Registering here and unregistering in onStop limits bus delivery to the started state.
     * Because the subscriber is sticky, a ClaimsDetailModel posted earlier is delivered as soon as
     * this registers.
     */
    @Override
    public void onStart() {
        super.onStart();
        GlobalBus.getBus().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_medical_claims_deatails, container, false);
        // Binding happens here, before onActivityCreated runs initView, so the views exist before
        // any request can return.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        if (getArguments() != null) {
            mId = getArguments().getString("mId");
            claimId = getArguments().getString("claim_Id");
            startDate = getArguments().getString("start_date");
            endDate = getArguments().getString("end_date");
            claimType = getArguments().getString("claim_type");
        }
        // This view model reports back through claimsDetailViewModelSuccess or
        // claimsDetailViewModelError.
        medicalClaimsDetailsViewModel = new MedicalClaimsDetailsViewModel(getContext(), this);

        // Offline, only a message is shown: no progress, no request, and the views stay empty.
        if (Utilities.isConnected(getContext())) {
            showProgress();
            apiCall();
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
    }

    private void apiCall() {
        medicalClaimsDetailsViewModel.getMedicalClaimResultsDetails(claimId, mId, startDate, endDate, claimType);
    }

    /**
     * Runs on the main thread. Unlike claimsDetailViewModelSuccess, it writes every value as
     * delivered: no "$" prefix, no date formatting, the raw EOB value as text, and no hiding of
     * rows.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void addDataToViews(ClaimsDetailModel claimsData) {

        mTextMemberName.setText(claimsData.getClaimDetails().getMemberName());
        mTextMemberNumber.setText(claimsData.getClaimDetails().getMemberId());
        mDos.setText(claimsData.getClaimDetails().getDatesOfService());
        mTos.setText(claimsData.getClaimDetails().getTypesofService());
        mTextClaimPracticeName.setText(claimsData.getClaimDetails().getPracticeName());
        mTextClaimProviderName.setText(claimsData.getClaimDetails().getProviderName());
        mTextClaimStatus.setText(claimsData.getClaimDetails().getClaimsStatus());
        mTextClaimTotalCharges.setText(claimsData.getClaimDetails().getTotalCharges());
        mTextClaimNotCoveredCharges.setText(claimsData.getClaimDetails().getTotNv());
        mTextTotalCoveredCharges.setText(claimsData.getClaimDetails().getTotCov());
        mTextClaimTotalDedectable.setText(claimsData.getClaimDetails().getTotalDeductible());
        mTextClaimTotalCopayl.setText(claimsData.getClaimDetails().getTotCopay());
        mTextClaimTotalPaidByPlan.setText(claimsData.getClaimDetails().getTotPaid());
        mTextClaimPatientResponsiblity.setText(claimsData.getClaimDetails().getTotResp());
        mTextClaimDateSentToProvider.setText(claimsData.getClaimDetails().getDatePaymentSent());
        mTextClaimDateEob.setText(claimsData.getClaimDetails().getEob());
        mTextClaimNumber.setText(claimsData.getClaimDetails().getClaimNumber());

    }


    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and resets the global flag
        // GlobalData.isMedicalClaimsDeatailsFragDestroy.
        unbinder.unbind();
        GlobalData.isMedicalClaimsDeatailsFragDestroy = false;

    }

    @Override
    public void showProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
        // Disables the activity's views while a request runs, so each path that shows progress
        // must reach hideProgress to enable them again.
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.INVISIBLE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void claimsDetailViewModelError(String message) {
        hideProgress();
        Utilities.showToast(getContext(), message);
    }

    /**
     * Set when the details arrive. viewEobLink reads its claim number and mId, and the link that
     * calls viewEobLink is created only after this assignment.
     */
    private ClaimsDetailModel claimsDetailsData;

    @Override
    public void claimsDetailViewModelSuccess(ClaimsDetailModel claimsData) {
        hideProgress();
        claimsDetailsData = claimsData;
        // Views are written only while the fragment is not yet destroyed and is still attached, so
        // a late response after onDestroy only stores the data.
        if ( isFragmentDestroyed &&  isAdded() ){
        mTextMemberName.setText(claimsData.getClaimDetails().getMemberName());
        mTextMemberNumber.setText(claimsData.getClaimDetails().getMemberId());
        // The date of service is reformatted by Utilities.dateFormatWithSpace, while the other
        // text fields are shown as received.
        mDos.setText(Utilities.dateFormatWithSpace(claimsData.getClaimDetails().getDatesOfService()));
        mTos.setText(claimsData.getClaimDetails().getTypesofService());
        mTextClaimPracticeName.setText(claimsData.getClaimDetails().getPracticeName());
        mTextClaimProviderName.setText(claimsData.getClaimDetails().getProviderName());
        mTextClaimStatus.setText(claimsData.getClaimDetails().getClaimsStatus());
        // "$" is prepended to each amount string as received; for example, "120.50" becomes
        // "$120.50".
        mTextClaimTotalCharges.setText("$" + claimsData.getClaimDetails().getTotalCharges());
        mTextClaimNotCoveredCharges.setText("$" + claimsData.getClaimDetails().getTotNv());
        mTextTotalCoveredCharges.setText("$" + claimsData.getClaimDetails().getTotCov());
        mTextClaimTotalDedectable.setText("$" + claimsData.getClaimDetails().getTotalDeductible());
        mTextClaimTotalCopayl.setText("$" + claimsData.getClaimDetails().getTotCopay());
        mTextClaimTotalPaidByPlan.setText("$" + claimsData.getClaimDetails().getTotPaid());
        mTextClaimPatientResponsiblity.setText("$" + claimsData.getClaimDetails().getTotResp());

        // The date is shown only when it is non-null, non-empty and not "01/01/0001"; otherwise
        // the whole payment-sent row is hidden.
        if (claimsData.getClaimDetails().getDatePaymentSent() != null && !claimsData.getClaimDetails().getDatePaymentSent().equalsIgnoreCase("") && !claimsData.getClaimDetails().getDatePaymentSent().equalsIgnoreCase("01/01/0001"))
            mTextClaimDateSentToProvider.setText(claimsData.getClaimDetails().getDatePaymentSent());
        else
            linearLayoutDateSent.setVisibility(View.GONE);

        // The check ignores case, so "true" and "TRUE" both produce the link. Any other value, or
        // none, hides both the EOB title and its value.
        if (claimsData.getClaimDetails() != null && claimsData.getClaimDetails().getEob() != null && claimsData.getClaimDetails().getEob().equalsIgnoreCase("true")) {
            mTextClaimDateEob.setText("View EOB");
            SpannableStringBuilder SS = new SpannableStringBuilder("View EOB");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    viewEobLink();
                }
            };
            // The span covers the whole text, from index 0 to the length of "View EOB", so a tap
            // anywhere on it calls viewEobLink.
            SS.setSpan(clickableSpan, 0, SS.length(), 0);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            mTextClaimDateEob.setMovementMethod(LinkMovementMethod.getInstance());
            mTextClaimDateEob.setText(SS, TextView.BufferType.SPANNABLE);
            // The underline flag is ORed in, so the view's existing paint flags are kept.
            mTextClaimDateEob.setPaintFlags(mTextClaimDateEob.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mTextClaimDateEobTitle.setVisibility(View.GONE);
            mTextClaimDateEob.setVisibility(View.GONE);
        }
        mTextClaimNumber.setText(claimsData.getClaimDetails().getClaimNumber());
    }
}

    // Stays true until onDestroy; views are only filled while it is true.
    boolean isFragmentDestroyed = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, a response arriving after destruction no longer writes to the views.
        isFragmentDestroyed = false;
    }

    private void viewEobLink() {
        // The analytics count is sent before the feature and connectivity checks, so it also
        // counts taps that download nothing.
        OptimaApplication.sendevent("eobDownloadCount", null);
        // When the EOB feature is not available, the tap does nothing further and shows no
        // message.
        if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_EOB)) {
            if (Utilities.isConnected(getContext())) {
                showProgress();

                MedicalClaimsViewModel medicalClaimsViewModel = new MedicalClaimsViewModel(getContext(), this);
                // The claim number and mId come from the stored claim details, not from the
                // fragment arguments.
                medicalClaimsViewModel.getEobDownloadAPI(claimsDetailsData.getClaimDetails().getClaimNumber(), "0", claimsDetailsData.getClaimDetails().getmId());
            } else {
                Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
            }
        }
    }

    /**
     * This and the next three callbacks belong to MedicalClaimsViewModel's listener, and here they
     * only end the progress state.
     */
    @Override
    public void medicalClaimsViewModelFailure(String errorMessage) {
        hideProgress();
    }

    @Override
    public void medicalClaimsViewModelSuccess(MedicalClaimResults medicalClaimResults) {
        hideProgress();
    }


    @Override
    public void newClaimViewModelSuccess(List<NewClaimResult> newClaims) {
        hideProgress();
    }

    @Override
    public void newClaimViewModelFailure(String errorMessage) {
        hideProgress();
    }
    @Override
    public void claimEOBDownloadFailure(String errorMessage) {
        hideProgress();
        Utilities.showToast(getContext(), errorMessage);

    }

    @Override
    public void claimEOBDownloadSuccess(ResponseBody file) {
        // Progress ends before the file is written, so the activity's views are enabled again even
        // when saving fails.
        hideProgress();
        try {
            // The response body is read whole into memory as a string and treated as Base64 text.
            // On an IOException, a message is shown and no viewer opens.
            saveToFile("Medical_eobClaims.pdf", String.valueOf(file.string()), getContext());
        } catch (IOException e) {
            Log.e("Exception", "" + e);
            Utilities.showToast(getContext(), "Cannot download pdf.");

        }
    }

    // Decodes the Base64 PDF content into app-private storage and opens it in a PDF viewer.
    private void saveToFile(String fileName, String fileContent, Context context) {
        // A null context means the fragment is no longer attached; the method returns without
        // showing any message.
        if (context == null) {
            return;
        }
        FileOutputStream outStream = null;
        boolean saved = false;
        if (fileName != null) {
            try {
                // Empty or missing content writes nothing, leaves saved false, and leads to the
                // "Cannot download pdf." message below.
                if (!fileName.isEmpty() && fileContent != null && !fileContent.isEmpty() && context != null) {
                    // NO_WRAP decoding throws IllegalArgumentException on invalid Base64, which
                    // the catch below handles.
                    byte[] decodedString = Base64.decode(fileContent, Base64.NO_WRAP);
                    // MODE_PRIVATE truncates any existing file of the same name, so each download
                    // replaces the previous Medical_eobClaims.pdf.
                    outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                    if (outStream != null) {
                        outStream.write(decodedString);
                        outStream.flush();
                        // Set only after both write and flush succeed; a failure in either leaves
                        // it false.
                        saved = true;
                    } else {
                        return;
                    }
                }

            } catch (IOException | IllegalArgumentException e) {
                // After a logged failure, saved stays false, so the user still gets the failure
                // message below.
                Log.e("failed", "Cannot download pdf.", e);
            } finally {
                // The finally block closes the stream on every path through the try, including the
                // early return when no stream was opened.
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                        Log.d("Failed", e.getMessage());
                    }
                }
            }
        } else if (outStream != null) {
            try {
                outStream.close();
            } catch (IOException e) {
                Log.d("Failed", e.getMessage());
            }
        }


        // The viewer URI is FileProvider.contentUri plus the file name, so the name must match the
        // one written above. Without a written file, a message is shown instead.
        if (!saved) {
            Utilities.showToast(context, "Cannot download pdf.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.contentUri + fileName));
        // setDataAndType replaces the URI given to the constructor and adds the PDF MIME type that
        // viewers match on.
        intent.setDataAndType(Uri.parse(FileProvider.contentUri + fileName), "application/pdf");
        Utilities.startPdfViewer(context, intent);
    }

    @Override
    public void mdliveSSOURLSuccess(MDLiveSSOUrl mdLiveSSOUrl) {

    }
}
