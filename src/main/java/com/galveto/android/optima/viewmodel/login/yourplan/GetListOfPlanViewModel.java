/*
 * The class asks BenefitsService for the member's plans and acts as its callback. A 200 reply is
 * passed on as a list, and 204, 400, 404 and 500 become fixed messages. Any other code passes the
 * server's status message, and a failed call passes its error text.
 */
package com.galveto.android.optima.viewmodel.login.yourplan;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.plan.GetListOfPlan;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import java.util.List;

import retrofit2.Response;

/**
 * Loads the list of plans the member is enrolled in.
 */
public class GetListOfPlanViewModel implements ServiceCallBack {
    /**
     * Kept from construction because getListOfPlanDetailsAPI takes no context of its own.
     */
    private Context mContext;
    private GetListOfPlanViewModelListener getListOfPlanViewModelListener;

    public GetListOfPlanViewModel(Context context, GetListOfPlanViewModelListener getListOfPlanViewModelListener) {
        this.mContext = context;
        this.getListOfPlanViewModelListener = getListOfPlanViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String apiFlagName) {
        // The body is cast unchecked to a list of plans; only 200 is treated as success, e.g. a
        // 202 falls to the last branch and reports response.message().
        if (response.code() == 200) {
            getListOfPlanViewModelListener.onGetListOfPlanSuccess((List<GetListOfPlan>) response.body());
        } else if (response.code() == 204) {
            getListOfPlanViewModelListener.onGetListOfFailure("No Records Found.");
        } else if (response.code() == 400) {
            getListOfPlanViewModelListener.onGetListOfFailure("Bad Request");
        } else if (response.code() == 404) {
            getListOfPlanViewModelListener.onGetListOfFailure("Resources Not found");
        } else if (response.code() == 500) {
            getListOfPlanViewModelListener.onGetListOfFailure("Internal Server Error");
        } else {
            getListOfPlanViewModelListener.onGetListOfFailure(response.message());
        }
    }

    @Override
    public void onFailure(String message) {
        // Failures with no response go to the same failure method as the HTTP error codes.
        getListOfPlanViewModelListener.onGetListOfFailure(message);
    }

    public void getListOfPlanDetailsAPI() {
        // Sends the request asynchronously; the outcome later reaches this object's onSuccess or
        // onFailure.
        BenefitsService.getInstance().getListOfPlans(mContext, this);
    }

    public interface GetListOfPlanViewModelListener {
        void onGetListOfPlanSuccess(List<GetListOfPlan> getListOfPlans);

        void onGetListOfFailure(String message);
    }
}
