package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.MemberIDRequestModel;
import com.galveto.android.optima.models.activation.ValidatePasswordRequestModel;
import com.galveto.android.optima.models.activation.guestsignup.UserStepUpRequestModel;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * This is the service class of Activation API endpoints.
 * which makes API calls and receives response from network call
 */
public class ActivationService extends BaseService {
    /**
     * Each tag below is handed to CustomBaseListener with its request, so one callback shared by
     * several calls can tell which response it is getting. The values are public, so code outside
     * this class may match on them, and changing a string can break that match without a compile
     * error.
     */
    public static final String GET_PLANS = "getPlans";
    public static final String GET_VALIDATE_USERNAME = "getValidateUserName";
    public static final String GET_MEMBER_DATA = "getMemberData";
    public static final String USER_CONTACT_US = "userContactUs";
    public static final String DEPENDENT_MEMBER = "dependent_member";
    public static final String VIRTUAL_VISIT_DEPENDENT_MEMBER = "virtual_visit_dependent_member";
    public static final String MEMBER_SERVICES = "memberServices";
    public static final String USER_STEP_UP_POST = "userStepUpPost";
    public static final String CARE_COORDINATOR = "careCoordinator";
    public static final String USER_VALID_PASS_CHECK = "userValidPasswordCheck";
    public static final String GET_VALIDATE_USEREXISTS = "getValidateUserNameExists";

    // API subscription key sent with each request
    private static final String SUBSCRIPTION_KEY_VALUE = "YOUR_SUBSCRIPTION_KEY";

    /**
     * Created on the first getInstance call and never reset in this class, so every caller shares
     * this one object.
     */
    private static ActivationService activationService;

    /**
     * method used for get the instance of this class.
     *
     * @return { {@link ActivationService }}
     */
    public static ActivationService getInstance() {
        // Only the first call constructs; later calls return the same object, so this service
        // keeps no per-request state in fields.
        if (activationService == null)
            activationService = new ActivationService();
        return activationService;
    }

    /**
     * method used for the call the getPlans api.
     *
     * @param context      is a context of the current application.
     * @param callBackData is a CallBack for response noification of network call.
     */
    public void getPlansAPICall(final Context context, final ServiceCallBack callBackData) {
        // Only the subscription key is sent here; no auth token from AppData goes with this
        // request.
        Call<?> responseBodyCall = getApiClient().getPlans(SUBSCRIPTION_KEY_VALUE);
        // enqueue returns at once, and the result reaches callBackData later through
        // CustomBaseListener under GET_PLANS. A Retrofit Call can be enqueued only once, so every
        // method here builds a new Call on each invocation.
        responseBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_PLANS));
    }

    /**
     * @param context      is a context of the current activity.
     * @param callBackData is a call back of network call which notifies success or failure.
     * @param memberId     is a user entered field.
     */
    public void getMemberApiDetsils(final Context context, final ServiceCallBack callBackData, final String memberId) {
        // The member id is wrapped in MemberIDRequestModel; the request carries only the
        // subscription key and this model, with no auth token.
        MemberIDRequestModel model = new MemberIDRequestModel();
        model.setMemberId(memberId);
        Call<?> responseBodyCall = getApiClient().getMemberIdDetails(SUBSCRIPTION_KEY_VALUE, model);
        responseBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_MEMBER_DATA));
    }

    /**
     * this method is used for calling the validate user name api service call.
     *
     * @param context is a context of the current activity.
     * @param callBackData is a callback of the network call which notifies
     * success or failure.
     * @param userName is a username of current user.
     */
    public void getValidateUserName(final Context context, final ServiceCallBack callBackData,
                                    final String userName) {
        // The auth token is read from AppData when the call is built, so a token stored after this
        // point does not reach a request already queued.
        Call<ResponseBody> responseBodyCall = getApiClient().
                getValidateUserName(SUBSCRIPTION_KEY_VALUE,
                        AppData.getInstance().getmAuthToken(), userName);
        responseBodyCall.enqueue(new CustomBaseListener<>(callBackData, context,GET_VALIDATE_USERNAME));
    }

    /**
     * @param context      is a context of the current activity.
     * @param callBackData is a call back of the network call which notifies
     *                     success or failure.
     * @param userName     is a username of current user.
     */
    public void getValidateExists(final Context context, final ServiceCallBack callBackData,
                                  final String userName) {
        // Same arguments as getValidateUserName but a separate tag, so a shared callback can tell
        // an existence check from a validity check.
        Call<ResponseBody> responseBodyCall = getApiClient().
                getValidateExists(SUBSCRIPTION_KEY_VALUE,
                        AppData.getInstance().getmAuthToken(), userName);
        responseBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, GET_VALIDATE_USEREXISTS));
    }


    /**
     * this method is used for calling the user step up post api call.
     *
     * @param context is a context of the current activity.
     * @param callBackData is a callBack of the network call which notifies
     * success or failure.
     * @param userName is a username of current user.
     * @param userStepUpRequestModel is a input model.
     *
     */
    public void verifyUserSecurityQuestion(final Context context , final ServiceCallBack callBackData, final String userName,
                                           final UserStepUpRequestModel userStepUpRequestModel) {
        // userName comes first here, ahead of the key and token. The arguments must follow the
        // client method's order, and because the first three are all Strings, a swap would still
        // compile.
        Call<?> responseBodyCall =getApiClient().
                verifyUserStepUpPostAPI(userName,SUBSCRIPTION_KEY_VALUE,AppData.getInstance().getmAuthToken(),
                        userStepUpRequestModel);
        responseBodyCall.enqueue(new CustomBaseListener<>(callBackData ,context ,USER_STEP_UP_POST ));
    }


    /**
     * this method is used to call the API's to invoke through logged user.
     *
     * @param context      is a context of the current activity.
     * @param callBackData is a call back of the network call which notifies
     *                     success or failure.
     */
    public void getMemberDetails(final Context context, final ServiceCallBack callBackData) {
        Call<?> memberResBodyCall = getApiClient().
                getMemberService(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken());
        memberResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, MEMBER_SERVICES));
    }

