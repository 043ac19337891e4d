/*
 * Supplies claim filter results either from ClaimsService or from a local JSON file. The choice is
 * made by Constants.API_CALL_FLAG at each call of getViewTaxYearResults. On the network path this
 * object is the callback, so the reply arrives in onSuccess or onFailure. On the file path the
 * parsed ClaimsFilterResults goes straight to the success callback without passing through either
 * method. onFailure forwards transport errors to filterclaimsViewModelError.
 */
package com.galveto.android.optima.viewmodel.login.claims;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.viewclaims.ClaimsFilterResults;
import com.galveto.android.optima.services.apiservice.ClaimsService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class FilterClaimsViewModel implements ServiceCallBack {
    private Context mContext;
    private FilterClaimsViewModelListener mFilterClaimsViewModelListener;

    public FilterClaimsViewModel(Context mContext, FilterClaimsViewModelListener mFilterClaimsViewModelListener) {
        this.mContext = mContext;
        this.mFilterClaimsViewModelListener = mFilterClaimsViewModelListener;
    }


    @Override
    public void onSuccess(Response tResponse, String apiFlagName) {
        // Any 2xx code counts as success here, not just 200. Error statuses are shown as
        // toasts on mContext and are not sent to filterclaimsViewModelError. Every non-2xx code other than
        // 400 and 404 shows "Internal Server Error".
        if (tResponse.isSuccessful())  {
            // Retrofit's body() is null for a 204 or 205 reply. Such a success therefore hands
            // null to the listener.
            ClaimsFilterResults claimsFileterResults = (ClaimsFilterResults) tResponse.body();
            mFilterClaimsViewModelListener.filterclaimsViewModelSuccess(claimsFileterResults);
        } else if(tResponse.code() == 400) {
            Toast.makeText(mContext, "Bad Request", Toast.LENGTH_SHORT).show();
        }else if(tResponse.code() == 404) {
            Toast.makeText(mContext, "Resources Not found", Toast.LENGTH_SHORT).show();
        }else  {
            Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String errorResponse) {
        mFilterClaimsViewModelListener.filterclaimsViewModelError(errorResponse);
    }

    public interface FilterClaimsViewModelListener {
        void filterclaimsViewModelError(String message);

        void filterclaimsViewModelSuccess(ClaimsFilterResults claimsFileterResults);

    }

    public void getViewTaxYearResults() {

        // The flag is read on every call, so changing it switches between the network and file
        // sources without rebuilding this object.
        if(Constants.API_CALL_FLAG){

            try {

                // Every call sends the fixed string "1234" as the third argument.
                ClaimsService.getInstance().getFilterDetails(mContext,this,"1234");
            } catch (IllegalStateException |ClassCastException |JsonParseException e) {
                Log.d("getfilter: ",e.getMessage());
            }

        } else {

            String mJsonResponse = Utilities.convertFileTOString(mContext, "MockJsons/filterclaims.json");

            // No null check follows this parse. A null result, for example from empty file
            // content, is passed to the success callback as is.
            ClaimsFilterResults claimsFileterResults = new Gson().fromJson(mJsonResponse, ClaimsFilterResults.class);

            mFilterClaimsViewModelListener.filterclaimsViewModelSuccess(claimsFileterResults);
        }
    }

}
