package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.google.gson.JsonObject;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.profile.UpdatePasswordRequestModel;
import com.galveto.android.optima.services.BaseService;

/**
 * Service for setting a new password from an e-mailed reset link. Both calls send the subscription
 * key only, without an Authorization header.
 */
public class UpdatePasswordService extends BaseService {
    public static final String UPDATE_PASSWORD = "updatePassword";
    public static final String VALIDATE_TOKEN = "validateToken";

    private static UpdatePasswordService mUpdatePasswordService;

    public static UpdatePasswordService getInstance() {
        if (mUpdatePasswordService == null) {
            mUpdatePasswordService = new UpdatePasswordService();
        }
        return mUpdatePasswordService;
    }

    public void getResetPassword(Context context, ServiceCallBack callBackData, String subscriptionKey,
                                 UpdatePasswordRequestModel updatePasswordRequestModel) {
        getApiClient().updatePassword(subscriptionKey, updatePasswordRequestModel)
                .enqueue(new CustomBaseListener<>(callBackData, context, UPDATE_PASSWORD));
    }

    /**
     * Uses the tag "validateToken", so CustomBaseListener hands a 401 to onSuccess.
     */
    public void validateResetPassToken(Context context, ServiceCallBack callBackData, String subscriptionKey,
                                       JsonObject tokenBody) {
        getApiClient().validateToken(subscriptionKey, tokenBody)
                .enqueue(new CustomBaseListener<>(callBackData, context, VALIDATE_TOKEN));
    }
}
