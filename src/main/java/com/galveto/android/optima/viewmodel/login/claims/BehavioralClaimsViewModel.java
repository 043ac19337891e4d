/*
 * Loads behavioral claim results from a file named by the string resource json_behavioural_claims,
 * parses it with Gson and passes the object to the listener. Both ServiceCallBack methods are
 * empty, so nothing arriving through them reaches the listener. This class never invokes
 * behavioralViewModelError.
 */
package com.galveto.android.optima.viewmodel.login.claims;

import android.content.Context;

import com.google.gson.Gson;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.viewclaims.BehavioralClaimResults;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class BehavioralClaimsViewModel implements ServiceCallBack {

    public interface BehavioralClaimsViewModelListener {
        void behavioralClaimsViewModelSuccess(BehavioralClaimResults behavioralClaimResults);
        void behavioralViewModelError(String message);
    }

    private Context mContext;
    private BehavioralClaimsViewModelListener mBehavioralClaimsViewModelListener;

    public BehavioralClaimsViewModel(Context mContext, BehavioralClaimsViewModelListener behavioralClaimsViewModelListener) {
        this.mContext = mContext;
        this.mBehavioralClaimsViewModelListener = behavioralClaimsViewModelListener;
    }

    public void getBehavioralClaimResults() {

        // The resource string is used as the file name that convertFileTOString reads, not as the
        // JSON content itself.
        String mJsonResponse = Utilities.convertFileTOString(mContext, mContext.getString(R.string.json_behavioural_claims));

        BehavioralClaimResults behavioralClaimResults = new Gson().fromJson(mJsonResponse,
                BehavioralClaimResults.class);

        // Gson's fromJson returns null when its input string is null or empty. In that case this
        // check skips the callback, and the listener hears nothing.
        if (behavioralClaimResults != null) {
            mBehavioralClaimsViewModelListener.behavioralClaimsViewModelSuccess(behavioralClaimResults);
        }
    }

    @Override
    public void onSuccess(Response tResponse, String apiFlagName) {

    }

    @Override
    public void onFailure(String errorResponse) {

    }
}
