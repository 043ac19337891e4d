/*
 * Fetches a plan document for a numeric category code and returns its raw body to a listener, with
 * a progress indicator shown while the request runs. getPlanDocAPI shows the progress and picks a
 * BenefitsService endpoint from the code. Both onSuccess and onFailure hide the progress before
 * notifying the listener, so each started request gets one show and one hide. On success the
 * method name reported by the service is passed through, so the listener can tell which document
 * came back.
 */
package com.galveto.android.optima.viewmodel.login.view.fragment;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.services.apiservice.BenefitsService;
import com.galveto.android.optima.utilities.Utilities;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PlanDocumentsDetailedViewModel implements ServiceCallBack {
    private Context mContext;
    private UiProgressListner uiProgressListner;

    private PlanDocumentsDetailedViewModelListener healthIssueViewModelListener;

    public PlanDocumentsDetailedViewModel(PlanDocumentsDetailedViewModelListener healthIssueViewModelListener, Context context, UiProgressListner uiProgressListner) {
        this.healthIssueViewModelListener = healthIssueViewModelListener;
        this.mContext = context;
        this.uiProgressListner = uiProgressListner;
    }

    // Requests the document URL for the given document category
    public void getPlanDocAPI(String tcmDocCat) {
        if (Utilities.isConnected(mContext)) {
            uiProgressListner.showProgress();

            // Category codes are compared as strings. For example, "9" selects the tax document
            // endpoint and "44" the coverage amendment endpoint; only "30" is matched ignoring
            // case.
            if (tcmDocCat.equals("8"))
                BenefitsService.getInstance().getCoveredSummaryUrl(mContext, this);
            else if (tcmDocCat.equals("9"))
                BenefitsService.getInstance().getTaxDocumentUrl(mContext, this);
            else if (tcmDocCat.equals("10"))
                BenefitsService.getInstance().getGroupInfoUrl(mContext, this);
            else if (tcmDocCat.equals("11"))
                BenefitsService.getInstance().getDetailedCoverageUrl(mContext, this);
            else if (tcmDocCat.equalsIgnoreCase("30"))
              BenefitsService.getInstance().getBenfetsSummaryUrl(mContext, this);
            else if (tcmDocCat.equals("44"))
                BenefitsService.getInstance().getGetCoverageAmendmentUrl(mContext, this);

        }
        else
        {
            // When offline, a network dialog is shown instead and no progress indicator appears.
            Utilities.networkDialog(mContext);
        }
    }

    @Override
    public void onSuccess(Response response, String methodName) {

        // The progress is hidden before the status check, so the indicator clears whatever status
        // the response carries.
        uiProgressListner.hideProgress();

        if (response.code() == 200) {

            // The body is forwarded unread, together with the method name, so the listener decides
            // how to consume the stream.
            healthIssueViewModelListener.planDocumentsDetailedViewModelSuccess(methodName, (ResponseBody) response.body());


        } else if (response.code() == 204) {

            healthIssueViewModelListener.planDocumentsDetailedViewModelFailure("No data available");

        } else if (response.code() == 400) {

            healthIssueViewModelListener.planDocumentsDetailedViewModelFailure("Bad Request");

        } else if (response.code() == 404) {

            healthIssueViewModelListener.planDocumentsDetailedViewModelFailure("Resources Not found");

        } else if (response.code() == 500) {

            healthIssueViewModelListener.planDocumentsDetailedViewModelFailure("Internal Server Error");
        }


    }

    @Override
    public void onFailure(String message) {

        uiProgressListner.hideProgress();
        healthIssueViewModelListener.planDocumentsDetailedViewModelFailure(message);
    }

    public interface PlanDocumentsDetailedViewModelListener {

        void planDocumentsDetailedViewModelSuccess(String methodName, ResponseBody response);

        void planDocumentsDetailedViewModelFailure(String errorMessage);
    }

}
