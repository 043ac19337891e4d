/*
 * Searches chief complaints by query text and passes the ChiefComplaintsModel result to
 * VCareMainComplaintsView. When Constants.API_CALL_FLAG is true, it requires connectivity and
 * calls MDLiveService with itself as the callback, tagged "chief_complaints". When the flag is
 * false, it parses MockJsons/VirtualCareMainComplaint.json and ignores the query. Errors are
 * logged and then forwarded.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.interfaces.virtualvisits.VCareMainComplaintsView;
import com.galveto.android.optima.models.virtualvisit.ChiefComplaintsModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class VcareMainComplaintsViewModel implements ServiceCallBack {

    private VCareMainComplaintsView mListener;

    private Context mContext;

    public VcareMainComplaintsViewModel(Context mContext,VCareMainComplaintsView vCareMainComplaintsView){
        this.mContext = mContext;
        this.mListener = vCareMainComplaintsView;
    }
    @Override
    public void onSuccess(Response response, String fromAPICall) {
        // Only a 2xx reply tagged "chief_complaints" (compared ignoring case) reaches the view.
        // Any other reply on the success path is dropped without a callback.
        if(response!=null&&response.isSuccessful()){
            if(fromAPICall.equalsIgnoreCase("chief_complaints")) {
                ChiefComplaintsModel chiefComplaintsModel= (ChiefComplaintsModel) response.body();
                mListener.onComplaintsSuccess(chiefComplaintsModel);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        Log.e("Failure","::::::"+error);
        mListener.onFailure(error);
    }

    public void getComplaintsAPICall(String searchQuery) {
        if (Constants.API_CALL_FLAG) {
            if (Utilities.isConnected(mContext)) {
                String sso = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");

                // "EN" and "10" are fixed arguments sent with every search, and the last argument
                // is the tag that onSuccess checks.
                MDLiveService.getInstance().getChiefComplaints(searchQuery,"EN","10",VcareMainComplaintsViewModel.this, mContext, sso,"chief_complaints");

            } else {
                // When offline, a network dialog is shown and no listener method runs.
                Utilities.networkDialog(mContext);
            }
        } else {
            String jsonString = Utilities.parseJsonData(mContext, "MockJsons/VirtualCareMainComplaint.json");
            ChiefComplaintsModel chiefComplaintsModel= new Gson().fromJson(jsonString, ChiefComplaintsModel.class);
            mListener.onComplaintsSuccess(chiefComplaintsModel);
        }
    }
}
