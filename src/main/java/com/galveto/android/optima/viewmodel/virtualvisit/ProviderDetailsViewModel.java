/*
 * Fetches a provider's profile or open appointment slots and passes the resulting
 * ProviderDetailsModel to ProviderDetailsViewModelListener. getProviderProfileDetails and
 * getOpenTimeSlots each send a request through MDLiveService with this object as the callback.
 * Each request carries a tag, "getProviderDetails" or "getOpenSlot", and onSuccess switches on
 * that tag when the reply arrives. Both tags end in the same success callback, so the listener
 * cannot tell which request answered. Requests are sent only while Constants.API_CALL_FLAG is
 * true.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.ProviderDetailsModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class ProviderDetailsViewModel implements ServiceCallBack {

    ProviderDetailsViewModelListener modelListener;
    Context mContext;

    public ProviderDetailsViewModel(Context context,
                                    ProviderDetailsViewModelListener viewModelListener) {
        this.modelListener = viewModelListener;
        this.mContext = context;
    }

    @Override
    public void onSuccess(Response response, String specialTag) {
        // A null response produces no callback.
        if(response != null) {
            if (response.code() == 200) {
                // On a 200 the tag picks the case. A tag that matches neither case falls through
                // the switch, and nothing is reported.
                switch (specialTag) {
                    case "getProviderDetails":
                        ProviderDetailsModel model = (ProviderDetailsModel) response.body();
                        modelListener.providerDetailsSuccessResponse(model);
                        break;
                    case "getOpenSlot":
                        // Slot results are deserialized into the same ProviderDetailsModel type as
                        // the profile.
                        ProviderDetailsModel slotsModel = (ProviderDetailsModel) response.body();
                        modelListener.providerDetailsSuccessResponse(slotsModel);
                        break;
                }
            }else if (response.code() == 204) {
                modelListener.providerDetailsFailureResponse(mContext.getResources().getString(R.string.no_body));
            } else if (response.code() == 400) {
                modelListener.providerDetailsFailureResponse(mContext.getResources().getString(R.string.missing));
            } else if (response.code() == 401) {
                modelListener.providerDetailsFailureResponse(mContext.getResources().getString(R.string.not_auth));
            } else if (response.code() == 404) {
                modelListener.providerDetailsFailureResponse(mContext.getResources().getString(R.string.resource_not));
            } else if (response.code() == 409) {
                modelListener.providerDetailsFailureResponse(mContext.getResources().getString(R.string.conflict_server));
            } else if (response.code() == 422) {
                modelListener.providerDetailsFailureResponse(mContext.getResources().getString(R.string.unprocessable));
            } else {
                // Codes not listed above show a generic toast and skip the listener.
                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }



    @Override
    public void onFailure(String failureMessage) {
        // The failure text is forwarded unchanged, without the code-to-resource mapping that
        // onSuccess applies.
        modelListener.providerDetailsFailureResponse(failureMessage);
    }

    public void getProviderProfileDetails(int providerId){
        // When the flag is false, the method returns without sending a request, so no listener
        // method is ever called.
        if(Constants.API_CALL_FLAG) {
            // The SSO token is read from the "mdlive_sso" preference, defaults to an empty string
            // and is cast to String.
            String sSOToken = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso",
                    "");
            MDLiveService.getInstance().getProviderDeatils(mContext, this, sSOToken, providerId,
                    "getProviderDetails");
        }
    }

    /**
     * The date, zip code and address go to MDLiveService unchanged; they are not checked here.
     */
    public void getOpenTimeSlots(int providerId, String date, String zipCode, String addrss) {
        if(Constants.API_CALL_FLAG) {
            String sSOToken = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso",
                    "");
            MDLiveService.getInstance().getOpenSlots(mContext, this, sSOToken, providerId, date,
                    zipCode, addrss, "getOpenSlot");
        }
    }

    public interface ProviderDetailsViewModelListener {

        void providerDetailsSuccessResponse(ProviderDetailsModel model);

        void providerDetailsFailureResponse(String message);
    }
}
