/*
 * Loads the patient profile for the review-and-book step and updates the patient's pharmacy,
 * reporting results through ReviewBookViewModelListener. callReviewBook and callPatchReviewBook
 * both read the SSO token and patient id from preferences. Both send their request through
 * MDLiveService with this object as the callback. onSuccess hands off to parseReviewBook, and
 * onFailure applies the same code table to an error string. A listed status code therefore gives
 * the same message whichever path delivers it.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.Patients;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.PrefUtils;

import java.text.ParseException;

import retrofit2.Response;

public class ReviewBookViewModel implements ServiceCallBack {

    /**
     * This is the log tag used when the success callback throws ParseException.
     */
    private static final String TAG = ReviewBookViewModel.class.getSimpleName();
    ReviewBookViewModelListener modelListener;
    Context mContext;

    public ReviewBookViewModel(Context context, ReviewBookViewModelListener viewModelListener) {
        this.modelListener = viewModelListener;
        this.mContext = context;
    }

    @Override
    public void onSuccess(Response response, String tag) {
        // Both requests, "reviewbook" and "update_reviewbook", answer with the patient profile.
        // parseReviewBook maps the status code, so a 200 or 201 reaches reviewbookSuccessResponse
        // once, and a 204 reaches the failure callback.
        parseReviewBook(response);
    }

    @Override
    public void onFailure(String error) {
        // The error text is compared with the code's decimal string, so only an exact match such
        // as "401" is mapped. Text such as "HTTP 401" falls through to the toast.
        if (error.equals(String.valueOf(204))) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (error.equals(String.valueOf(400))) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (error.equals(String.valueOf(401))) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (error.equals(String.valueOf(404))) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (error.equals(String.valueOf(409))) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        } else if (error.equals(String.valueOf(422))) {
            // For 422 this method and parseReviewBook send a literal message about an existing
            // appointment instead of R.string.unprocessable.
            modelListener.reviewbookFailureResponse("you have already an ongoing appointment");
        } else {
            // Unmatched error text is shown as a toast, and the listener is not called.
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }
    }

    public void callReviewBook() {
        // The token is the "mdlive_sso" preference passed through String.valueOf. The patient id
        // is "mdlive_patientId" and defaults to 0.
        MDLiveService.getInstance().reviewBookAPI(String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")),
                (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), this, mContext,
                "reviewbook");
    }

    public void callPatchReviewBook(int pharmicyId){
        // The PATCH body is a Patients wrapper whose Patient holds only the pharmacy id. Patient
        // is an inner class, so it has to be created from a Patients instance.
        Patients patients=new Patients();
        Patients.Patient patient=new Patients().new Patient();
        patient.setPharmacyId(pharmicyId);
        patients.setPatient(patient);
        MDLiveService.getInstance().reviewBookPatchAPI(String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")),
                (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), this, mContext,
                "update_reviewbook", patients);
    }

    private void parseReviewBook(Response response) {
        // Both 200 and 201 count as success and reach the same success callback.
        if (response.code() == 200 || response.code() == 201) {
            // The try is required because the listener method declares ParseException. If that
            // method throws, the message is only logged and no failure callback follows.
            try {
                modelListener.reviewbookSuccessResponse((PatientProfileListModel) response.body());
            } catch (ParseException e) {
               Log.e(TAG , e.getMessage());
            }
        } else if (response.code() == 204) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (response.code() == 400) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (response.code() == 401) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (response.code() == 404) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (response.code() == 409) {
            modelListener.reviewbookFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        } else if (response.code() == 422) {
            modelListener.reviewbookFailureResponse("you have already an ongoing appointment");
        } else {
            // Other codes show the bare number as a toast, for example "500", and skip the
            // listener.
            Toast.makeText(mContext, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
        }
    }

    public interface ReviewBookViewModelListener {
        void reviewbookSuccessResponse(PatientProfileListModel patientProfile) throws ParseException;
        void reviewbookFailureResponse(String message);
    }
}
