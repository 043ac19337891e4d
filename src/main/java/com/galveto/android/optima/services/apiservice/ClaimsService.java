package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.viewclaims.ClaimsDetailRequestModel;
import com.galveto.android.optima.models.viewclaims.ClaimsListRequestModel;
import com.galveto.android.optima.models.viewclaims.EOBRequestModel;
import com.galveto.android.optima.models.viewclaims.TaxYearRequestModel;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * This is the service class of View Claims API endpoints.
 * which makes API calls and receives response from network call
 */
public class ClaimsService extends BaseService {
    /**
     * Public tags passed to CustomBaseListener; a shared callback tells responses apart by them,
     * so changing a value changes what outside code matches.
     */
    public static final String GET_TAXYEAR_DETAILS = "getTaxYearDetails";
    public static final String GET_FILTER_DETAILS = "getfilterDetails";
    public static final String GET_CLAIM_DETAILS = "getclaimDetails";
    public static final String GET_CLAIM_LIST = "getclaimList";
    public static final String GET_GAPS_IN_CARE = "getGapsInCare";
    public static final String GET_NEW_CLAIMS_ALERT = "getNewClaimAlert";
    public static final String GET_EOB_DOWNLOAD = "getEobDownload";
    public static final String GET_MDLIVE_SSO_URL = "getMDLiveSSOUrl";

    // API subscription key sent with each request
    private static final String SUBSCRIPTION_KEY_VALUE = "YOUR_SUBSCRIPTION_KEY";

    /**
     * Created on the first getInstance call and never reset in this class; all callers share it.
     */
    private static ClaimsService mClaimsService;

    /**
     * this method used to get the instance of ClaimsService
     *
     * @return {@link ClaimsService}
     */
    public static ClaimsService getInstance() {
        if (mClaimsService == null) {
            mClaimsService = new ClaimsService();
        }
        return mClaimsService;
    }

