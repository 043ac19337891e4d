/*
 * Loads the user's profile, and the proxy details when asked, for the profile screen, and hands
 * each parsed result to ProfileActivityView. The progress indicator stays up until every request
 * started by getProfile has answered. mPendingRequests is the shared count: getProfile sets it,
 * and each onSuccess or onFailure call takes one off.
 */
package com.galveto.android.optima.viewmodel.profile;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.profile.GetProfileModel;
import com.galveto.android.optima.models.profile.GetProxyModel;
import com.galveto.android.optima.services.apiservice.LoginService;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.view.activity.profile.ProfileActivityView;

import retrofit2.Response;

public class ProfileActivityViewModel implements ServiceCallBack {
    private ProfileActivityView mListener;
    private int mPendingRequests;

    public ProfileActivityViewModel(ProfileActivityView activityView) {
        mListener = activityView;
    }

    /**
     * Shows the progress indicator and asks for the profile, and for the proxies when isForProxy
     * is set. onSuccess and onFailure are the places that hide it.
     */
    public void getProfile(boolean isForProxy) {
        mListener.showHideProgress(true);
        // The count is set, not added to. Example: with isForProxy true it starts at 2. The first
        // answer leaves 1 and keeps the indicator shown, and the second brings it to 0 and hides
        // it.
        mPendingRequests = isForProxy ? 2 : 1;
        String authToken = AppData.getInstance().getmAuthToken();
        LoginService.getInstance().getProfileDetails(null, this, "YOUR_APP_KEY", authToken);
        if (isForProxy) {
            LoginService.getInstance().getProxyDetails(null, this, "YOUR_APP_KEY", authToken);
        }
    }
    @Override
    public void onSuccess(Response response, String requestTag) {
        if (response.isSuccessful()) {
            switch (requestTag) {
                case "getProfile":
                    // The cast relies on the service returning a GetProfileModel for "getProfile",
                    // and a GetProxyModel for "getProxy".
                    GetProfileModel profileModel = (GetProfileModel) response.body();
                    mListener.profileDetailSuccess(profileModel);
                    break;
                case "getProxy":
                    GetProxyModel proxyModel = (GetProxyModel) response.body();
                    mListener.proxyDetailSuccess(proxyModel);
                    break;
            }
        }
        // Runs for every outcome, including unsuccessful responses and unknown tags; hides once none is pending.
        if (--mPendingRequests <= 0) {
            mListener.showHideProgress(false);
        }
    }
    @Override
    public void onFailure(String message) {
        // A failure carries no tag, so a failed proxy request is also reported through
        // profileDetailFailed.
        mListener.profileDetailFailed(message);
        if (--mPendingRequests <= 0) {
            mListener.showHideProgress(false);
        }
    }
}
