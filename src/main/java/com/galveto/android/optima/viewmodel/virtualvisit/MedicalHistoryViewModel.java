/*
 * Sends a medical history update through MDLiveService and forwards results to a
 * MedicalHistoryView by tag, either historyupdate or historylist. Only the update call is started
 * here. A historylist reply arriving on this callback is parsed into HistoryListResponse.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.interfaces.virtualvisits.MedicalHistoryView;
import com.galveto.android.optima.models.virtualvisit.HistoryListResponse;
import com.galveto.android.optima.models.virtualvisit.HistoryUpdateModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class MedicalHistoryViewModel implements ServiceCallBack {

    Context mContext;
    MedicalHistoryView medicalHistoryView;

    public MedicalHistoryViewModel(Context mContext, MedicalHistoryView medicalHistoryView) {
        this.mContext = mContext;
        this.medicalHistoryView = medicalHistoryView;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
        if (apiName.equalsIgnoreCase("historyupdate")) {
            // For an update, the view gets String.valueOf(response), the text of the Response
            // object itself, not its body.
            medicalHistoryView.getHistoryUpdateResponse(String.valueOf(response));
        } else if (apiName.equalsIgnoreCase("historylist")) {
            HistoryListResponse historyListResponse = (HistoryListResponse) response.body();
            medicalHistoryView.getHistoryListResponse(historyListResponse);
        }
    }

    @Override
    public void onFailure(String error) {
        // Every failure goes to getUpdateErrorResponse, whichever tag the request carried.
        medicalHistoryView.getUpdateErrorResponse(error);
    }

    public void callUpdateHistory(int patientId, HistoryUpdateModel historyUpdateModel) {
        // The token is read from preferences before the flag check, so the read happens even when
        // no request is sent.
        String mdliveToken = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        if (Constants.API_CALL_FLAG) {
            MDLiveService.getInstance().getHistoryUpdate(mContext, this, mdliveToken, historyUpdateModel, patientId, "historyupdate");
        }
    }

}
