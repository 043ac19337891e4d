/*
 * Asks the benefits service to make another plan the member's active one and reports the result
 * through UpdateYourPlanListener. updateYourPlan passes this object to BenefitsService as its
 * callback, so the answer returns through onSuccess or onFailure. Status 200 delivers the
 * UpdatePlanResponse, and every other outcome becomes a failure message.
 */
package com.galveto.android.optima.viewmodel.login.yourplan;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.plan.UpdatePlanResponse;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import retrofit2.Response;

/**
 * Switches the member's active plan.
 */
public class UpdateYourPlanViewModel implements ServiceCallBack {
    private Context mContext;
    private UpdateYourPlanListener updateYourPlanListener;

    public UpdateYourPlanViewModel(Context context, UpdateYourPlanListener updateYourPlanListener) {
        this.mContext = context;
        this.updateYourPlanListener = updateYourPlanListener;
    }

    @Override
    public void onSuccess(Response response, String apiFlagName) {
        // 204 is treated as a failure because there is no UpdatePlanResponse to pass on. Codes
        // outside 200, 204, 400, 404 and 500 use response.message() as the text.
        if (response.code() == 200) {
            // Unchecked cast: the service must deliver an UpdatePlanResponse body for this call.
            updateYourPlanListener.onSuccessPlanUpdate((UpdatePlanResponse) response.body());
        } else if (response.code() == 204) {
            updateYourPlanListener.onFailureUpdate("No Content Available");
        } else if (response.code() == 400) {
            updateYourPlanListener.onFailureUpdate("Bad Request");
        } else if (response.code() == 404) {
            updateYourPlanListener.onFailureUpdate("Resources Not found");
        } else if (response.code() == 500) {
            updateYourPlanListener.onFailureUpdate("Internal Server Error");
        } else {
            updateYourPlanListener.onFailureUpdate(response.message());
        }
    }

    @Override
    public void onFailure(String message) {
        // Transport failures share the failure callback with the HTTP error codes.
        updateYourPlanListener.onFailureUpdate(message);
    }

    /**
     * planId and mId are forwarded unchanged, and the context stored at construction is the one
     * the service receives.
     */
    public void updateYourPlan(String planId, String mId) {
        BenefitsService.getInstance().updateListOfPlans(mContext, this, planId, mId);
    }

    public interface UpdateYourPlanListener {
        void onSuccessPlanUpdate(UpdatePlanResponse updatePlanResponse);

        void onFailureUpdate(String message);
    }
}
