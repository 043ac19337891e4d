/*
 * Obtains a sign-on link for either a doctor search or an urgent-care search from WebviewService
 * and returns it to a listener. getFacilitySearch chooses the request by its type string.
 * onSuccess passes the SSOCommonModel together with the service's call key, so the screen can tell
 * which search answered.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.services.apiservice.WebviewService;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class FacilitySearchViewModel implements ServiceCallBack {

    private FacilitySearchViewModelListener mFacilitySearchViewModelListener;
    private Context mContext;

    public FacilitySearchViewModel(Context context, FacilitySearchViewModelListener facilitySearchViewModelListener) {
        mContext = context;
        mFacilitySearchViewModelListener = facilitySearchViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String url) {

        // 400, 404 and 500 get fixed texts; other non-200 codes forward Retrofit's status message.
        if (response.code() == 200) {
            mFacilitySearchViewModelListener.facilitySearchViewModelSuccess((SSOCommonModel) response.body(), url);
        } else if (response.code() == 400) {
            mFacilitySearchViewModelListener.facilitySearchViewModelError("Bad Request");
        } else if (response.code() == 404) {
            mFacilitySearchViewModelListener.facilitySearchViewModelError("Resources Not found");
        } else if (response.code() == 500) {
            mFacilitySearchViewModelListener.facilitySearchViewModelError("Internal Server Error");
        } else {
            mFacilitySearchViewModelListener.facilitySearchViewModelError(response.message());
        }
    }

    @Override
    public void onFailure(String error) {

        mFacilitySearchViewModelListener.facilitySearchViewModelError(error);
    }

    public interface FacilitySearchViewModelListener {
        void facilitySearchViewModelSuccess(SSOCommonModel commonSSOModel, String url);

        void facilitySearchViewModelError(String error);
    }

    public void getFacilitySearch(String type) {
        // When offline, Utilities.networkDialog is shown and no request is sent.
        if (Utilities.isConnected(mContext)) {
            // Only "Find a Doctor", in any letter case, selects the doctor search; every other
            // string falls through to the urgent-care search. A null type throws
            // NullPointerException here.
            if (type.equalsIgnoreCase("Find a Doctor"))
                WebviewService.getInstance().getFindaDoctorLinks(mContext, FacilitySearchViewModel.this);
            else
                WebviewService.getInstance().getUrgentCareSearch(mContext, FacilitySearchViewModel.this);
        } else
            Utilities.networkDialog(mContext);

    }

}
