/*
 * Each method asks the shared API client for a call, adding the subscription key and the auth
 * token read from AppData at that moment. It then enqueues the call with a CustomBaseListener that
 * wraps the caller's callback, the context and a tag constant. One instance, made on first use,
 * serves all callers.
 */
package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.profile.GetPreferenceRequestModel;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Service for the member profile: security questions, profile image, ZIP lookup and preferences.
 */
public class ProfileService extends BaseService {
    /**
     * Tags given to each listener. The six values all differ, so no two requests share a tag.
     */
    public static final String GET_SECURITY_QUESTIONS = "getSecurityQuestions";
    public static final String UPDATE_PROFILE_IMAGE = "updateProfileImage";
    public static final String GET_PROFILE_IMAGE = "getProfileImage";
    public static final String GET_STATES_CITY = "getStatesCity";
    public static final String UPDATE_PROFILE = "updateProfile";
    public static final String PREFERENCE_DETAILS = "PreferenceDetails";

    // API subscription key sent with each request
    private static final String SUBSCRIPTION_KEY_VALUE = "YOUR_SUBSCRIPTION_KEY";

    /**
     * Created on the first getInstance call and kept from then on; it holds no request state of
     * its own.
     */
    private static ProfileService mProfileService;

    public static ProfileService getInstance() {
        if (mProfileService == null) {
            mProfileService = new ProfileService();
        }
        return mProfileService;
    }

    public void getSecurityQuestionsAPI(Context context, ServiceCallBack callBackData) {
        // The token is read on every call rather than cached, so a token replaced in AppData is
        // used by the next request.
        getApiClient().getSecurityQuestionsProfile(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_SECURITY_QUESTIONS));
    }

    /**
     * The caller builds the multipart part, including its form name and media type, and this
     * method sends it unchanged.
     */
    public void updateProfileImage(Context context, ServiceCallBack callBackData, MultipartBody.Part file) {
        getApiClient().updateProfileImage(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(), file)
                .enqueue(new CustomBaseListener<>(callBackData, context, UPDATE_PROFILE_IMAGE));
    }

    public void fetchProfileImg(Context context, ServiceCallBack callBackData) {
        getApiClient().getProfileImage(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_PROFILE_IMAGE));
    }

    public void getStatesCity(Context context, ServiceCallBack callBackData, String zipCode) {
        // The zip code is passed on as given; nothing here checks its length or digits.
        getApiClient().getStatesAndCityAPI(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(), zipCode)
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_STATES_CITY));
    }

    public void getUpdateProfileAPI(Context context, ServiceCallBack callBackData, RequestBody body) {
        getApiClient().updateProfile(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(), body)
                .enqueue(new CustomBaseListener<>(callBackData, context, UPDATE_PROFILE));
    }

    public void getProfilePrefernceDetails(Context context, ServiceCallBack callBackData) {
        // A fresh, empty GetPreferenceRequestModel is sent as the body on each call.
        getApiClient().getProfilePrefernceDetails(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                new GetPreferenceRequestModel())
                .enqueue(new CustomBaseListener<>(callBackData, context, PREFERENCE_DETAILS));
    }
}
