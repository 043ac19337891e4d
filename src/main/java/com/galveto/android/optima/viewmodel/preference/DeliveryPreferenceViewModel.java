/*
 * Sends a delivery-preference change, as a request body the caller builds, to the profile update
 * API and relays the outcome to DeliveryPreferenceListener. This object is the service callback,
 * so results return through onSuccess or onFailure. A 200 hands over the raw ResponseBody
 * unparsed. A 204, any other error status and transport failures all arrive as a message through
 * the failure callback.
 */
package com.galveto.android.optima.viewmodel.preference;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.apiservice.ProfileService;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Saves the member's document delivery preference through the profile preference update.
 */
public class DeliveryPreferenceViewModel implements ServiceCallBack {
    private Context mContext;
    private DeliveryPreferenceListener deliveryPreferenceListener;

    public DeliveryPreferenceViewModel(Context context, DeliveryPreferenceListener deliveryPreferenceListener) {
        this.mContext = context;
        this.deliveryPreferenceListener = deliveryPreferenceListener;
    }

    @Override
    public void onSuccess(Response response, String apiFlagName) {
        // The ResponseBody is passed on unread, so parsing it is left to the listener.
        if (response.code() == 200) {
            deliveryPreferenceListener.updateDeliveryPreferenceSuccess((ResponseBody) response.body());
        } else if (response.code() == 204) {
            // A 204 counts as a failure here, because no body arrives to hand to the success
            // callback.
            deliveryPreferenceListener.updateDeliveryPreferenceFailure("No Content Available");
        } else if (response.code() == 400) {
            deliveryPreferenceListener.updateDeliveryPreferenceFailure("Bad Request");
        } else if (response.code() == 404) {
            deliveryPreferenceListener.updateDeliveryPreferenceFailure("Resources Not found");
        } else if (response.code() == 500) {
            deliveryPreferenceListener.updateDeliveryPreferenceFailure("Internal Server Error");
        } else {
            deliveryPreferenceListener.updateDeliveryPreferenceFailure(response.message());
        }
    }

    @Override
    public void onFailure(String message) {
        deliveryPreferenceListener.updateDeliveryPreferenceFailure(message);
    }

    public void updateDeliveryPreference(RequestBody body) {
        // The body goes through unchanged to the profile update call, with the context stored at
        // construction.
        ProfileService.getInstance().getUpdateProfileAPI(mContext, this, body);
    }

    public interface DeliveryPreferenceListener {
        void updateDeliveryPreferenceSuccess(ResponseBody response);

        void updateDeliveryPreferenceFailure(String message);
    }
}
