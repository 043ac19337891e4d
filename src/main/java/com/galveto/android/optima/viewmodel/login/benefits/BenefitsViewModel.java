/*
 * Reads benefit items from a file and hands them to the listener. getBenefitsPlanDetails reads the
 * file through Utilities.convertFileTOString, parses it with Gson into BenefitsItemList and passes
 * the items to the success callback. Of the ServiceCallBack methods, onSuccess does nothing, and
 * onFailure forwards its message to benefitsViewModelError.
 */
package com.galveto.android.optima.viewmodel.login.benefits;

import android.content.Context;

import com.google.gson.Gson;
import com.galveto.android.optima.models.benefitsandcoverage.BenefitsItem;
import com.galveto.android.optima.models.benefitsandcoverage.BenefitsItemList;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.callbacks.ServiceCallBack;

import java.util.List;

import retrofit2.Response;

public class BenefitsViewModel implements ServiceCallBack {
    private Context mContext;
    private BenefitsViewModelListener mListner;

    public BenefitsViewModel(Context mContext, BenefitsViewModelListener mListner) {
        this.mContext = mContext;
        this.mListner = mListner;
    }

    @Override
    public void onSuccess(Response tResponse, String apiFlagName) {

    }

    @Override
    public void onFailure(String errorResponse) {
        mListner.benefitsViewModelError(errorResponse);
    }

    public interface BenefitsViewModelListener {
        void benefitsViewModelSuccess(List<BenefitsItem> benefitsItemsList);
        void benefitsViewModelError(String message);
        
    }

    public void getBenefitsPlanDetails() {

        // Loads the benefits list from a bundled mock JSON file
        String mJsonResponse = Utilities.convertFileTOString(mContext, "MockJsons/benefits_item.json");

        // Gson maps the JSON fields onto BenefitsItemList. The list it yields is passed to the
        // listener as it is.
        BenefitsItemList benefitsItemList = new Gson().fromJson(mJsonResponse, BenefitsItemList.class);

        // An empty list produces no callback at all, so the listener hears neither success nor
        // error.
        if (!benefitsItemList.getBenefitsItems().isEmpty()) {
            mListner.benefitsViewModelSuccess(benefitsItemList.getBenefitsItems());
        }

    }

}