    /**
     * memberYear comes before memberId. Both are Strings, so swapped arguments still compile and
     * send each value in the other's field.
     */
    public void getTaxYearSummaryDetails(final Context context, final ServiceCallBack callBackData,
                                         final String memberYear, final String memberId) {
        TaxYearRequestModel taxYearRequestModel = new TaxYearRequestModel();
        taxYearRequestModel.setMemberId(memberId);
        taxYearRequestModel.setMemberYear(memberYear);
        // The auth token is read from AppData as the call is built; a later token change does not
        // affect this queued request.
        Call<?> getTaxYearResBodyCall = getApiClient().getTaxYearSummaryResults(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken(), taxYearRequestModel);
        getTaxYearResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_TAXYEAR_DETAILS));

    }

    /**
     * this method used to get the filter details from the service.
     *
     * @param context      is a context of the current activity
     * @param callBackData is a CallBack of the Network calls which notifies
     *                     success or failure.
     * @param memberId     is a member id of the current user.
     */
    public void getFilterDetails(final Context context, final ServiceCallBack callBackData, final String memberId) {
        // memberId is passed as a plain argument here rather than in a request model.
        Call<?> getPlansMembersResBodyCall = getApiClient().getFilterDetails(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken(), memberId);
        getPlansMembersResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_FILTER_DETAILS));
    }

    /**
     * this method used to get the claim details data from service.
     *
     * @param context      is a context of the current activity.
     * @param callBackData is a CallBack of the Network calls which notifies
     *                     success or failure.
     * @param claimId      is a Claim Id of the current user.
     * @param memberId     is a member id of the current user.
     * @param startDate    is a start date of the current user.
     * @param endDate      is a end date of the current user.
     * @param claimType    is a claim type of the current user.
     */
    public void getClaimDetailsData(final Context context, final ServiceCallBack callBackData,
                                    final String claimId, final String memberId,
                                    final String startDate, final String endDate,
                                    final String claimType) {
        // All five values are set as given. startDate and endDate are not parsed or checked here,
        // so they must already be in the form the service accepts.
        ClaimsDetailRequestModel claimsDetailRequestModel = new ClaimsDetailRequestModel();
        claimsDetailRequestModel.setClaimId(claimId);
        claimsDetailRequestModel.setClaimType(claimType);
        claimsDetailRequestModel.setStartDate(startDate);
        claimsDetailRequestModel.setEndDate(endDate);
        claimsDetailRequestModel.setMemberId(memberId);
        Call<?> getClaimDetailsResBodyCall = getApiClient().
                getClaimDetails(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(), claimsDetailRequestModel);
        getClaimDetailsResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_CLAIM_DETAILS));
    }

    /**
     * this method used to get the claim Listdetails from the claims service.
     *
     * @param context             is a context of the current activity.
     * @param callBackData        is a CallBack of the Network calls which notifies the
     *                            success or failure.
     * @param claimsListRequestModel is a input Model for the Request.
     */
    public void getClaimListData(final Context context, final ServiceCallBack callBackData, final ClaimsListRequestModel claimsListRequestModel) {
        // claimsListRequestModel is passed as is; the caller fills every field before this call.
        Call<?> getClaimListResBodyCall = getApiClient().getClaimsList(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                claimsListRequestModel);
        getClaimListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_CLAIM_LIST));
    }

    /**
     * this method used to get the new claim alert details from the new claims service.
     *
     * @param context             is a context of the current activity.
     * @param callBackData        is a CallBack of the Network calls which notifies the
     *                            success or failure.
     * @param claimsListRequestModel is a input Model for the Request.
     */
    public void getNewClaimAlerts(final Context context, final ServiceCallBack callBackData, final ClaimsListRequestModel claimsListRequestModel) {
        // Takes the same request model type as getClaimListData but uses a different client method
        // and reports under GET_NEW_CLAIMS_ALERT.
        Call<?> getClaimListResBodyCall = getApiClient().getNewClaimsAlerts(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                claimsListRequestModel);
        getClaimListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_NEW_CLAIMS_ALERT));
    }

    /**
     * this method used to call api method of get Gaps in Care api endpoint.
     *
     * @param context      is a context of the current activity
     * @param callBackData is a call back of the Network call which notifies result.
     */
    public void getGapsInCare(final Context context, final ServiceCallBack callBackData) {
        // No argument beyond the subscription key and the current auth token.
        Call<?> getGapsInCareBodyCall = getApiClient().getGapsInCare(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken());
        getGapsInCareBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_GAPS_IN_CARE));
    }

    /**
     * The argument order here is claimId, claimType, memberId. This differs from
     * getClaimDetailsData, where memberId comes second and claimType last.
     */
    public void getEobDownloadFile(final Context context, final ServiceCallBack callBackData,
                                   final String claimId, final String claimType, final String memberId) {
        EOBRequestModel eobRequestModel = new EOBRequestModel();
        eobRequestModel.setClaimId(claimId);
        eobRequestModel.setClaimType(claimType);
        eobRequestModel.setMemberId(memberId);
        Call<ResponseBody> getEOBDownloadCall = getApiClient().
                getEOBDownloadAPI(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(), eobRequestModel);
        getEOBDownloadCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_EOB_DOWNLOAD));
    }

    /**
     * this method is used for ssoapi call
     *
     * @param context      is a context of current activity.
     * @param callBackData is a call back of the Network call which notifies the
     *                     success or failure.
     */
    public void getMDLiveSSOURLCall(final Context context, final ServiceCallBack callBackData) {
        // The token is read at call build time; the SSO response arrives under GET_MDLIVE_SSO_URL.
        Call<?> getMDLiveSSOCallApi = getApiClient().getMDLiveSSOAPI(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken());
        getMDLiveSSOCallApi.enqueue(new CustomBaseListener<>(callBackData, context, GET_MDLIVE_SSO_URL));
    }
}
