/*
 * Loads upcoming appointments and cancels appointments through the MDLive service, with one
 * callback that branches on a tag. callUpcomingAPI passes "upcoming" and cancelAoointments passes
 * "cancel", and onSuccess switches on that string to decide how to read the response. Both
 * requests read the SSO token stored in preferences under "mdlive_sso".
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class UpcomingViewModel implements ServiceCallBack {
    private static final String TAG = UpcomingViewModel.class.getSimpleName();
    private UpcomingViewModelListener mFacilitySearchViewModelListener;
    private Context mContext;

    public UpcomingViewModel(Context context, UpcomingViewModelListener upcomingViewModelListener) {
        this.mContext = context;
        this.mFacilitySearchViewModelListener = upcomingViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String callingMethod) {
        // A tag other than "upcoming" or "cancel" matches no case and the response is ignored.
        switch (callingMethod) {
            case "upcoming":
                if (response.code() == 200) {
                    PatientProfileListModel serviceLookUpModel = (PatientProfileListModel) response.body();
                    mFacilitySearchViewModelListener.upcomingViewModelSuccess(serviceLookUpModel);
                } else if (response.code() == 400) {
                    mFacilitySearchViewModelListener.upcomingViewModelError("Bad Request");
                } else if (response.code() == 404) {
                    mFacilitySearchViewModelListener.upcomingViewModelError("Resources Not found");
                } else if (response.code() == 500) {
                    mFacilitySearchViewModelListener.upcomingViewModelError("Internal Server Error");
                } else {
                    mFacilitySearchViewModelListener.upcomingViewModelError(response.message());
                }
                break;
            case "cancel":
                if (response.code() == 200) {
                    Toast.makeText(mContext, "Appointment has cancelled", Toast.LENGTH_LONG).show();
                    // A successful cancel reuses the success method with a null model, so
                    // implementations must treat null as the cancel case rather than as a loaded
                    // list.
                    mFacilitySearchViewModelListener.upcomingViewModelSuccess(null);
                } else if (response.code() == 400 || response.code() == 404 || response.code() == 500) {
                    Toast.makeText(mContext, "Error in cancel appointment", Toast.LENGTH_LONG).show();
                } else {
                    // Other cancel statuses are only logged, with no toast and no listener call.
                    Log.e(TAG, "Not showing any msg for " + response.code());
                }
                break;
        }
    }

    @Override
    public void onFailure(String failureMessage) {
        // Because the failure callback carries no tag, failures from both the upcoming and the
        // cancel request are reported here as upcoming errors.
        mFacilitySearchViewModelListener.upcomingViewModelError(failureMessage);
    }

    public interface UpcomingViewModelListener {
        void upcomingViewModelSuccess(PatientProfileListModel upcomingModel);

        void upcomingViewModelError(String errorMessage);
    }

    public interface CancelViewModelListener {

        void cancelViewSuccess(String Success);

        void cancelViewError(String errorMessage);
    }

    public void callUpcomingAPI(Boolean isRefreshing) {
        // The user's id is sent with the request, so unless an MDLive user has been loaded the
        // call is skipped silently and the listener is never notified.
        if (MDLiveResponse.getInstance() != null && MDLiveResponse.getInstance().getUser() != null) {
            MDLiveService mdLiveService = MDLiveService.getInstance();
            mdLiveService.getUpcomingAppointmentAPI(String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")), this, mContext, "upcoming", MDLiveResponse.getInstance().getUser().id, isRefreshing);
        }
    }

    /**
     * Cancel Appointment API Service call
     *
     * @param serviceSid - serviceSid value
     */
    public void cancelAoointments(int serviceSid) {
        // The cancel request is made only while the global API flag is set; otherwise nothing is
        // sent and no callback follows.
        if (Constants.API_CALL_FLAG) {
            MDLiveService mdLiveService = MDLiveService.getInstance();
            // The patient id defaults to 0 when it is absent from preferences, and the tag
            // "cancel" routes the reply to the cancel branch of onSuccess.
            mdLiveService.cancelAppointments(mContext, this, String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")), (Integer) PrefUtils.getFromPrefs(mContext
                    , "mdlive_patientId", 0), serviceSid, "cancel");
        }
    }
}
