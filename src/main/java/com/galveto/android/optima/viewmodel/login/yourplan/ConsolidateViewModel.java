/*
 * The class requests the active plan's summary from BenefitsService using the mId stored in
 * preferences. It then turns the reply into exactly one listener call: the list on 200, a fixed
 * message for 204, 400, 404 or 500, and the HTTP message otherwise.
 */
package com.galveto.android.optima.viewmodel.login.yourplan;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.plan.ConsolidateSummaryModel;
import com.galveto.android.optima.services.apiservice.BenefitsService;
import com.galveto.android.optima.utilities.PrefUtils;

import java.util.List;

import retrofit2.Response;

/**
 * Loads the consolidated deductible / out-of-pocket summary of the member's active plan.
 */
public class ConsolidateViewModel implements ServiceCallBack {
    private ConsolidateSummaryListener consolidateSummaryListener;

    public ConsolidateViewModel(ConsolidateSummaryListener consolidateSummaryListener) {
        this.consolidateSummaryListener = consolidateSummaryListener;
    }

    @Override
    public void onSuccess(Response response, String apiFlagName) {
        // Only 200 counts as success; the body is cast to a list unchecked. Another 2xx such as
        // 201 falls through to the final branch.
        if (response.code() == 200) {
            consolidateSummaryListener.onSuccess((List<ConsolidateSummaryModel>) response.body());
        } else if (response.code() == 204) {
            consolidateSummaryListener.onFailure("No Records Found.");
        } else if (response.code() == 400) {
            consolidateSummaryListener.onFailure("Bad Request");
        } else if (response.code() == 404) {
            consolidateSummaryListener.onFailure("Resources Not found");
        } else if (response.code() == 500) {
            consolidateSummaryListener.onFailure("Internal Server Error");
        } else {
            // Codes not listed above pass on the server's status message as the failure text.
            consolidateSummaryListener.onFailure(response.message());
        }
    }

    @Override
    public void onFailure(String message) {
        // Failures with no HTTP response pass their message through unchanged.
        consolidateSummaryListener.onFailure(message);
    }

    /**
     * Sends the mId stored at login (or after a plan switch) as the path value.
     */
    public void getConsolidateSummary(Context context) {
        // The stored value is converted with String.valueOf, so a non-string preference still
        // becomes text.
        String mId = String.valueOf(PrefUtils.getFromPrefs(context, "mId", ""));
        // Enqueued by BenefitsService; the reply comes back to this object's onSuccess or
        // onFailure and never to the caller directly.
        BenefitsService.getInstance().getConsolidatedSummary(context, this, mId);
    }

    public interface ConsolidateSummaryListener {
        void onSuccess(List<ConsolidateSummaryModel> consolidateList);

        void onFailure(String error);
    }
}
