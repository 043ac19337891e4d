/*
 * Requests a tax-year summary for a fiscal year and member code through ClaimsService and reports
 * it to TaxYearViewModelListener. getViewTaxYearResults passes this object as the callback.
 * onSuccess casts a 200 body to TaxYearSummaryResults and routes every other status through
 * onFailure. As a result, all error text, whether from the network or from HTTP status, reaches
 * taxYearViewModelError by one path.
 */
package com.galveto.android.optima.viewmodel.login.claims;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.viewclaims.TaxYearSummaryResults;
import com.galveto.android.optima.services.apiservice.ClaimsService;

import retrofit2.Response;

public class TaxYearViewModel implements ServiceCallBack {
    private Context mContext;
    private TaxYearViewModelListener mTaxYearViewModeListner;

    public TaxYearViewModel(Context mContext, TaxYearViewModelListener mTaxYearViewModeListner) {
        this.mContext = mContext;
        this.mTaxYearViewModeListner = mTaxYearViewModeListner;
    }

    @Override
    public void onSuccess(Response tResponse, String apiFlagName) {
        // A null response is skipped with no callback, so the listener gets neither a result nor
        // an error.
        if(tResponse != null) {
            if(tResponse.code() == 200) {
                TaxYearSummaryResults taxYearSummaryResults = (TaxYearSummaryResults)tResponse.body();
                mTaxYearViewModeListner.taxYearViewModelSuccess(taxYearSummaryResults);
            }else if(tResponse.code() == 400) {
                // Because these errors go through onFailure instead of calling the listener
                // directly, any change to onFailure also applies to HTTP error statuses.
                onFailure("Bad Request");
            }else if(tResponse.code() == 404) {
                onFailure("Resources Not found");
            }else if(tResponse.code() == 500)  {
                onFailure("Internal Server Error");
            }else if(tResponse.code() == 204) {
                onFailure("No Records Found.");
            } else {
                onFailure(tResponse.message());
            }
        }
    }

    @Override
    public void onFailure(String errorResponse) {
        mTaxYearViewModeListner.taxYearViewModelError(errorResponse);
    }

    public interface TaxYearViewModelListener {
        void taxYearViewModelError(String message);

        void taxYearViewModelSuccess(TaxYearSummaryResults taxYearSummaryResults);

    }

    public void getViewTaxYearResults(String fiscalYear,String memberCoCode) {
        // Both strings are forwarded in the order received.
        ClaimsService.getInstance().getTaxYearSummaryDetails(mContext, this,fiscalYear,memberCoCode);
    }
}