/**
 *  this method is used for calling Care ordinator api call to get  details of the user for the care ordinator service
 * @param context
 * @param callBackData
 */
    public void getCareCoordinatorDetails(final Context context, final ServiceCallBack callBackData) {
        Call<?> memberResBodyCall = getApiClient().
                getCareOrdinatorService(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken());
        memberResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, CARE_COORDINATOR));
    }

/**
 * this method is used for calling Depandent member api call to get  depandent members details for users
 * @param context
 * @param callBackData
 */
    public void getDependentMemberDetails(final Context context, final ServiceCallBack callBackData, final String memberId) {
        Call<?> dependentResBodyCall = getApiClient().getDependentMemberService(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken(), memberId);
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, DEPENDENT_MEMBER));
    }

    /**
     * This overload sends no member id and uses the client overload without one. Both overloads
     * report under DEPENDENT_MEMBER, so the tag alone does not show which one ran.
     */
    public void getDependentMemberDetails(final Context context, final ServiceCallBack callBackData) {
        Call<?> dependentResBodyCall = getApiClient().getDependentMemberService(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, DEPENDENT_MEMBER));
    }

    /**
     * @param context      is a context of the current activity.
     * @param callBackData is a call back of the network call which notifies
     *                     success or failure.
     */
    public void getVirtualVisitDependentMemberDetails(final Context context, final ServiceCallBack callBackData) {
        // Uses VIRTUAL_VISIT_DEPENDENT_MEMBER rather than DEPENDENT_MEMBER, so its response is
        // kept apart from the plain dependent member lookups.
        Call<?> dependentResBodyCall = getApiClient().getVirtualVisitDependentMember(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken());
        dependentResBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, VIRTUAL_VISIT_DEPENDENT_MEMBER));
    }

    /**
     * @param context is a context of the current activity.
     * @param callBackData is a callBack of the network call which notifies success or failure.
     *
     **/
    public void getContactUs(final Context context, final ServiceCallBack callBackData) {
        Call<?> responseBodyCall = getApiClient().getContactUs(SUBSCRIPTION_KEY_VALUE, AppData.getInstance().getmAuthToken());
        responseBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, USER_CONTACT_US));
    }

    /**
     * this method is used for calling user valid password api call.
     *
     * @param context is a context of the current activity.
     * @param callBackData is a call back of the network call which notifies
     * success or failure.
     * @param validatePasswordRequestModel is a input model.
     *
     */
    public void getValidPassword(final Context context, final ServiceCallBack callBackData, final ValidatePasswordRequestModel validatePasswordRequestModel) {
        // validatePasswordRequestModel is passed to the client as is; this method does not read or
        // change any of its fields.
        Call<ResponseBody> responseBodyCall = getApiClient().getValidPassword(SUBSCRIPTION_KEY_VALUE,
                AppData.getInstance().getmAuthToken(), validatePasswordRequestModel);
        responseBodyCall.enqueue(new CustomBaseListener<>(callBackData, context, USER_VALID_PASS_CHECK));
    }

}
