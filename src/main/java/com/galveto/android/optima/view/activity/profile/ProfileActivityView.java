/*
 * Receives profile and proxy results, a failure message for the profile request, and requests to
 * show or hide progress.
 */
package com.galveto.android.optima.view.activity.profile;

import com.galveto.android.optima.models.profile.GetProfileModel;
import com.galveto.android.optima.models.profile.GetProxyModel;

public interface ProfileActivityView {
    void profileDetailSuccess(GetProfileModel getProfileModel);
    void profileDetailFailed(String result);
    void proxyDetailSuccess(GetProxyModel getProxyModel);
    void showHideProgress(boolean isShow);
}
