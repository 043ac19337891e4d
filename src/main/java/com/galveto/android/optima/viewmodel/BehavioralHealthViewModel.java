/*
 * Connects a behavioral-health screen to MDLiveService. The public call methods send requests
 * tagged with a call key, and the service answers through onSuccess or onFailure of
 * ServiceCallBack. onSuccess picks a parser by that key, and the parser turns the HTTP status into
 * a listener success or error call. Cancellation is the exception: its failures appear only as
 * toasts. Every request reads the session token stored under "mdlive_sso". The get and post calls
 * also need MDLiveResponse to hold a user, and the cancel and history-update calls run only while
 * Constants.API_CALL_FLAG is true.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.BehavioralHealthData;
import com.galveto.android.optima.models.virtualvisit.HistoryListResponse;
import com.galveto.android.optima.models.virtualvisit.HistoryUpdateModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class BehavioralHealthViewModel implements ServiceCallBack {

    private Context mContext;
    private BehavioralHealthViewModelListener mBehavioralHealthViewModelListeren;
    /**
     * Toast texts and log tag used only by parseCancelAppointment.
     */
    private String appointmentCancel = "Appointment has cancelled";
    private String errorCancelAppointment = "Error in cancel appointment";
    private String cancelAppointment = "CANCEL_APPOINTMENT";


    public BehavioralHealthViewModel(Context context, BehavioralHealthViewModelListener behavioralHealthViewModelListener) {
        mContext = context;
        mBehavioralHealthViewModelListeren = behavioralHealthViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String call) {

        // Keys must match the literal strings the call methods below pass to MDLiveService; an
        // unmatched key is ignored with no callback.
        switch (call) {
            case "behavioral_health":

                parseGetBehavioralHealth(response);
                break;

            case "post_behavioral_health":
                parsePostBehavioralHealth(response);
                break;

            case "cancel":
                parseCancelAppointment(response);
                break;
            case "historyupdate":
                // Hands over String.valueOf of the Retrofit Response object itself, its toString
                // text, with no status check and without reading the body.
                mBehavioralHealthViewModelListeren.getHistoryUpdateResponse(String.valueOf(response));
                break;

        }
    }

    /**
     * Only a 200 reaches the listener, with null data and call type "cancel". A 400, 404 or 500
     * shows the same error toast, and any other code is only logged, so the screen gets no
     * callback in those cases.
     */
    private void parseCancelAppointment(Response response) {
        if (response.code() == 200) {
            Toast.makeText(mContext, appointmentCancel, Toast.LENGTH_LONG).show();
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelSuccess(null, "cancel");
        } else if (response.code() == 400) {
            Toast.makeText(mContext, errorCancelAppointment, Toast.LENGTH_LONG).show();
        } else if (response.code() == 404 || response.code() == 500) {
            Toast.makeText(mContext, errorCancelAppointment, Toast.LENGTH_LONG).show();
        } else {
            Log.e(cancelAppointment,"not required to handle ");
        }
    }

    private void parsePostBehavioralHealth(Response response)
    {
        // Both 200 and 201 pass the body cast to BehavioralHealthData; a null body is passed on as
        // null.
        if (response.code() == 200)
        {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelSuccess((BehavioralHealthData) response.body(), "post_behavioral_health");

        } else if(response.code() == 201)
        {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelSuccess((BehavioralHealthData) response.body(), "post_behavioral_health");

        }
        else if (response.code() == 400)
        {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelError("Bad Request");

        } else if (response.code() == 404) {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelError("Resources Not found");
        } else if (response.code() == 500) {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelError("Internal Server Error");
        } else {
            // Codes not listed forward Retrofit's status message; a 401, for example, passes
            // whatever reason phrase the server sent.
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelError(response.message());
        }
    }

    private void parseGetBehavioralHealth(Response response)
    {
        // Unlike the post parser, a 201 here lands in the final branch and is reported as an
        // error.
        if (response.code() == 200) {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelSuccess((BehavioralHealthData) response.body(), "behavioral_health");

        } else if (response.code() == 400) {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelError("Bad Request");
        } else if (response.code() == 404) {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelError("Resources Not found");
        } else if (response.code() == 500) {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelError("Internal Server Error");
        } else {
            mBehavioralHealthViewModelListeren.behavioralHealthViewModelError(response.message());
        }
    }


    @Override
    public void onFailure(String error) {

        // Transport failures are only shown as a toast; the listener's error method is not called.
        Utilities.showToast(mContext, error);
    }

    /**
     * Sends the token and the patient id stored under "mdlive_patientId" (default 0), together
     * with the given appointment id.
     */
    public void cancelAoointments(int id) {
        if (Constants.API_CALL_FLAG) {
            MDLiveService.getInstance().cancelAppointments(mContext, this, String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")),
                    (Integer) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), id, "cancel");
        }
    }


    public interface CancelViewModelListener {
        void cancelViewError(String error);

        void cancelViewSuccess(String successMSG);
    }


    /**
     * The callType argument carries the call key, so a single success handler can tell get, post
     * and cancel results apart.
     */
    public interface BehavioralHealthViewModelListener {
        void behavioralHealthViewModelError(String error);

        void behavioralHealthViewModelSuccess(BehavioralHealthData behavioralHealthData, String callType);


        void getHistoryListResponse(HistoryListResponse historyListResponse);
        void getHistoryUpdateResponse(String historyResponse);
    }

    public void callGetBehavioralHealthAPI(Boolean isNetworkAvailable) {
        // Both null checks guard the read of getUser().id; if either fails, no request is sent and
        // no callback follows.
        if (MDLiveResponse.getInstance() != null) {
            if (MDLiveResponse.getInstance().getUser() != null) {
                MDLiveService.getInstance().getBehavioralHealthAPI(String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")), BehavioralHealthViewModel.this, mContext,
                        "behavioral_health", MDLiveResponse.getInstance().getUser().id, isNetworkAvailable);
            }

        }
    }
    /**
     * Same guard as the get call; the data object is handed to the service along with the key
     * "post_behavioral_health".
     */
    public void callPostBehavioralHealthAPI(Boolean isNetworkAvailable, BehavioralHealthData behavioralHealthData) {
        if (MDLiveResponse.getInstance() != null) {
            if (MDLiveResponse.getInstance().getUser() != null) {
                MDLiveService.getInstance().postBehavioralHealthAPI(String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")), BehavioralHealthViewModel.this, mContext,
                        "post_behavioral_health", MDLiveResponse.getInstance().getUser().id, isNetworkAvailable,behavioralHealthData);
            }

        }
    }

    public void callUpdateHistory(int historyId, HistoryUpdateModel historyUpdate) {
        String sso;
        // Read before the flag check and cast straight to String, where the other calls use
        // String.valueOf.
        sso = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        if (Constants.API_CALL_FLAG) {
            MDLiveService.getInstance().getHistoryUpdate(mContext, this, sso, historyUpdate, historyId, "historyupdate");
        }
    }


}
