/*
 * Backs the login screen: it validates the typed credentials, then sends the login,
 * feature-permission and app-upgrade requests through the LoginService singleton with itself as
 * the callback. Every reply comes back through onSuccess, which routes on the service tag to a
 * parse step and then to LoginViewModelListener, FeatureViewModelListener or the shared AppData
 * singleton (auth token, SSO token). The expected order is login (local validation, then a delayed
 * callAPIService on the UI), then getLoginResult for the network call, then getFeatureResult.
 * Transport failures from any of these requests arrive in onFailure and are all reported as login
 * failures.
 */
package com.galveto.android.optima.viewmodel.login;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.galveto.android.optima.BuildConfig;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.AppUpgradeModel;
import com.galveto.android.optima.models.sso_model.SSOTokenModel;
import com.galveto.android.optima.services.apiservice.LoginService;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.callback.UIListener;
import com.galveto.android.optima.viewmodel.UpgradeAppReqModel;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;
import com.galveto.android.optima.viewmodel.login.login.LoginFeaturesToggleModel;
import com.galveto.android.optima.viewmodel.login.login.LoginRequestModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * View model for the login screen: validates credentials and handles the login, feature permission and app upgrade service calls.
 */
public class LoginViewModel  implements ServiceCallBack<Object> {

    private Context mContext;
    private UIListener mLoginView;
    private LoginViewModelListener mListener;
    private FeatureViewModelListener mfeatureListener;

    private static final String TAG = LoginViewModel.class.getSimpleName();

    /**
     * Maps the tag to an index and then dispatches on it; a tag not in the list leaves the index
     * at -1, so nothing happens. A null response is ignored. A null tag would throw
     * NullPointerException from the string switch. The result list is created here but is filled
     * only by parseLogin.
     */
    @Override
    public void onSuccess(Response<Object> response, String serviceTag) {
        if (response != null ) {
            ArrayList<String> result = new ArrayList<>();
            int serviceCall = -1;
            switch (serviceTag) {
                case "login":
                    serviceCall = 0;
                    break;
                case "SSO_Token":
                    serviceCall = 1;
                    break;
                case "forgotUserID":
                    serviceCall = 2;
                    break;
                case "features":
                    serviceCall = 3;
                    break;
                case "appUpgrade":
                    serviceCall = 4;
                    break;
            }
            switch (serviceCall) {
                case 0:
                    parseLogin(response, result);
                    break;
                case 1:
                    // The SSO reply is cast and stored without checking the status code; getBody()
                    // is read straight away.
                    SSOTokenModel res= (SSOTokenModel) response.body();
                    AppData.getInstance().setSsoToken(res.getBody().getToken());
                    break;
                case 2:
                    break;
                case 3:
                    parseFeatures(response);
                    break;
                case 4:
                    // Only a 200 reaches the listener; any other status for the upgrade check is
                    // dropped without a callback or a progress change.
                    if (response.code() == 200) {
                        AppUpgradeModel optimaRes =(AppUpgradeModel) response.body();
                        mListener.appUpgradeSuccess(optimaRes);
                    }
                    break;
            }

        }
    }

    /**
     * On 200 the progress is hidden before the listener runs, so the listener may start new UI
     * work. Any other status only logs and hides progress; featureFailure is not called from here.
     */
    private void parseFeatures(Response<Object> response) {
        if (response.code() == 200) {
            if(mLoginView != null) {
                mLoginView.hideProgress();
            }
            FeaturePermissionResponseModel json=(FeaturePermissionResponseModel) response.body();

            Log.d(TAG, "response success size: " + json.getFeaturePermissions().size());
            mfeatureListener.featureSuccess(json);
        }
        else{
            Log.d(TAG, "response success f: " + response);
            if (mLoginView != null)
                mLoginView.hideProgress();
        }
    }

    /**
     * The body is cast before the status check. Retrofit returns a null body for non-2xx replies;
     * the cast accepts null, and json is only dereferenced in the 200 branch. On success result
     * holds [firstName, lastName] in that order. The auth token is stored in AppData before
     * loginSuccess, so the listener can already make authorised calls.
     */
    private void parseLogin(Response<Object> response, ArrayList<String> result) {
        LoginFeaturesToggleModel json= (LoginFeaturesToggleModel) response.body();

        if (response.code() == 200) {
            result.add(json.getUser().getFirstName());
            result.add(json.getUser().getLastName());
            AppData.getInstance().setmAuthToken(json.getAuthToken());
            mListener.loginSuccess(result,json);
        }
        else if (response.code() == 401) {
            mListener.loginFailure(response.errorBody().toString(), 0);
            if (mLoginView != null)
                mLoginView.hideProgress();
        }
        else {
            mListener.loginFailure(response.errorBody().toString(), 0);
            if (mLoginView != null)
                mLoginView.hideProgress();
        }
    }


    /**
     * Handles transport failures for every request this class sends, so a failed feature or
     * upgrade call is also reported through loginFailure with type 0.
     */
    @Override
    public void onFailure(String errorMessage) {
        Log.e("Login failure service",errorMessage);
        if (mListener != null)
            mListener.loginFailure(errorMessage, 0);
        if (mLoginView != null)
            mLoginView.hideProgress();
    }

    /**
     * Receives results for login and app upgrade. Failure type is always 0 here.
     */
    public interface LoginViewModelListener {
        public void loginSuccess(List<String> result,LoginFeaturesToggleModel toggleModel);

        public void loginFailure(String errorMessage, int failureType);

        public void appUpgradeSuccess(AppUpgradeModel appUpgradeModel);
    }

