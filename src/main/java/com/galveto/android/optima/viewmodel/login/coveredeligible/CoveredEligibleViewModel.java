/*
 * Requests the covered-eligible list from BenefitsService and turns each outcome into exactly one
 * listener call. getCoveredEligibleList passes this object to the service as its ServiceCallBack,
 * so the service later calls onSuccess with the HTTP response or onFailure with an error text.
 * onSuccess passes the cast body on for status 200 and turns every other status into a failure
 * text. The listener and context are set once in the constructor and shared by the request and
 * both callbacks.
 */
package com.galveto.android.optima.viewmodel.login.coveredeligible;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.coveredeligible.CoveredEligibleModel;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import retrofit2.Response;

public class CoveredEligibleViewModel implements ServiceCallBack {
    private final static String TAG = CoveredEligibleViewModel.class.getSimpleName();
    /**
     * Receives the result of every response or failure handed to this object; it is never checked
     * for null before use.
     */
    private CoveredEligibleListener coveredEligibleListener;
    private Context mContext;
    //Method used for covered eligible response listener
    public interface CoveredEligibleListener {
        void coveredEligibleListSuccess(CoveredEligibleModel coveredEligibleModel);

        void coveredEligibleListFailure(String result);
    }

    //constructor class to Initialise the variables
    public CoveredEligibleViewModel(CoveredEligibleListener coveredEligibleListener, Context context) {
        this.coveredEligibleListener = coveredEligibleListener;
        this.mContext = context;

    }

    @Override
    public void onSuccess(Response response, String apiName) {
        if (response.code() == 200) {
            // The cast relies on the service having built the body as a CoveredEligibleModel; any
            // other body type throws ClassCastException here.
            CoveredEligibleModel coveredEligibleModel = (CoveredEligibleModel) response.body();
            coveredEligibleListener.coveredEligibleListSuccess(coveredEligibleModel);
        } else if (response.code() == 204) {
            // A 204 reply carries no content, so it is reported as a failure text rather than as
            // an empty model.
            coveredEligibleListener.coveredEligibleListFailure("No Records Found.");
        } else if (response.code() == 400) {
            coveredEligibleListener.coveredEligibleListFailure("Bad Request");
        } else if (response.code() == 404) {
            coveredEligibleListener.coveredEligibleListFailure("Resources Not found");
        } else if (response.code() == 500) {
            coveredEligibleListener.coveredEligibleListFailure("Internal Server Error");
        } else
            coveredEligibleListener.coveredEligibleListFailure(response.message());


    }

    @Override
    public void onFailure(String errorMessage) {
    coveredEligibleListener.coveredEligibleListFailure(errorMessage);
    }


    //Service call for the covered eligible
    public void getCoveredEligibleList() {
        try {
            // Exceptions of the three caught types are only logged, so the listener gets no call
            // on that path.
            BenefitsService.getInstance().getEligibleDetails(mContext, this);
        } catch (IllegalStateException e) {
            Log.e(TAG, "IllegalStateException" + e);
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException" + e);
        } catch (JsonParseException e) {
            Log.e(TAG, "JsonParseException" + e);
        }
    }
}
