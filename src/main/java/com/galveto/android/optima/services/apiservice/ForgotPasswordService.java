package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.UserPasswordPostRequestModel;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * This is the service class of Forgot PassWord API endpoints.
 * which makes API calls and receives response from network call
 */
public class ForgotPasswordService extends BaseService {
    /**
     * Tag passed with the request so a shared callback can recognise the password retrieval
     * response.
     */
    public static final String GET_FORGOT_PASS = "getForgotPass";

    /**
     * Created on the first getInstance call and never reset in this class; all callers share it.
     */
    private static ForgotPasswordService mForgotPasswordService;

    /**
     * this method is used to return the instance of ForgotPassword service class.
     *
     * @return {@link ForgotPasswordService}
     */
    public static ForgotPasswordService getInstance() {
        if (mForgotPasswordService == null) {
            mForgotPasswordService = new ForgotPasswordService();
        }
        return mForgotPasswordService;
    }


    /**
     * this method is used for calling RetrievePassword service call.
     *
     * @param context is a context of the current activity.
     * @param callBackData is a callback of the network call which notifies
     *                     success or failure.
     * @param userName is a username of current user.
     * @param userPasswordPostRequestModel is a model class with list of
     *                                     object fields.
     */
    public void getRetrivePassword(final Context context, final ServiceCallBack callBackData, final String userName,
                                   final UserPasswordPostRequestModel userPasswordPostRequestModel) {
        // No subscription key is passed on this call. userName comes first, then the auth token
        // read from AppData now, then the model.
        Call<ResponseBody> responseBodyCall = getApiClient().getRetrivePassword(userName,
                AppData.getInstance().getmAuthToken(), userPasswordPostRequestModel);
        responseBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_FORGOT_PASS));
    }
}
