/*
 * Reads claim list entries from a file named by the string resource json_view_claim_details,
 * parses it with Gson into ViewClaims and gives the list to the listener. Both ServiceCallBack
 * methods are empty, so the listener hears only from getViewClaimResults. This class never calls
 * benefitsViewModelError.
 */
package com.galveto.android.optima.viewmodel.login.claims;

import android.content.Context;

import com.google.gson.Gson;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.viewclaims.ViewClaims;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

import retrofit2.Response;

public class ViewClaimsViewModel implements ServiceCallBack {
    private Context mContext;
    private ViewClaimsViewModelListener viewClaimsViewModelListener;

    public ViewClaimsViewModel(Context mContext, ViewClaimsViewModelListener viewClaimsViewModelListener) {
        this.mContext = mContext;
        this.viewClaimsViewModelListener = viewClaimsViewModelListener;
    }

    @Override
    public void onSuccess(Response tResponse, String apiFlagName) {

    }

    @Override
    public void onFailure(String errorResponse) {

    }

    public interface ViewClaimsViewModelListener {
        void benefitsViewModelError(String message);

        void benefitsViewModelSuccess(List<ViewClaims.ViewClaimList> benefitsItemsList);
    }

    public void getViewClaimResults() {
        // The resource string is used as the file name that convertFileTOString reads.
        String mJsonResponse = Utilities.convertFileTOString(mContext, mContext.getString(R.string.json_view_claim_details));
        ViewClaims viewClaims = new Gson().fromJson(mJsonResponse, ViewClaims.class);

        // An empty list produces no callback, so the listener receives neither a list nor an
        // error.
        if (!viewClaims.getViewClaimList().isEmpty()) {
            viewClaimsViewModelListener.benefitsViewModelSuccess(viewClaims.getViewClaimList());
        }
    }
}
