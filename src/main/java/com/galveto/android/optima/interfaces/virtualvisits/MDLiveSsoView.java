/*
 * Callback for a token request, receiving either the MDLiveResponse or an error message.
 */
package com.galveto.android.optima.interfaces.virtualvisits;

import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;

public interface MDLiveSsoView {
    void onTokenSuccess(MDLiveResponse mdLiveResponse);

    void onTokenFailure(String errorMessage);
}
