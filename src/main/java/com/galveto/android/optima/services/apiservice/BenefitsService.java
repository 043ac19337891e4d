/*
 * Sends the benefits, plans, authorization, coverage-document and state-list requests through the
 * API client inherited from BaseService. Each public method builds one Retrofit call and enqueues
 * it with a CustomBaseListener that carries the caller's callback, the context and a tag string.
 * Every request except getPlansDetails passes the subscription key and the auth token read from
 * AppData at call time. Calls run asynchronously, so results reach the caller only through that
 * callback. getInstance hands out one lazily created instance, and several methods share a tag, so
 * the tag alone does not always identify which request answered.
 */
package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.guestsignup.RegistrationVerifyRequestModel;
import com.galveto.android.optima.models.authorization.AuthorizationRequestModel;
import com.galveto.android.optima.models.benefits.UpdatePlanRequestBody;
import com.galveto.android.optima.models.dependentmember.DependentMemberRequestModel;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * This is the service class of Benefits API endpoints.
 * which makes API calls and receives response from network call
 */

public class BenefitsService extends BaseService {
    /**
     * These public tags can be referenced outside this class, so callers can compare them with the
     * tag given to the listener; each belongs to exactly one method below.
     */
    public static final String GET_BENEFITS_SUMMARY = "getBenefitsSummary";
    public static final String GET_COVERAGE_AMENDMENT="getCoverageAmendment";
    public static final String GET_TAX_DOCUMENT="getTaxDocument";
    public static final String GET_COVERED_SUMMARY="getCoveredSummary";
    public static final String GET_GROUP_INFO="getGroupInfo";
    public static final String GET_DETAILED_COVERAGE="getDetailedCoverage";
    public static final String GET_STATE_LIST="getStateList";
    /**
     * The private tags cannot be referenced outside this class, so only the listener and the code
     * that created it know these values.
     */
    private static final String GET_BENEFITS_SERVICE = "getBenefits";
    private static final String GET_ELIGIBLEMEMEBERDETAILS_SERVICE = "getEligibleMembers";
    private static final String GET_CONSOLIDATED_SUMMARY = "getConsolidatedSummary";
    /**
     * Lowercase "getplans", which differs from the public "getPlans" in ActivationService; the two
     * are not interchangeable. Used by getPlansDetails, getListOfPlans and updateListOfPlans.
     */
    private static final String GET_PLANS = "getplans";
    /**
     * Shared by getPlansMembers and getMemberDetails, although they call different client methods.
     */
    private static final String GET_PLANS_MEMBERS="getPlansMembers";
    /**
     * Shared by six methods: getAuthorizationList, getAuthorizationDetails,
     * getPlansMedicaIdDetails, getMemRegVerify, getPlansMedicareIdDetails and getPlansIndividual.
     */
    private static final String GET_AUTHORIZATIONS_LIST = "getAuthorizationsList";

    // API subscription key sent with each request
    private static final String SUBSCRIPTION_KEY_VALUE = "YOUR_SUBSCRIPTION_KEY";

    /**
     * Stays null until the first getInstance call and then holds the only instance this class
     * creates.
     */
    private static BenefitsService mBenefitsService;

    /**
     * this method is used to return the instance of Benefits service class.
     *
     * @return {@link BenefitsService}
     */
    public static BenefitsService getInstance() {
        // The instance is created on the first call only; every later call returns that same
        // object.
        if (mBenefitsService == null) {
            mBenefitsService = new BenefitsService();
        }
        return mBenefitsService;
    }

