/*
 * Loads FAQ groups, either filtered by type, category and search term or as the top entries for
 * one type, and reports them to a listener. Each request first checks connectivity; when offline
 * it shows the network dialog and neither shows progress nor calls the service. When online it
 * shows progress and passes itself to FaqService as the callback. Both onSuccess and onFailure
 * hide the progress before reporting, so each shown progress is paired with one hide. Status 200
 * delivers the cast list, and every other status becomes an error text.
 */
package com.galveto.android.optima.viewmodel.login.faq;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.faq.FaqGroupModel;
import com.galveto.android.optima.services.apiservice.FaqService;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

import retrofit2.Response;

public class FaqViewModel implements ServiceCallBack {
    private Context mContext;
    private UiProgressListner uiProgressListner;
    private FaqViewModelListener faqViewModelListener;

    public interface FaqViewModelListener {
        void faqViewModelSuccess(List<FaqGroupModel> faqGroupModelList);

        void faqViewModelError(String error);
    }


    //constructor for initialising the necessary value
    public FaqViewModel(Context mContext, FaqViewModelListener faqViewModelListener, UiProgressListner uiProgressListner) {
        this.mContext = mContext;
        this.faqViewModelListener = faqViewModelListener;
        this.uiProgressListner = uiProgressListner;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
        uiProgressListner.hideProgress();

        // Both FAQ requests end here and apiName is not checked, so search results and top results
        // are delivered through the same success call.
        if (response.code() == 200) {
            List<FaqGroupModel> faqGroupModelList = (List<FaqGroupModel>) response.body();
            faqViewModelListener.faqViewModelSuccess(faqGroupModelList);
        } else if (response.code() == 204) {
            // An empty 204 reply is reported as an error text, so the screen never receives an
            // empty list for a search with no matches.
            faqViewModelListener.faqViewModelError("Search Results Not Found");
        } else if (response.code() == 400) {
            faqViewModelListener.faqViewModelError("Bad Request");
        } else if (response.code() == 404) {
            faqViewModelListener.faqViewModelError("Resources Not found");
        } else if (response.code() == 500) {
            faqViewModelListener.faqViewModelError("Internal Server Error");
        } else
            faqViewModelListener.faqViewModelError(response.message());
    }

    @Override
    public void onFailure(String errorMessage) {
        uiProgressListner.hideProgress();
        faqViewModelListener.faqViewModelError(errorMessage);
    }

    //getting the faq from the server side
    public void getFaqLists(String faqType, String faqCategory, String SearchTerm) {
        // Progress is hidden only in the callbacks, so it is shown only after the connectivity
        // check; otherwise the offline path would leave it on screen.
        if (Utilities.isConnected(mContext)) {
            uiProgressListner.showProgress();
            FaqService.getInstance().getFaq(faqType, faqCategory, SearchTerm, this, mContext);
        } else {
            Utilities.networkDialog(mContext);
        }
    }

    //getting the top faq from the server side
    public void getTopFaqLists(String faqType) {
        if (Utilities.isConnected(mContext)) {
            uiProgressListner.showProgress();
            FaqService.getInstance().getTopFaq(faqType, this, mContext);
        } else {
            Utilities.networkDialog(mContext);
        }
    }
}