    /**
     * Receives feature-permission results. In this class only featureSuccess is called.
     */
    public interface FeatureViewModelListener {
        public void featureSuccess(FeaturePermissionResponseModel response);

        public void featureFailure(String errorMessage, int failureType);

    }

    public LoginViewModel(Context context, UIListener loginView, LoginViewModelListener listener,FeatureViewModelListener fListener) {
        mLoginView = loginView;
        mListener = listener;
        mfeatureListener = fListener;
        mContext = context;
    }

    public void validateCredentials(String userName, String password) {
        login(userName, password);
    }

    /**
     * When online, shows progress, which parseFeatures or onFailure hides. When offline, shows a
     * toast instead of the network dialog used by getLoginResult.
     */
    public void getFeatureResult(String userId) {
        if (Utilities.isConnected(mContext)) {
            if(mLoginView != null) {
                mLoginView.showProgress();
            }
            LoginService.getInstance().getfeaturepermissions(mContext, this, "YOUR_API_KEY", userId);

        } else {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection_error));
        }

    }
    /**
     * Sends the app name and the build's version name. It checks no connection and shows no
     * progress, so only a 200 reply leads to a callback.
     */
    public void getAppUpgrade(){
        UpgradeAppReqModel appReqModel = new UpgradeAppReqModel();
        appReqModel.setAppName("OptimaAndroid");
        appReqModel.setVersion(BuildConfig.VERSION_NAME);
        LoginService.getInstance().appUpgradeAPI(mContext,this,appReqModel);
    }

    /**
     * Sends the login request only when isValid is true and the device is online. mLoginView must
     * be non-null on that path because showProgress is called without a check.
     */
    public void getLoginResult(String userName, String password, boolean isValid) {

        if(isValid) {
            if(Utilities.isConnected(mContext)) {
                mLoginView.showProgress();
                LoginRequestModel loginRequestModel =new LoginRequestModel();
                loginRequestModel.setUserId(userName);
                loginRequestModel.setPassword(password);
                loginRequestModel.setChannel("ANDROID");
                loginRequestModel.setLang("en");
                loginRequestModel.setTerms("string");
                LoginRequestModel model =new LoginRequestModel();
                // Identification is an inner class, so Java needs an enclosing LoginRequestModel
                // instance to create it. The extra model only serves that purpose; the
                // identification is attached to loginRequestModel.
                LoginRequestModel.Identification identif =model.new Identification();

                identif.setDeviceId(AppData.getInstance().getDeviceId());
                loginRequestModel.setIdentification(identif);
                LoginService.getInstance().getLogin(mContext, this, getDeviceInfo(), "YOUR_API_KEY", loginRequestModel);
            } else {
                Utilities.networkDialog(mContext);
            }
        }
    }

    public void getUserId(boolean isValid) {
    }

    /**
     * Reads the bundled mock JSON and parses it. Null or empty text skips parsing, and JSON, cast
     * or state errors are printed rather than rethrown.
     */
    public void dataManager(){
        String jsonData = Utilities.parseJsonData(mContext,"MockJsons/DataManager.json");

        try {
            if(jsonData != null && !jsonData.isEmpty()){
                JSONObject json = new JSONObject(jsonData);
                if(json.has("response")){

                }

            }
        } catch (IllegalStateException | ClassCastException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the device-info JSON passed to getLogin with appName, platform, osVersion, appVersion
     * and deviceID. If a put fails, the string holds only the keys written before the failure.
     */
    private String getDeviceInfo(){
        JSONObject json = new JSONObject();
        try { json.put("appName", "Optima");
            json.put("platform", "Android");
            json.put("osVersion", String.valueOf(Build.VERSION.RELEASE));
            json.put("appVersion", BuildConfig.VERSION_NAME);
           json.put("deviceID", String.valueOf(AppData.getInstance().getDeviceId()));
        } catch (JSONException e) { e.printStackTrace(); }
        Log.d("~~~","device info--"+ json.toString());
        return json.toString();
    }

    /**
     * validation returns true when there is an error, so the delayed branch runs only for valid
     * input. It calls onSuccess() after 2000 ms, which asks the view to start the API call. new
     * Handler() binds to the calling thread's Looper, so this must run on a Looper thread such as
     * the main thread. Invalid input hides the progress at once.
     */
    public void login(final String username, final String password) {
        if (!validation(username, password)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onSuccess();
                }
            }, 2000);
        } else {
            mLoginView.hideProgress();
        }
    }

    /**
     * The checks run in a fixed order, and only the first failure is shown. For example, an empty
     * username with an empty password sets only the username error and returns true. The method
     * returns false only when all four checks pass.
     */
    public boolean validation(String username, String password) {
        boolean error = true;
        if (Utilities.isEmptyStr(username)) {
            onUsernameError(mContext.getString(R.string.username_error));
        } else if (!Utilities.isValidUserName(username)) {
            onUsernameError(mContext.getString(R.string.invalid_user));
        } else if (Utilities.isEmptyStr(password)) {
            onPasswordError(mContext.getString(R.string.password_error));
        } else if (!Utilities.isValidPassword(password)) {
            onPasswordError(mContext.getString(R.string.invalid_pwd));
        } else {
            error = false;
        }
        return error;
    }

    public void onSuccess() {
        if (mLoginView != null)
            mLoginView.callAPIService(Constants.API_CALL_FLAG);
    }

    public void onUsernameError(String errorMsg) {
        if (mLoginView != null)
            mLoginView.setUsernameError(errorMsg);
    }

    public void onPasswordError(String errorMsg) {
        if (mLoginView != null)
            mLoginView.setPasswordError(errorMsg);
    }

}
