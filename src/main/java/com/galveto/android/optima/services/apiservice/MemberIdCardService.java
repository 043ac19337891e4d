/*
 * Wraps the member ID card endpoints of the API client. Each method takes a subscriber id, plus a
 * request model or values where needed, and reads the current auth token from AppData at the
 * moment it runs. It then enqueues the call with a CustomBaseListener tagged by one of this
 * class's fixed constants, so callers never choose the tag. Since the token is read per call, a
 * token stored in AppData later does not affect calls already made. Results arrive only through
 * the callback passed in.
 */
package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.memberidcard.DependentAccessRequestModel;
import com.galveto.android.optima.models.memberidcard.RequestIdCardModel;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

public class MemberIdCardService extends BaseService {

    public static final String GET_DEPENDENTS_ACCESS = "getDependentsAccess";
    public static final String UPDATE_DEPENDENTS_ACCESS = "updateDependentsAccess";
    /**
     * Private, so code outside this class cannot refer to it by name; GET_ORDER_REPLACEMNET and
     * GET_FAX_MEMBER_ID are private in the same way.
     */
    private static final String GET_REQUEST_ID_CARD = "getRequestIdCard";
    public static final String GET_VIEW_ID_CARD = "getViewIdCard";
    public static final String GET_VIEW_SINGLE_ID_CARD = "getSingleMemberIdCard";
    /**
     * Shared instance, created on the first getInstance() call and returned afterwards.
     */
    private static MemberIdCardService mForgotPasswordService;
    private static final String GET_ORDER_REPLACEMNET = "getOrderReplacement";
    private static final String GET_FAX_MEMBER_ID = "getFaxMemberIdCard";

    public static MemberIdCardService getInstance() {
        if (mForgotPasswordService == null) {
            mForgotPasswordService = new MemberIdCardService();
        }
        return mForgotPasswordService;
    }

    /**
     * Sends subscriber_id, then the token, then the RequestIdCardModel body. getRequestIdCardtAPI
     * takes the same model type but calls a different endpoint with a different tag.
     */
    public void getSingleMemberAPI(Context context, ServiceCallBack serviceCallBackListerner, String subscriber_id, RequestIdCardModel model) {
        getApiClient().getSingleMEmberIdCard(subscriber_id, AppData.getInstance().getmAuthToken(), model)
                .enqueue(new CustomBaseListener<>(serviceCallBackListerner, context, GET_VIEW_SINGLE_ID_CARD));
    }

    /**
     * The request body here is a raw String rather than a model object.
     */
    public void getOrderReplacementAPI(Context context, ServiceCallBack serviceCallBackListerner, String subscriber_id, String requestBody) {
        getApiClient().getOrderPlacementList(subscriber_id, AppData.getInstance().getmAuthToken(), requestBody)
                .enqueue(new CustomBaseListener<>(serviceCallBackListerner, context, GET_ORDER_REPLACEMNET));
    }

    public void getDependentsAccess(Context context, ServiceCallBack serviceCallBackListerner, String subscriber_id) {
        getApiClient().getDependentAccess(subscriber_id, AppData.getInstance().getmAuthToken())
                .enqueue(new CustomBaseListener<>(serviceCallBackListerner, context, GET_DEPENDENTS_ACCESS));
    }

    public void updateDependentsAccess(Context context, ServiceCallBack serviceCallBackListerner, String subscriber_id, DependentAccessRequestModel model) {
        getApiClient().updateDependentAccess(subscriber_id, AppData.getInstance().getmAuthToken(), model)
                .enqueue(new CustomBaseListener<>(serviceCallBackListerner, context, UPDATE_DEPENDENTS_ACCESS));
    }

    public void getRequestIdCardtAPI(Context context, ServiceCallBack serviceCallBackListerner, String subscriber_id, RequestIdCardModel model) {
        getApiClient().getRequestIdCardList(subscriber_id, AppData.getInstance().getmAuthToken(), model)
                .enqueue(new CustomBaseListener<>(serviceCallBackListerner, context, GET_REQUEST_ID_CARD));
    }

    /**
     * Callers pass name, phone, email, but the endpoint receives phone, email, name. The
     * reordering here must stay in step with the client method's signature.
     */
    public void getFaxMemberIdCardAPI(Context context, ServiceCallBack serviceCallBackListerner, String subscriber_id, String shareName, String sharePhone, String shareEmail) {
        getApiClient().getFaxMemberIdCardList(subscriber_id, AppData.getInstance().getmAuthToken(), sharePhone, shareEmail, shareName)
                .enqueue(new CustomBaseListener<>(serviceCallBackListerner, context, GET_FAX_MEMBER_ID));
    }
}
