/*
 * Fetches the web-view links, the care plan document and the video visit timing from the API
 * client, one method per endpoint. Each method reads the current auth token, builds the Retrofit
 * call with the subscription key, and enqueues it with a CustomBaseListener that carries the
 * caller's callback and a tag. The result arrives asynchronously in that callback, and the tag
 * tells apart the calls that share one callback. All state is the singleton and the token read on
 * each call.
 */
package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

/**
 * Service for the single sign-on links opened in web views, the care plan document and the video
 * visit timing. The tags are the ones the view models match on.
 */
public class WebviewService extends BaseService {
    /**
     * Each string goes to CustomBaseListener as its request's tag, so changing a value breaks any
     * listener that compares against the old text.
     */
    public static final String GET_CALCULATOR_TREAT = "getCalculatorTreat";
    public static final String GET_MANAGE_HRA = "getMangaeHRA";
    public static final String GET_PAY_PREMIUM = "getPayPremiumSSO";
    public static final String GET_MANAGE_HSA = "getMangaeHSA";
    public static final String GET_MDLIVE_SSO = "getMDLiveSSO";
    public static final String GET_ASSIST_AMERICA = "getAssitAmerica";
    public static final String GET_OPTIMA_RX = "getPharmacySSO";
    public static final String GET_SEIBEL = "get";
    public static final String GET_WELLNESS = "getWellness";
    public static final String GET_HEALTH_EQUITY = "getHealthyEquity";
    public static final String GET_BENEFIT_FOCUS = "getBenifitFocus";
    public static final String GET_FIND_DOCTOR = "getFindDoctor";
    public static final String GET_URGENT_CARE = "getUrgentCare";
    public static final String GET_BENEFITS_SSO = "getBenefitsSSO";
    public static final String GET_CHOICE_STRATEGIES = "getChoiceStrategies";
    public static final String GET_PHARMACY = "getPharmacy";
    public static final String GET_VIEW_CARE_PLAN = "getViewCarePlan";

    // API subscription key sent with each request
    private static final String SUBSCRIPTION_KEY_VALUE = "YOUR_SUBSCRIPTION_KEY";

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static WebviewService mWebviewService;

    public static WebviewService getInstance() {
        if (mWebviewService == null) {
            mWebviewService = new WebviewService();
        }
        return mWebviewService;
    }

    /**
     * Read on every request rather than cached here, so a token replaced in AppData is used by the
     * next call but not by one already enqueued.
     */
    private String getAuthToken() {
        return AppData.getInstance().getmAuthToken();
    }

    /**
     * Enqueues without blocking, so the caller must wait for callBackData and must not expect a
     * result on return.
     */
    public void getCalculatorTreatLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getCalculateTreatmentCost(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_CALCULATOR_TREAT));
    }

    /**
     * Same pattern as the other link methods: key, current token, then a tag-specific listener.
     */
    public void getManageHRASSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getManageHRASSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_MANAGE_HRA));
    }

    /**
     * Premium payment link, tagged GET_PAY_PREMIUM.
     */
    public void getPayPremiumSSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getPayPremium(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_PAY_PREMIUM));
    }

    public void getManageHSASSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getManageHSASSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_MANAGE_HSA));
    }

    /**
     * Result is tagged GET_MDLIVE_SSO.
     */
    public void getMDLiveSSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getMDLiveSSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_MDLIVE_SSO));
    }

    public void getAssistAmericaSSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getAssistAmericaSSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_ASSIST_AMERICA));
    }

    /**
     * Tagged GET_OPTIMA_RX, whose value differs from GET_PHARMACY, so the two pharmacy responses
     * stay distinguishable.
     */
    public void getOptimaRXSSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getOptimaRXSSOURl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_OPTIMA_RX));
    }

    /**
     * Tagged GET_SEIBEL.
     */
    public void getSeibelSSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getSeibelSSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_SEIBEL));
    }

    /**
     * The caller's ssoType is sent ahead of the key and token.
     */
    public void getWellnessSSOLinks(Context context, ServiceCallBack callBackData, String ssoType) {
        getApiClient().getWellnessSSOUrl(ssoType, SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_WELLNESS));
    }

    public void getHealthEquitySSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getHealthEquitySSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_HEALTH_EQUITY));
    }

    /**
     * The accessCode is sent after the key and token.
     */
    public void getBenfitfocusSSOLinks(Context context, ServiceCallBack callBackData, String accessCode) {
        getApiClient().getBenefitFocusSSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken(), accessCode)
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_BENEFIT_FOCUS));
    }

    public void getFindaDoctorLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getFindaDoctor(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_FIND_DOCTOR));
    }

    /**
     * Calls getFindHealthDoctor but tags the result GET_URGENT_CARE, so listeners see it as the
     * urgent care search and not as GET_FIND_DOCTOR.
     */
    public void getUrgentCareSearch(Context context, ServiceCallBack callBackData) {
        getApiClient().getFindHealthDoctor(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_URGENT_CARE));
    }

    /**
     * Tagged GET_BENEFITS_SSO.
     */
    public void getBenefitsSSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getBenefitsSSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_BENEFITS_SSO));
    }

    /**
     * Tagged GET_CHOICE_STRATEGIES.
     */
    public void getChoiceStrtegiesSSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getChoiceStrategiesSSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_CHOICE_STRATEGIES));
    }

    /**
     * Tagged GET_PHARMACY.
     */
    public void getPharmacySSOLinks(Context context, ServiceCallBack callBackData) {
        getApiClient().getPharamcySSOUrl(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_PHARMACY));
    }

    /**
     * Fetches the care plan document, not a link, and tags it GET_VIEW_CARE_PLAN.
     */
    public void getViewCarePlanData(Context context, ServiceCallBack callBackData) {
        getApiClient().getViewCarePlan(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, GET_VIEW_CARE_PLAN));
    }

    /**
     * The listener comes first here, and the caller's tag is passed on unchanged.
     */
    public void callTheVideoVistitTimeAPI(ServiceCallBack callBackData, Context context, String tag) {
        // No tag constant is used here, so the result is matched against whatever string the
        // caller supplied.
        getApiClient().getVideoStartPriorMinutes(SUBSCRIPTION_KEY_VALUE, getAuthToken())
                .enqueue(new CustomBaseListener<>(callBackData, context, tag));
    }
}
