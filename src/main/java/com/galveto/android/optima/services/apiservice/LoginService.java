/*
 * Issues login and account requests through BaseService's API client, each enqueued asynchronously
 * with a CustomBaseListener that delivers the reply to a ServiceCallBack under a string tag. Two
 * styles coexist. The getUserID through getMDLiveSSOToken methods take the tag, and mostly the key
 * and token too, from the caller. The later methods use the fixed tags declared here, and several
 * read APP_KEY and the stored AppData token themselves. A private constructor leaves getInstance
 * as the only way to obtain the object.
 */
package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.PostEventDataModel;
import com.galveto.android.optima.models.SetProxyRequestModel;
import com.galveto.android.optima.models.mdlive.MdLiveSsoRequestModel;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.viewmodel.UpgradeAppReqModel;
import com.galveto.android.optima.viewmodel.login.login.LoginRequestModel;

import retrofit2.Retrofit;

/**
 * This class is responsible to make service calls related to User login data, along with associated models.
 */
public class LoginService extends BaseService {
    private static final String APP_KEY = "YOUR_APP_KEY";
    public static final String LOGIN = "login";
    public static final String FEATURES = "features";
    public static final String LOGOUT = "logout";
    public static final String FORGOT_USERID = "forgotUserID";
    public static final String APPUPGRADE = "appUpgrade";
    public static final String GET_PROXY = "getProxy";
    public static final String GET_PROFILE = "getProfile";
    public static final String SET_PROXY = "setProxy";
    public static final String HOME_TILES = "home_tiles";
    public static final String GET_SSO_TOKEN = "SSO_Token";
    public static final String POST_EVENT_DATA = "PostEventData";

    /**
     * Holds the single instance that getInstance creates on first use.
     */
    private static LoginService sAccountService;

    /**
     * Private so no other code can create a second instance.
     */
    private LoginService() {

    }

    /**
     * This method returns the instance of class.
     *
     * @return instance.
     */
    public static LoginService getInstance() {
        if (sAccountService == null)
            sAccountService = new LoginService();

        return sAccountService;
    }

    /**
     * Exposes the Retrofit instance BaseService builds, for callers that need it outside the typed
     * API client calls.
     */
    public Retrofit getsRetrofit() {
        return getRetrofitInstance();
    }

    /**
     * The caller supplies the key, token and reply tag, so the callback receives serviceApiName
     * rather than one of this class's constants.
     */
    public void getUserID(String appKey, String authToken, String params, ServiceCallBack serviceCallBack, Context context, String serviceApiName) {
        getApiClient().getUserId(appKey, authToken, params)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, serviceApiName));
    }

    public void getPassword(String appKey, String authToken, ServiceCallBack serviceCallBack, Context context, String serviceApiName) {
        getApiClient().getPassword(appKey, authToken)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, serviceApiName));

    }

    public void getLoginAccess(String appKey, String authToken, ServiceCallBack serviceCallBack, Context context, String serviceApiName) {
        getApiClient().getLoginAccess(appKey, authToken)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, serviceApiName));

    }

    public void getUserDetails(String appKey, String authToken, ServiceCallBack serviceCallBack, Context context, String serviceApiName) {
        getApiClient().getUserDetails(appKey, authToken)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, serviceApiName));

    }

    /**
     * Passes only getAPIName to the client, with no app key or auth token; the reply tag is the
     * separate serviceApiName.
     */
    public void getConfirmIdentityQuestions(Context context, final ServiceCallBack serviceCallBack, final String getAPIName, String serviceApiName) {

        getApiClient().getIdentityQuestions(getAPIName)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, serviceApiName));
    }

    /**
     * Mixes sources: the app key comes from the caller, the token from AppData at call time.
     */
    public void getMDLiveSSOToken(Context context, final ServiceCallBack serviceCallBack,String appKey, MdLiveSsoRequestModel mdLiveSsoTokenRequest, String serviceApiName) {
        getApiClient().getMDLiveSSOToken(appKey, AppData.getInstance().getmAuthToken(), mdLiveSsoTokenRequest)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, serviceApiName));
    }

    /**
     * The reply is always tagged LOGIN, whatever the callback is, and the token sent is the one
     * passed in, not AppData's.
     */
    public void getLogin(Context context, final ServiceCallBack serviceCallBack, final String appKey, final String authToken, LoginRequestModel loginValidate) {
        getApiClient().validateLogin(appKey, authToken, loginValidate)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, LOGIN));

    }
    /**
     * Tagged FEATURES; key and token come from the caller, as in the profile and proxy methods
     * below.
     */
    public void getfeaturepermissions(Context context, final ServiceCallBack serviceCallBack, final String appKey, final String authToken) {

        getApiClient().getfeatures(appKey, authToken)
                .enqueue(new CustomBaseListener<>(serviceCallBack,context, FEATURES));

    }
    public void getProfileDetails(Context context, ServiceCallBack serviceCallBack, String appKey, String authToken) {
        getApiClient().getProfile(appKey, authToken)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, GET_PROFILE));

    }

    public void getProxyDetails(Context context, ServiceCallBack serviceCallBack, String appKey, String authToken) {
        getApiClient().getProxy(appKey, authToken)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, GET_PROXY));

    }

    /**
     * Sends the SetProxyRequestModel body with caller-supplied credentials; the reply arrives
     * tagged SET_PROXY, distinct from the GET_PROXY read above.
     */
    public void setProxyDetails(Context context, ServiceCallBack serviceCallBack, String appKey, String authToken, SetProxyRequestModel setProxyRequestModel) {
        getApiClient().setProxy(appKey, authToken, setProxyRequestModel)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, SET_PROXY));

    }
    public void getLogoutUser(Context context, final ServiceCallBack serviceCallBack) {

        // Logout reads the token from AppData when called, so it sends whatever token is stored at
        // that moment.
        getApiClient().getLogoutUser(APP_KEY,AppData.getInstance().getmAuthToken())
                .enqueue(new CustomBaseListener<>(serviceCallBack,context, LOGOUT));

    }
    public void appUpgradeAPI(Context context, final ServiceCallBack serviceCallBack, UpgradeAppReqModel upgradeAppReqModel) {

        // The app-upgrade check sends APP_KEY and the request model but no auth token.
        getApiClient().getAppUpgrade(APP_KEY,upgradeAppReqModel)
                .enqueue(new CustomBaseListener<>(serviceCallBack,context, APPUPGRADE));

    }

    public void homeTilesAPI(Context context, final ServiceCallBack serviceCallBack) {

        // Dashboard tiles use APP_KEY and the stored token; the reply is tagged HOME_TILES.
        getApiClient().getDashboardTiles(APP_KEY,AppData.getInstance().getmAuthToken() )
                .enqueue(new CustomBaseListener<>(serviceCallBack,context, HOME_TILES));

    }
    public void postEvenData(Context context,ServiceCallBack serviceCallBack, PostEventDataModel postEventDataModel)
    {
        // Posts the PostEventDataModel body with APP_KEY and the stored token, tagged
        // POST_EVENT_DATA.
        getApiClient().postEvenData(APP_KEY, AppData.getInstance().getmAuthToken(),postEventDataModel)
                .enqueue(new CustomBaseListener<>(serviceCallBack,context,POST_EVENT_DATA));
    }

}