    /**
     * this method is used to get the BenefitsDetails from our service class.
     *
     * @param context      is a context of the current application.
     * @param callBackData is the call back of the network calls which returns
     *                     a success or failure
     */
    public void getBenefitsDetails(final Context context, final ServiceCallBack callBackData) {
        // The token is read from AppData when this line runs, so the request sends whatever token
        // is stored at that moment, including one that has not been set yet.
        Call<?> benefitsResBodyCall = getApiClient().getBenefitsDetails(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        // enqueue returns at once; the outcome arrives later through the listener, tagged
        // "getBenefits".
        benefitsResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_BENEFITS_SERVICE));
    }


    public void getEligibleDetails(final Context context, final ServiceCallBack callBackData) {
        // Needs no input beyond the key and the token; the server works out the member from the
        // token.
        Call<?> eligibleResBodyCall = getApiClient().getEligibleMemberDetails(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        eligibleResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context,
                GET_ELIGIBLEMEMEBERDETAILS_SERVICE));

    }

    public void getConsolidatedSummary(final Context context, final ServiceCallBack callBackData, final String memberId) {
         // memberId goes to the client as a plain argument rather than inside a request model.
         Call<?> getCunsalidateResBodyCall = getApiClient().getConsolidatedSummary(SUBSCRIPTION_KEY_VALUE,
                 AppData.getInstance().getmAuthToken(), memberId);
         getCunsalidateResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context,
                 GET_CONSOLIDATED_SUMMARY));
    }

    /**
     * this is method is used for get the plans list api call
     * @param context
     * @param callBackData
     */
    public void getPlansDetails(final Context context, final ServiceCallBack callBackData, final String planName) {
        // Only planName is sent, with no subscription key and no auth token, unlike every other
        // request in this class.
        Call<?> getPlansListResBodyCall = getApiClient().getPlansDetails(planName);
        getPlansListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_PLANS));
    }

    /**
     * this method is used Get the List of plans details for the user
     * @param context
     * @param callBackData
     */

    public void getListOfPlans(final Context context, final ServiceCallBack callBackData) {
        // Same tag as getPlansDetails, but this call authenticates with the key and the token and
        // takes no plan name.
        Call<?> getPlansListResBodyCall = getApiClient().getListOfPlans
                (SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken());
        getPlansListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_PLANS));
    }

    /**
     * this method is used to update the selected plan of the user
     * @param context
     * @param callBackData
     */

    public void updateListOfPlans(final Context context, final ServiceCallBack callBackData, final String planId
            , final String eligibleId) {
        // The body carries planId, and the eligibility id goes in its id field; both are passed
        // through unchecked.
        UpdatePlanRequestBody name = new UpdatePlanRequestBody();
        name.setPlanId(planId);
        name.setId(eligibleId);
        Call<?> getUpdatePlansListResBodyCall = getApiClient().updatePlan
                (SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(), name);
        // The update reports under GET_PLANS, so its response carries the same tag as the
        // plan-list requests.
        getUpdatePlansListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_PLANS));
    }

    public void getPlansMembers(final Context context, final ServiceCallBack callBackData, final String planId) {
        // Uses the same client call as getConsolidatedSummary, with planId in the argument where
        // that method passes memberId; only the tag differs.
        Call<?> getPlansMembersResBodyCall = getApiClient().getConsolidatedSummary(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken(), planId);
        getPlansMembersResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_PLANS_MEMBERS));
    }

    /**
     *this method is used to call the API's to invoke through logged user.
     * @param context
     * @param callBackData
     */
    public void getMemberDetails(final Context context, final ServiceCallBack callBackData) {
        // A different endpoint from getPlansMembers, yet it reports under the same
        // GET_PLANS_MEMBERS tag.
        Call<?> getAuthorizationList = getApiClient().getMemberDetails(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        getAuthorizationList.enqueue(new CustomBaseListener<>(callBackData, context, GET_PLANS_MEMBERS));
    }

    /**
     * this method is used Get the List of authorization details for the user
     * @param context
     * @param callBackData
     * @param memberId
     */

    public void getAuthorizationList(final Context context, final ServiceCallBack callBackData,

                                     final String memberId) {
        // memberId is wrapped in a DependentMemberRequestModel and sent as the request body.
        DependentMemberRequestModel memberList = new DependentMemberRequestModel();
        memberList.setMemberId(memberId);
        Call<?> getAuthorizationListResBodyCall = getApiClient().getAuthorizationList
                (SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(), memberList);
        getAuthorizationListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context,
                GET_AUTHORIZATIONS_LIST));
    }

    /**
     * this method is used Get the details of an authorization for the user
     * @param context
     * @param callBackData
     * @param authId
     * @param memberId
     */

    public void getAuthorizationDetails(final Context context, final ServiceCallBack callBackData,
                                        final String authId, final String memberId) {
        // Both ids travel in one body; authId and memberId are set as given, including null.
        AuthorizationRequestModel authorizationRequestModel = new AuthorizationRequestModel();
        authorizationRequestModel.setAuthID(authId);
        authorizationRequestModel.setMemberId(memberId);
        Call<?> getAuthorizationListResBodyCall = getApiClient().getAuthorizationDetails
                (SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                        authorizationRequestModel);
        getAuthorizationListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context,
                GET_AUTHORIZATIONS_LIST));
    }

    public void getPlansMedicaIdDetails(final Context context, final ServiceCallBack callBackData,
                                        final String memberId,final String firstName,
                                        final String lastName,
                                        final String dob) {
        // Identity fields go to the client as separate arguments in the order memberId, firstName,
        // lastName, dob, with dob passed in whatever format the caller supplies.
        Call<?> getAuthorizationListResBodyCall = getApiClient().getPlansMedicaId
                (SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                        memberId,firstName,lastName,dob);
        getAuthorizationListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context,
                GET_AUTHORIZATIONS_LIST));
    }

    /**
     * this method is used to verify the member registration
     * @param context
     * @param callBackData
     * @param mMemberRegistrartionReq
     */
    public void getMemRegVerify(final Context context, final ServiceCallBack callBackData,
                                        final RegistrationVerifyRequestModel  mMemberRegistrartionReq) {
        // The registration model is sent exactly as the caller built it; no fields are set here.
        Call<?> memberRegAuthResBodyCall = getApiClient().getMemRegVerify
                (SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                        mMemberRegistrartionReq);
        memberRegAuthResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context,
                GET_AUTHORIZATIONS_LIST));
    }

    /**
     * this method is used to get Plans Medicare Id Details
     * @param context
     * @param callBackData
     * @param memberId
     * @param firstName
     * @param lastName
     * @param dob
     */
    public void getPlansMedicareIdDetails(final Context context, final ServiceCallBack callBackData,
                                        final String memberId,final String firstName,
                                        final String lastName,
                                        final String dob) {
        // Same argument order as getPlansMedicaIdDetails, but a different client method, and it
        // reports under the same tag.
        Call<?> getAuthorizationListResBodyCall = getApiClient().getPlansMedicareId
                (SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                        memberId,firstName,lastName,dob);
        getAuthorizationListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context,
                GET_AUTHORIZATIONS_LIST));
    }

    public void getPlansIndividual(final Context context, final ServiceCallBack callBackData,
                                        final String memberId,final String firstName,
                                        final String lastName,
                                        final String dob) {
        // Third lookup with the same four identity fields and the same tag, so the caller must
        // remember which of these it issued.
        Call<?> getAuthorizationListResBodyCall = getApiClient().getPlansIndividual
                (SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken(),
                        memberId,firstName,lastName,dob);
        getAuthorizationListResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context,
                GET_AUTHORIZATIONS_LIST));
    }

    public void getCoveredSummaryUrl(final Context context, final ServiceCallBack callBackData) {
        // Typing the call as ResponseBody leaves the body unconverted by Retrofit, so the listener
        // receives raw response content rather than a parsed model.
        Call<ResponseBody> dependentResBodyCall = getApiClient().getCoverageSummary(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_COVERED_SUMMARY));
    }

    public void getGetCoverageAmendmentUrl(final Context context, final ServiceCallBack callBackData) {
        // Same raw-body pattern as getCoveredSummaryUrl, tagged GET_COVERAGE_AMENDMENT.
        Call<ResponseBody> dependentResBodyCall = getApiClient().getCoverageAmendment(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_COVERAGE_AMENDMENT));
    }


    public void getTaxDocumentUrl(final Context context, final ServiceCallBack callBackData) {
        // Same raw-body pattern, tagged GET_TAX_DOCUMENT.
        Call<ResponseBody> dependentResBodyCall = getApiClient().getTaxDocument(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_TAX_DOCUMENT));
    }

    public void getBenfetsSummaryUrl(final Context context, final ServiceCallBack callBackData) {
        // Same raw-body pattern, tagged GET_BENEFITS_SUMMARY.
        Call<ResponseBody> dependentResBodyCall = getApiClient().getBenfitsSummay(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_BENEFITS_SUMMARY));
    }

    public void getGroupInfoUrl(final Context context, final ServiceCallBack callBackData) {
        // Same raw-body pattern, tagged GET_GROUP_INFO.
        Call<ResponseBody> dependentResBodyCall = getApiClient().getGroupInformation(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_GROUP_INFO));
    }

    public void getDetailedCoverageUrl(final Context context, final ServiceCallBack callBackData) {
        // Same raw-body pattern, tagged GET_DETAILED_COVERAGE.
        Call<ResponseBody> dependentResBodyCall = getApiClient().getDetailedCoverageDoc(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_DETAILED_COVERAGE));
    }

    public void getStateList(final Context context, final ServiceCallBack callBackData) {
        // Unlike the document methods above, this call is typed Call<?>, so its body type comes
        // from the client interface.
        Call<?> dependentResBodyCall = getApiClient().getStateList(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_STATE_LIST));
    }
}
