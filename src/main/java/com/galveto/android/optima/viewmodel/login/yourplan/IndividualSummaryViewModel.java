/*
 * Fetches the per-member benefit summaries and turns the outcome into one of two listener
 * callbacks. getIndividualSummaryApiData enqueues the request with the subscription key and the
 * auth token held by AppData. It wraps this object in a BenefitsService result listener, which
 * hands the result back through onSuccess or onFailure here. Only status 200 delivers the list.
 * Every other status, and any transport failure, reaches the listener as a message string.
 */
package com.galveto.android.optima.viewmodel.login.yourplan;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.benefits.IndividualSummaryModel;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.services.apiservice.BenefitsService;
import com.galveto.android.optima.utilities.AppData;

import java.util.List;

import retrofit2.Response;

/**
 * Loads the per-member benefit summary shown under the plan overview cards.
 */
public class IndividualSummaryViewModel implements ServiceCallBack {
    /**
     * API flag name handed to the result listener with each request; onSuccess receives it back
     * but does not branch on it.
     */
    private static final String GET_INDIVIDUAL_SUMMARY = "getIndividualSummary";
    /**
     * Sent as the first argument of getIndividualSummary on every request.
     */
    private static final String SUBSCRIPTION_KEY_VALUE = "YOUR_SUBSCRIPTION_KEY";
    private Context mContext;
    /**
     * Receives every outcome; both callbacks call it without a null check, so it must be set.
     */
    private IndividualSummaryViewModelListener individualSummaryViewModelListener;

    public IndividualSummaryViewModel(Context context, IndividualSummaryViewModelListener individualSummaryViewModelListener) {
        this.mContext = context;
        this.individualSummaryViewModelListener = individualSummaryViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String apiFlagName) {
        // Only 200 carries data. 204, 400, 404 and 500 map to fixed texts, and any other code,
        // such as 401, falls back to the HTTP reason phrase from response.message().
        if (response.code() == 200) {
            // The body is cast without a check, so the endpoint must return a list of
            // IndividualSummaryModel.
            individualSummaryViewModelListener.onSuccessIndividualSummary((List<IndividualSummaryModel>) response.body());
        } else if (response.code() == 204) {
            individualSummaryViewModelListener.onFailureIndividualSummary("No Records Found.");
        } else if (response.code() == 400) {
            individualSummaryViewModelListener.onFailureIndividualSummary("Bad Request");
        } else if (response.code() == 404) {
            individualSummaryViewModelListener.onFailureIndividualSummary("Resources Not found");
        } else if (response.code() == 500) {
            individualSummaryViewModelListener.onFailureIndividualSummary("Internal Server Error");
        } else {
            individualSummaryViewModelListener.onFailureIndividualSummary(response.message());
        }
    }

    @Override
    public void onFailure(String message) {
        // Text from the service layer goes to the same failure callback as the HTTP error codes,
        // so the listener cannot tell the two apart.
        individualSummaryViewModelListener.onFailureIndividualSummary(message);
    }

    /**
     * BenefitsService has no wrapper for this endpoint, so the call is made here with that service's
     * result listener.
     */
    public void getIndividualSummaryApiData(Context context) {
        // The token is read from AppData each time this runs. The context passed in, not mContext,
        // goes to the listener, and the listener is built as an inner class of the BenefitsService
        // singleton.
        BaseService.getApiClient().getIndividualSummary(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken())
                .enqueue(BenefitsService.getInstance().new CustomBaseListener<>(this, context, GET_INDIVIDUAL_SUMMARY));
    }

    public interface IndividualSummaryViewModelListener {
        void onSuccessIndividualSummary(List<IndividualSummaryModel> individualSummaryModelList);

        void onFailureIndividualSummary(String error);
    }
}
