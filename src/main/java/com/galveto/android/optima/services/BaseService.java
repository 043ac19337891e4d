/*
 * Builds one shared Retrofit client for the member web API, declares that API's endpoints, and
 * adapts Retrofit's callback to the app's ServiceCallBack. Callers get the endpoint interface from
 * getApiClient and create a Call with the subscription key and, where the endpoint declares it, an
 * Authorization value. They enqueue that Call with a CustomBaseListener that carries a flag
 * string. The listener dismisses its progress dialog and routes each result by HTTP status: 401 to
 * the unauthorized path, 440 to a session alert, 2xx to onSuccess with the flag, and anything else
 * or a transport error to onFailure. The Retrofit instance and API proxy are static, so all
 * callers share one pin, logger and timeout set, and getRetrofitInstance returns null until
 * getApiClient has run once.
 */
package com.galveto.android.optima.services;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.Window;

import com.google.gson.JsonObject;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.model.LiveChatModel;
import com.galveto.android.optima.model.PlanDocsDataModel;
import com.galveto.android.optima.model.RegisterationVerifyModel;
import com.galveto.android.optima.models.AppUpgradeModel;
import com.galveto.android.optima.models.ForgotUserNameQuestionResponse;
import com.galveto.android.optima.models.ForgotUserNameSecuritySucessModel;
import com.galveto.android.optima.models.GapsInCareResponseModel;
import com.galveto.android.optima.models.PlanDocumentsResponseModel;
import com.galveto.android.optima.models.PostEventDataModel;
import com.galveto.android.optima.models.SetProxyRequestModel;
import com.galveto.android.optima.models.activation.ForgotUserNameRequestModel;
import com.galveto.android.optima.models.activation.ForgotUserNameResponseModel;
import com.galveto.android.optima.models.activation.MemberDetails;
import com.galveto.android.optima.models.activation.MemberIDRequestModel;
import com.galveto.android.optima.models.activation.PlansIndividualModel;
import com.galveto.android.optima.models.activation.PlansMediacaIdModel;
import com.galveto.android.optima.models.activation.RetrieveUserName;
import com.galveto.android.optima.models.activation.RetrieveUserNameRequest;
import com.galveto.android.optima.models.activation.UserPasswordPostRequestModel;
import com.galveto.android.optima.models.activation.ValidatePasswordRequestModel;
import com.galveto.android.optima.models.activation.fullaccess.MemberServiceModel;
import com.galveto.android.optima.models.activation.guestsignup.ActivateUserResponseModel;
import com.galveto.android.optima.models.activation.guestsignup.ConfirmIdentityModel;
import com.galveto.android.optima.models.activation.guestsignup.PlansModel;
import com.galveto.android.optima.models.activation.guestsignup.RegistrationVerifyRequestModel;
import com.galveto.android.optima.models.activation.guestsignup.UserStepUpRequestModel;
import com.galveto.android.optima.models.authorization.AuthorizationDetailsModel;
import com.galveto.android.optima.models.authorization.AuthorizationModel;
import com.galveto.android.optima.models.authorization.AuthorizationRequestModel;
import com.galveto.android.optima.models.authorization.CareCordinatorModel;
import com.galveto.android.optima.models.benefits.BeneFitsGroupModel;
import com.galveto.android.optima.models.benefits.IndividualGroupModel;
import com.galveto.android.optima.models.benefits.IndividualSummaryModel;
import com.galveto.android.optima.models.benefits.Plans;
import com.galveto.android.optima.models.benefits.UpdatePlanRequestBody;
import com.galveto.android.optima.models.coveredeligible.CoveredEligibleModel;
import com.galveto.android.optima.models.dependentmember.DependentMemberRequestModel;
import com.galveto.android.optima.models.dependentmember.DependentMembers;
import com.galveto.android.optima.models.faq.FaqGroupModel;
import com.galveto.android.optima.models.formsdocuments.FormsDocumentsModel;
import com.galveto.android.optima.models.mdlive.MdLiveSsoRequestModel;
import com.galveto.android.optima.models.mdlive.MdLiveVideoModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.memberdetails.Member;
import com.galveto.android.optima.models.memberidcard.DependentAccessModel;
import com.galveto.android.optima.models.memberidcard.DependentAccessRequestModel;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.models.memberidcard.RequestIdCardModel;
import com.galveto.android.optima.models.memberidcard.RequestIdCardResponseModel;
import com.galveto.android.optima.models.plan.ConsolidateSummaryModel;
import com.galveto.android.optima.models.plan.GetListOfPlan;
import com.galveto.android.optima.models.plan.UpdatePlanResponse;
import com.galveto.android.optima.models.profile.GetPreferenceRequestModel;
import com.galveto.android.optima.models.profile.GetProfileModel;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.models.profile.GetProxyModel;
import com.galveto.android.optima.models.profile.StatesCityModel;
import com.galveto.android.optima.models.profile.UpdateEditProfileModel;
import com.galveto.android.optima.models.profile.UpdatePasswordRequestModel;
import com.galveto.android.optima.models.sso_model.ContactUsSSOModel;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.models.user.UserModel;
import com.galveto.android.optima.models.viewclaims.ClaimsDetailModel;
import com.galveto.android.optima.models.viewclaims.ClaimsDetailRequestModel;
import com.galveto.android.optima.models.viewclaims.ClaimsFilterResults;
import com.galveto.android.optima.models.viewclaims.ClaimsListRequestModel;
import com.galveto.android.optima.models.viewclaims.EOBRequestModel;
import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;
import com.galveto.android.optima.models.viewclaims.NewClaimResult;
import com.galveto.android.optima.models.viewclaims.TaxYearRequestModel;
import com.galveto.android.optima.models.viewclaims.TaxYearSummaryResults;
import com.galveto.android.optima.models.virtualvisit.StateListModel;
import com.galveto.android.optima.utilities.ErrorUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.UpgradeAppReqModel;
import com.galveto.android.optima.viewmodel.login.ForgotNewUserNameViewModel;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;
import com.galveto.android.optima.viewmodel.login.login.ForgotPasswordModel;
import com.galveto.android.optima.viewmodel.login.login.ForgotUserNameModel;
import com.galveto.android.optima.viewmodel.login.login.LoginFeaturesToggleModel;
import com.galveto.android.optima.viewmodel.login.login.LoginModelMock;
import com.galveto.android.optima.viewmodel.login.login.LoginRequestModel;
import com.galveto.android.optima.viewmodel.login.login.SecurityQuestionModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Abstract base for service classes that declares no abstract methods. It carries the shared
 * client and the listener type. The listener is an inner, non-static class, so creating one needs
 * an enclosing BaseService instance.
 */
public abstract class BaseService {

    /**
     * Log tag for every message the listener writes, including those for successful calls, which
     * are also written at error level.
     */
    private static final String TAG = "response";
    /**
     * Shared Retrofit instance, null until getApiClient first builds it. It holds the OkHttp
     * client with the pin, the logging interceptor and the timeouts.
     */
    private static Retrofit sRetrofit;
    /**
     * Cached proxy of MyOptimaApi. Once it is non-null, getApiClient skips the whole build and
     * returns it.
     */
    private static MyOptimaApi myOptimaApi;

    /**
     * Hands out the shared Retrofit instance, for example to reach its converters. It builds
     * nothing itself, so it returns null if getApiClient has not been called yet.
     */
    public Retrofit getRetrofitInstance() {
        return sRetrofit;
    }

    /**
     * Host name the certificate pin is bound to. OkHttp checks a pin only on connections whose
     * host matches the pattern given to add, so the host in the base URL resource has to match
     * this name for the pin to take effect.
     */
    private static String getHost() {
        return "webapidevqa.healthplan.example";

    }

    //Pins the host to the certificate supplied by the application
    public static MyOptimaApi getApiClient() {
        // Builds the client on the first call and returns the cached proxy on every later call. It
        // reads OptimaApplication.getInstance(), so it must not run before the application object
        // exists.
        if (myOptimaApi == null) {
            // The value is used directly as an OkHttp pin, which OkHttp expects as a hash with a
            // prefix, for example "sha256/" followed by a base64 digest. A value without a
            // recognised prefix makes add throw IllegalArgumentException, and the whole build
            // fails.
            String certificate = OptimaApplication.getInstance().getCertificate();

            // A pinned connection succeeds only if some certificate in the server's chain hashes
            // to the pin. Otherwise OkHttp fails the call with SSLPeerUnverifiedException, which
            // reaches CustomBaseListener.onFailure as a transport error.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add(getHost(), certificate)
                    .build();

            // BASIC logs the request line (method and URL, with any query string) and the response
            // code, size and time. It logs no headers or bodies. HEADERS or BODY would also write
            // the subscription key and Authorization values to the log. Builds that are not
            // debuggable log nothing, as query strings can carry personal data.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // FLAG_DEBUGGABLE mirrors the manifest's debuggable attribute, which build tools set
            // for debug builds. The bitwise AND picks that one bit out of the other flags.
            boolean debuggable = (OptimaApplication.getInstance().getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            // The interceptor is added in both cases. At NONE it passes each request through
            // unchanged, so a release build only pays the cost of one extra call.
            logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);

            // Connecting and reading may each take up to 300 seconds, while each write of a
            // request body may stall for at most 15. For example, a server that answers after four
            // minutes still succeeds, but an upload whose writes stop for 20 seconds fails with a
            // timeout delivered to onFailure. Interceptors added with addInterceptor see each call
            // once, before any redirect or retry.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)

                    .addInterceptor(logging)
                    .certificatePinner(certificatePinner)
                    .build();

            // sRetrofit is built only when it is null. If it already existed, the OkHttpClient
            // created above is not attached and the earlier one stays in use.
            if (sRetrofit == null) {
                // The base URL comes from a string resource, and Retrofit resolves every relative
                // path in MyOptimaApi against it. Retrofit requires that URL to end with a slash,
                // otherwise baseUrl throws IllegalArgumentException. The Gson converter turns JSON
                // bodies into the model types and writes each @Body object as JSON.
                sRetrofit = new Retrofit.Builder()
                        .baseUrl(OptimaApplication.getInstance().getString(R.string.member_api_base_url))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
            // create returns a dynamic proxy whose methods are checked when first used. An
            // annotation error in one endpoint therefore surfaces on that method's first
            // invocation, not here.
            myOptimaApi = sRetrofit.create(MyOptimaApi.class);
        }


        // Later calls return this same proxy, so every endpoint shares the client built above.
        return myOptimaApi;
    }

    /**
     * Retrofit callback that turns HTTP outcomes into ServiceCallBack calls and tags them with
     * apiFlagName, so one receiver can tell which request answered. On Android, Retrofit runs
     * enqueued callbacks on the main thread, which is what lets this class touch dialogs directly.
     */
    public class CustomBaseListener<T> implements Callback<T> {
        /**
         * Names the request. It is compared case-insensitively with "appUpgrade" and
         * "validateToken" to pick special handling, and it is handed back to onSuccess. The
         * constructor replaces the empty default, and a null argument would make those comparisons
         * throw NullPointerException.
         */
        String apiFlagName = "";
        /**
         * Gate for dismissProgressDialog: while it is false, the dialog stays on screen after the
         * response arrives. showProgress leaves it unchanged, so code that shows the dialog has to
         * set it for the dismissal to happen.
         */
        boolean mPBarVisibility = false;
        /**
         * Dialog created by showProgress. It stays null until then, and dismissProgressDialog
         * checks for that.
         */
        Dialog mPDialog = null;
        /**
         * Receives the results. The failure and success handlers check it for null, but
         * handleUnAuthorizedResponse and onFailure call it directly, so those paths need a
         * non-null listener.
         */
        final ServiceCallBack serviceListener;
        /**
         * Used to build the progress dialog and to show the session-timeout alert. When it is
         * null, the timeout path shows no alert.
         */
        final Context context;

        /**
         * Starts no request. The caller passes this object to Call.enqueue and may call
         * showProgress before doing so.
         */
        public CustomBaseListener(ServiceCallBack serviceListener, Context context, String apiFlagName) {
            this.serviceListener = serviceListener;
            this.context = context;
            this.apiFlagName = apiFlagName;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            dismissProgressDialog();
            if (response.code() == 401) {
                // Checked first so that a rejected credential never turns into the generic
                // code-and-reason failure text.
                handleUnAuthorizedResponse(response);
            } else if (response.code() == 440) {
                // 440: the login session has timed out
                onSessionExpired();
            } else if (response.isSuccessful() && response.code() != 500) {
                // Passes the whole Response rather than only the body, so the receiver can read
                // the code and headers too.
                handleSuccessResponse(response);
            } else {
                handleFailureResponse(response);
            }
        }

        /**
         * Calling this twice does no harm: after the first dismissal isShowing is false, so the
         * second call does nothing. handleSuccessResponse relies on this when it repeats the call
         * already made in onResponse.
         */
        private void dismissProgressDialog() {
            if (mPBarVisibility) {
                // The null check covers listeners whose showProgress was never called.
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
            }
        }

        /**
         * Builds the failure text from the status code and the reason phrase. For example, a 503
         * with reason "Service Unavailable" gives "503 - Service Unavailable". HTTP/2 responses
         * usually carry an empty reason phrase, which gives "503 - ".
         */
        private void handleFailureResponse(Response<T> response) {
            if (serviceListener != null) {
                // The app upgrade check fails silently
                if (!apiFlagName.equalsIgnoreCase("appUpgrade")) {
                    serviceListener.onFailure(String.valueOf(response.code()) + " - " + response.message());
                }
                // This log line sits inside the null check too, so a null listener produces
                // neither a callback nor a log entry.
                Log.e(TAG, "Failed flag in else == " + apiFlagName);
            }
        }

        /**
         * The log line runs after the callback, so if onSuccess throws, nothing is logged.
         */
        private void handleSuccessResponse(Response<T> response) {
            dismissProgressDialog();
            if (serviceListener != null) {
                serviceListener.onSuccess(response, apiFlagName);
                Log.e(TAG, "Successflag" + apiFlagName);
            }
        }

        /**
         * Shows an alert but notifies no listener. A caller waiting on this request gets neither
         * onSuccess nor onFailure after a 440.
         */
        private void onSessionExpired() {
            if (context != null) {
                Utilities.showAlertMessage(context, context.getResources().getString(R.string.session_timed_out));
            }
        }

        /**
         * The failure branch passes only the reason phrase, such as "Unauthorized", without the
         * numeric code that handleFailureResponse adds. Over HTTP/2 that phrase is usually empty.
         */
        private void handleUnAuthorizedResponse(Response<T> response) {
            // An unauthorized answer to a token validation is passed on as a result
            if (apiFlagName.equalsIgnoreCase("validateToken")) {
                // For the token check a 401 counts as an answer, not an error. The receiver gets a
                // Response whose body() is null because the code is not 2xx, so it has to read
                // code() to see the rejection.
                serviceListener.onSuccess(response, apiFlagName);
            } else {
                serviceListener.onFailure(response.message());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable e) {
            dismissProgressDialog();
            // Same rule as on the HTTP failure path: the upgrade check stays silent towards the
            // listener.
            if (!apiFlagName.equalsIgnoreCase("appUpgrade")) {
                serviceListener.onFailure(ErrorUtils.errorParser(0));
            }
            Log.e(TAG, "onFailure == " + e.getMessage());
        }

        /**
         * Each call creates a new dialog, and only the latest one is kept in mPDialog for
         * dismissal, so call it once per listener. The context has to be able to host a window,
         * such as an Activity; with an application context, show fails with
         * WindowManager.BadTokenException.
         */
        public void showProgress() {
            // The translucent theme lays the dialog over the whole screen while the current screen
            // stays visible behind the indicator layout.
            mPDialog = new Dialog(context, android.R.style.Theme_Translucent);
            // requestWindowFeature has to run before setContentView, otherwise Android throws
            // AndroidRuntimeException.
            mPDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPDialog.setContentView(R.layout.activity_indicator_layout);
            // Not cancelable, so back presses and touches outside do not close it while the
            // request is running.
            mPDialog.setCancelable(false);
            mPDialog.show();
        }
    }

    public interface MyOptimaApi {

        /**
         * Member lookup that sends only the subscription key, not an Authorization header; the
         * request model goes out as a JSON body.
         */
        @Headers("Content-Type: application/json")
        @POST("optimacommon/v1/Member")
        Call<MemberDetails> getMemberIdDetails(
                @Header("Ocp-Apim-Subscription-Key") String sub_key,
                @Body MemberIDRequestModel memberIDRequestModel
        );

        /**
         * Plan list fetched with only the subscription key. The JSON array is decoded into a List,
         * so an empty array gives an empty list.
         */
        @GET("optimacommon/v1/Plans")
        Call<List<PlansModel>> getPlans(@Header("Ocp-Apim-Subscription-Key") String sub_key);

        /**
         * Version 2 route returning the member's plans as a list. Retrofit sends the Authorization
         * argument unchanged, so the caller supplies the complete header value here and in the
         * calls below.
         */
        @GET("optimamember/v2/Members/Plan")
        Call<List<GetListOfPlan>> getListOfPlans(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                 @Header("Authorization") String authorization);

        /**
         * Returns a single Member object from a route under Benefits, with both headers.
         */
        @GET("optimamember/v1/Benefits/Members")
        Call<Member> getMemberDetails(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                      @Header("Authorization") String authorization);

        /**
         * The four identity values travel as query parameters, each URL-encoded by Retrofit. A
         * null argument drops that parameter from the URL instead of sending an empty one.
         */
        @GET("optimacommon/v1/Plans/Individual")
        @Headers("Content-Type: application/json-patch+json")
        Call<PlansIndividualModel> getPlansIndividual(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                      @Header("Authorization") String authorization,
                                                      @Query("FirstName") final String FirstName,
                                                      @Query("LastName") final String LastName,
                                                      @Query("Dob") final String Dob,
                                                      @Query("SSN") final String SSN
        );

        /**
         * Same shape as the individual plan lookup, but keyed by id and dateOfBirth instead of Dob
         * and SSN. It decodes into the model shared with the route below.
         */
        @GET("optimacommon/v1/Plans/Medicare")
        @Headers("Content-Type: application/json-patch+json")
        Call<PlansMediacaIdModel> getPlansMedicareId(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                     @Header("Authorization") String authorization,
                                                     @Query("FirstName") final String FirstName,
                                                     @Query("LastName") final String LastName,
                                                     @Query("id") final String id,
                                                     @Query("dateOfBirth") final String dateOfBirth);

        /**
         * Differs from the route above only in its path; both return PlansMediacaIdModel.
         */
        @GET("optimacommon/v1/Plans/Medicaid")
        @Headers("Content-Type: application/json-patch+json")
        Call<PlansMediacaIdModel> getPlansMedicaId(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                   @Header("Authorization") String authorization,
                                                   @Query("FirstName") final String FirstName,
                                                   @Query("LastName") final String LastName,
                                                   @Query("id") final String id,
                                                   @Query("dateOfBirth") final String dateOfBirth);

        /**
         * Declares no headers; plan_id and channel are its only inputs, sent as query values.
         */
        @GET("country/get/all")
        Call<PlanDocsDataModel> getPlanDocs(@Query("plan_id") String plan_id,
                                            @Query("channel") String channel);

        /**
         * Declares no headers; the id and channel go as query values.
         */
        @GET(" ")
        Call<UserModel> getUserDetails(@Query("galveto_id") String galveto_id,
                                       @Query("channel") String channel);

        @POST("country/get/all")
        Call<ForgotUserNameModel> getUserId(@Query("email_id") String email_id,
                                            @Query("ssn") String ssn,
                                            @Query("channel") String channel);

        /**
         * Declares no headers; the id and channel are query values.
         */
        @GET("country/get/all")
        Call<ForgotPasswordModel> getPassword(@Query("galveto_id") String galveto_id,
                                              @Query("channel") String channel);

        /**
         * Takes only a language code as a query value and sends no headers.
         */
        @GET(" ")
        Call<ConfirmIdentityModel> getIdentityQuestions(@Query("lang_code") String lang_code);

        /**
         * The body is a JsonObject built by the caller and sent as JSON as it stands. When the
         * listener's flag is "validateToken", a 401 from this call reaches onSuccess. A 2xx body
         * stays raw in ResponseBody for the caller to read and close.
         */
        @Headers("Content-Type: application/json")
        @POST("optimacommon/v1/User/token")
        Call<ResponseBody> validateToken(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                         @Body JsonObject body);

        /**
         * Security questions fetched with only the subscription key, before any Authorization
         * value exists.
         */
        @GET("optimamember/v1/Questions")
        @Headers("Content-Type: application/json")
        Call<List<SecurityQuestionModel>> getSecurityQuestion(@Header("Ocp-Apim-Subscription-Key") String sub_key);

        /**
         * Sign-in: the DeviceInfo header carries the device string the caller passes, the
         * credentials model is written as JSON, and the static header labels that body
         * json-patch+json.
         */
        @Headers("Content-Type: application/json-patch+json")
        @POST("optimacommon/v1/User")
        Call<LoginFeaturesToggleModel> validateLogin(@Header("DeviceInfo") String Device,
                                                     @Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                     @Body LoginRequestModel loginRequestModel
        );

        /**
         * Ends the session with an HTTP DELETE and no body. The reply is left raw.
         */
        @DELETE("optimamember/v1/User/logout")
        Call<ResponseBody> getLogoutUser(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                         @Header("Authorization") String authorization);

        /**
         * The whole path, including its last segment, is fixed, so the two headers are the only
         * per-call inputs. The document arrives as a raw ResponseBody that the caller reads and
         * then closes to free the connection.
         */
        @GET("optimamember/v1/Benefits/PlanDocument/aca/123")
        Call<ResponseBody> getTaxDocument(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                          @Header("Authorization") String authorization);

        /**
         * Same fixed-path shape as getTaxDocument, for a different route; the raw body is left to
         * the caller.
         */
        @GET("optimamember/v1/Benefits/PlanDocument/ca/123")
        Call<ResponseBody> getCoverageAmendment(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                @Header("Authorization") String authorization);

        /**
         * No path or query values; the document comes back as raw bytes in ResponseBody.
         */
        @GET("optimamember/v1/benefitdocuments/postsale/benefitsummary")
        Call<ResponseBody> getBenfitsSummay(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                @Header("Authorization") String authorization);


        /**
         * Fixed path like the two PlanDocument routes above, returned as a raw body.
         */
        @GET("optimamember/v1/Benefits/PlanDocument/eoc/123")
        Call<ResponseBody> getGroupInformation(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                            @Header("Authorization") String authorization);


        /**
         * Raw document fetch with only the two headers.
         */
        @GET("optimamember/v1/benefitdocuments/postsale/summaryofbenefitscoverage")
        Call<ResponseBody> getDetailedCoverageDoc(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                               @Header("Authorization") String authorization);

        /**
         * Raw document fetch, same shape as the one above.
         */
        @GET("optimamember/v1/benefitdocuments/postsale/summaryofbenefits")
        Call<ResponseBody> getCoverageSummary(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                  @Header("Authorization") String authorization);




        /**
         * The last path segment is fixed, so every call asks the same route; the result decodes
         * into GapsInCareResponseModel.
         */
        @GET("optimamember/v1/Care/Members/GapsInCare/BREAST.CANCER")
        Call<GapsInCareResponseModel> getGapsInCare(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                    @Header("Authorization") String authorization);


        /**
         * Claims are fetched by POST so that the filter criteria travel in a JSON body.
         * getNewClaimsAlerts uses the same request model type.
         */
        @POST("optimamember/v2/Claims")
        Call<MedicalClaimResults> getClaimsList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                @Header("Authorization") String authorization,
                                                @Body ClaimsListRequestModel claimsListRequestModel
        );

        /**
         * Single-claim lookup, with the identifying fields sent in the JSON body rather than the
         * path.
         */
        @POST("optimamember/v1/Claims/ClaimById")
        Call<ClaimsDetailModel> getClaimDetails(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                @Header("Authorization") String authorization,
                                                @Body ClaimsDetailRequestModel claimsListRequestModel
        );
        /**
         * memberId is placed in the path and URL-encoded, so a value containing a slash becomes
         * %2F instead of a new segment; a null memberId throws.
         */
        @GET("optimamember/v1/Claims/Members/{memberId}/Filters")
        Call<ClaimsFilterResults> getFilterDetails(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                   @Header("Authorization") String authorization,
                                                   @Path("memberId") String memberId);

        /**
         * Tax-year summary, with the year selection sent in the JSON body.
         */
        @POST("optimamember/v1/Claims/Members/TaxYearSummary")
        Call<TaxYearSummaryResults> getTaxYearSummaryResults(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                             @Header("Authorization") String authorization,
                                                             @Body TaxYearRequestModel taxYearRequestModel
        );

        /**
         * Version 2 route that reuses ClaimsListRequestModel as its body and decodes the JSON
         * array into a List.
         */
        @POST("optimamember/v2/Care/Members/GapsInCare/NewClaims")
        Call<List<NewClaimResult>> getNewClaimsAlerts(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                      @Header("Authorization") String authorization,
                                                      @Body ClaimsListRequestModel claimsListRequestModel
        );

        /**
         * The body selects the document, and the raw ResponseBody carries its bytes, which the
         * caller reads and closes.
         */
        @POST("optimamember/v1/Claims/Members/EOB")
        Call<ResponseBody> getEOBDownloadAPI(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                             @Header("Authorization") String authorization,
                                             @Body EOBRequestModel eobRequestModel
        );

        /**
         * Profile-side security questions. Unlike getSecurityQuestion, this call sends the
         * Authorization header.
         */
        @GET("optimacommon/v1/Profile/SecurityQuestions")
        Call<List<SecurityQuestionModel>> getSecurityQuestionsProfile(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                                      @Header("Authorization") String authorization);


        /**
         * Password change that declares only the subscription key and the JSON body; this
         * declaration attaches no Authorization header.
         */
        @Headers("Content-Type: application/json")
        @PUT("optimacommon/v2/User/password")
        Call<ResponseBody> updatePassword(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                          @Body UpdatePasswordRequestModel body);


        /**
         * Reads the current proxy settings, decoded into GetProxyModel.
         */
        @GET("optimamember/v1/ConsumerProfile/Proxy")
        Call<GetProxyModel> getProxy(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                     @Header("Authorization") String authorization);

        /**
         * Call<Void> discards any reply body, so only the status code tells the caller whether the
         * update was accepted.
         */
        @Headers("Content-Type: application/json")
        @PUT("optimamember/v1/ConsumerProfile/Proxy")
        Call<Void> setProxy(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                            @Header("Authorization") String authorization,
                            @Body SetProxyRequestModel setProxyRequest);

        /**
         * Profile read with both headers, decoded into GetProfileModel.
         */
        @GET("optimamember/v1/Profile")
        @Headers("Content-Type: application/json")
        Call<GetProfileModel> getProfile(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                         @Header("Authorization") String authorization);

        /**
         * Takes an OkHttp RequestBody, so the caller supplies bytes that are already encoded and
         * Gson is not used. Retrofit sends the declared Content-Type for them. updateEditProfile
         * uses the same PATCH route.
         */
        @Headers("Content-Type: application/json")
        @PATCH("optimamember/v1/Preference")
        Call<ResponseBody> updateProfile(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                         @Header("Authorization") String authorization,
                                         @Body RequestBody body);

        /**
         * Password check sent with Authorization; the reply is left raw.
         */
        @Headers("Content-Type: application/json")
        @POST("optimacommon/v1/User/ValidatePassword")
        Call<ResponseBody> getValidPassword(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                            @Header("Authorization") String authorization,
                                            @Body ValidatePasswordRequestModel body);

        /**
         * Declares no headers; both codes go into the path, each URL-encoded.
         */
        @GET("state/get/{countryCode}/{stateCode}")
        Call<LoginModelMock> getLoginAccess(@Path("countryCode") String countryCode, @Path("stateCode") String stateCode);


        /**
         * planId goes into the path, and the JSON array decodes into a list of summaries.
         */
        @GET("optimamember/v1/Benefits/Members/{planId}/ConsolidatedSummary")
        Call<List<ConsolidateSummaryModel>> getConsolidatedSummary(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                                   @Header("Authorization") String authorization,
                                                                   @Path("planId") String planId
        );

        /**
         * Benefits overview with both headers, decoded into BeneFitsGroupModel.
         */
        @GET("optimamember/v1/Benefits")
        @Headers("Content-Type: application/json-patch+json")
        Call<BeneFitsGroupModel> getBenefitsDetails(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                    @Header("Authorization") String authorization
        );

        /**
         * Per-member summaries, decoded from a JSON array into a list.
         */
        @GET("optimamember/v1/Benefits/Members/IndividualSummary")
        @Headers("Content-Type: application/json-patch+json")
        Call<List<IndividualSummaryModel>> getIndividualSummary(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                                @Header("Authorization") String authorization
        );

        /**
         * Declares neither the subscription key nor Authorization; the two path values are its
         * only inputs.
         */
        @GET("optimamember/v1/Benefits/Members/{memberId}/Plans/{planId}")
        Call<IndividualGroupModel> getPlansMembers(@Path("memberId") String memberId,
                                                   @Path("planId") String planId
        );

        /**
         * Like the call above, declares no headers; memberId is its only input.
         */
        @GET("optimamember/v1/Benefits/Members/{memberId}/Plans")
        Call<Plans> getPlansDetails(@Path("memberId") String memberId);

        /**
         * Call<String> makes Gson read the body as a JSON string value. A quoted string decodes to
         * its text, while an object or array fails and reaches onFailure.
         */
        @GET("optimamember/v1/ViewCarePlan")
        @Headers("Content-Type: application/json")
        Call<String> getViewCarePlan(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                     @Header("Authorization") String authorization
        );

        /**
         * Plan change sent as a JSON body with PUT, decoded into UpdatePlanResponse.
         */
        @PUT("optimamember/v1/Members/UpdatePlan")
        Call<UpdatePlanResponse> updatePlan(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                             @Header("Authorization") String authorization,
                                             @Body UpdatePlanRequestBody body
        );


        /**
         * Shares its path with the next declaration, which decodes into the same model; both send
         * the same request.
         */
        @GET("optimamember/v1/SSO/ChoiceStrategiesSSOUrl")
        Call<SSOCommonModel> getManageHRASSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                               @Header("Authorization") String authorization
        );

        /**
         * Same request as the method above.
         */
        @GET("optimamember/v1/SSO/ChoiceStrategiesSSOUrl")
        Call<SSOCommonModel> getChoiceStrategiesSSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                @Header("Authorization") String authorization
        );

        /**
         * Shares its path with the next declaration, which returns the raw body instead of
         * SSOCommonModel.
         */
        @GET("optimamember/v1/SSO/HealthEquitySSOUrl")
        Call<SSOCommonModel> getManageHSASSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                 @Header("Authorization") String authorization
        );

        /**
         * Returns the raw body unparsed, for the caller to read and close.
         */
        @GET("optimamember/v1/SSO/HealthEquitySSOUrl")
        Call<ResponseBody> getHealthEquitySSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                @Header("Authorization") String authorization
        );

        /**
         * SSO URL lookup with both headers, decoded into SSOCommonModel.
         */
        @GET("optimamember/v1/SSO/PharmacySSOUrl")
        Call<SSOCommonModel> getPharamcySSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                             @Header("Authorization") String authorization
        );


        /**
         * SSO URL lookup with the same shape as the one above.
         */
        @GET("optimamember/v1/SSO/SeibelSSOUrl")
        Call<SSOCommonModel> getSeibelSSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                              @Header("Authorization") String authorization
        );


        /**
         * Decodes into its own URL model rather than SSOCommonModel.
         */
        @GET("optimamember/v1/SSO/MDLiveSSOUrl")
        Call<MDLiveSSOUrl> getMDLiveSSOAPI(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                            @Header("Authorization") String authorization
        );
        /**
         * Returns the raw body, which the caller reads and closes.
         */
        @GET("optimamember/v1/SSO/MDLIveSSOUrl")
        Call<ResponseBody> getMDLiveSSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                               @Header("Authorization") String authorization
        );

        /**
         * Version 2 POST that sends its request model as JSON and decodes the reply into
         * MDLiveResponse.
         */
        @Headers( "Content-Type: application/json" )
        @POST("optimamember/v2/Mdlive/SSO")
        Call<MDLiveResponse> getMDLiveSSOToken(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                               @Header("Authorization") String authorization,
                                               @Body MdLiveSsoRequestModel mdLiveSsoRequestModel
        );

        /**
         * This lookup and the next two share one shape: a GET with both headers whose reply
         * decodes into SSOCommonModel.
         */
        @GET("optimamember/v1/SSO/FindADoc")
        @Headers("Content-Type: application/json")
        Call<SSOCommonModel> getFindaDoctor(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                @Header("Authorization") String authorization
        );

        /**
         * Same shape as the lookup above, on a different route.
         */
        @GET("optimamember/v1/SSO/HelathSparqOneSSOUrl")
        @Headers("Content-Type: application/json")
        Call<SSOCommonModel> getFindHealthDoctor(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                @Header("Authorization") String authorization
        );
        /**
         * Same shape as the two lookups above.
         */
        @GET("optimamember/v1/SSO/CalculateTreatmentCostSSOUrl")
        @Headers("Content-Type: application/json")
        Call<SSOCommonModel> getCalculateTreatmentCost(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                @Header("Authorization") String authorization
        );


        /**
         * SSO URL lookup with both headers, decoded into SSOCommonModel.
         */
        @GET("optimamember/v1/SSO/BenefitSSOUrl")
        Call<SSOCommonModel> getBenefitsSSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                @Header("Authorization") String authorization
        );

        /**
         * accessCode is added as a query value; a null value leaves it out of the URL.
         */
        @GET("optimamember/v1/SSO/BenefitFocusSSOUrl")
        Call<SSOCommonModel> getBenefitFocusSSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                   @Header("Authorization") String authorization,
                                                   @Query("accessCode") String accessCode
        );

        /**
         * The query parameter comes first in the signature, but Retrofit places each argument by
         * its annotation, so the order does not change the request.
         */
        @GET("optimamember/v1/SSO/WellnessToolSSOUrl")
        Call <SSOCommonModel> getWellnessSSOUrl(@Query("source") String source,@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                @Header("Authorization") String authorization
        );
        /**
         * SSO URL lookup taking only the two headers.
         */
        @GET("optimamember/v1/SSO/OptimaRXSSOURl")
        Call <SSOCommonModel> getOptimaRXSSOURl(
                @Header("Ocp-Apim-Subscription-Key") String sub_key,
                @Header("Authorization") String authorization
        );

        /**
         * SSO URL lookup taking only the two headers, decoded into SSOCommonModel.
         */
        @GET("optimamember/v1/SSO/WellsFargo")
        Call <SSOCommonModel> getPayPremium(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                            @Header("Authorization") String authorization
        );

        /**
         * Same shape as the lookup above.
         */
        @GET("optimamember/v1/SSO/AssistAmerica")
        Call <SSOCommonModel> getAssistAmericaSSOUrl(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                            @Header("Authorization") String authorization
        );

        /**
         * App-version check posted without Authorization. When the listener's flag is
         * "appUpgrade", HTTP and transport failures are logged but never reach the listener.
         */
        @POST("optimacommon/v1/device/appupgrade")
        Call <AppUpgradeModel> getAppUpgrade(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                            @Body UpgradeAppReqModel upgradeAppReqModel);

        /**
         * Preference details are requested by POST with the request model as JSON.
         */
        @POST("optimamember/v1/Preference/PreferenceDetails")
        Call<GetProfilePrefernceModel> getProfilePrefernceDetails(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                       @Header("Authorization") String authorization,
                                                       @Body GetPreferenceRequestModel getPreferenceRequestModel);

        /**
         * Same PATCH route as updateProfile, but here Gson writes the typed model and decodes the
         * reply as a list of that same type.
         */
        @PATCH("optimamember/v1/Preference")
        Call <List<UpdateEditProfileModel>> updateEditProfile(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                              @Header("Authorization") String authorization,
                                                              @Body UpdateEditProfileModel updateEditProfileModel);

        /**
         * The zip code forms the last path segment, e.g. "12345" gives
         * ".../Preference/Address/12345".
         */
        @GET("optimamember/v1/Preference/Address/{ZipCode}")
        Call<StatesCityModel> getStatesAndCityAPI(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                         @Header("Authorization") String authorization,
                                                  @Path("ZipCode") String zipCode);

        /**
         * Sends the answer text as a query value and the member id in the path, with only the
         * subscription key.
         */
        @GET("optimacommon/v1/User/Member/{memberId}/ForgetPassword")
        Call <ResponseBody> getForgetUserPassword(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                  @Query("AnswerText") String answertext,
                                                  @Path("memberId") String memberId);

        /**
         * Fetches the question set for a member id, with only the subscription key.
         */
        @GET("optimacommon/v1/User/Member/{memberId}/ForgetUserName")
        Call<ForgotUserNameQuestionResponse> getQuestions(
                @Header("Ocp-Apim-Subscription-Key") String sub,
                @Path("memberId") String memberId);

        /**
         * The username to check goes into the path, URL-encoded; the reply is left raw.
         */
        @Headers("Content-Type: application/json")
        @GET("optimacommon/v1/User/ValidateUserName/{username}")
        Call <ResponseBody> getValidateUserName(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                @Header("Authorization") String authorization,
                                            @Path("username") String username);

        /**
         * Step-up verification posts to the profile route with DeviceInfo, both keys and a JSON
         * body.
         */
        @Headers("Content-Type: application/json")
        @POST ("optimacommon/v1/Profile")
        Call <ActivateUserResponseModel> verifyUserStepUpPostAPI(@Header("DeviceInfo") String Device,
                                                    @Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                    @Header("Authorization") String authorization,
                                                    @Body UserStepUpRequestModel userStepUpRequestModel
        );
        /**
         * Same shape as getValidateUserName, on the identity route.
         */
        @Headers("Content-Type: application/json")
        @GET("optimacommon/v1/User/ValidateIdentity/{username}")
        Call <ResponseBody> getValidateExists(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                              @Header("Authorization") String authorization,
                                              @Path("username") String username);

        /**
         * Posts one event model as JSON; the reply is left raw.
         */
        @POST("optimamember/v1/eventdata/PostEventData")
        Call <ResponseBody> postEvenData(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                          @Header("Authorization") String authorization,
                                          @Body PostEventDataModel postEventDataModel
        );


        /**
         * Care-coordinator details with both headers.
         */
        @GET("optimamember/v1/Members/CareCoordinator")
        Call <CareCordinatorModel> getCareOrdinatorService(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                 @Header("Authorization") String authorization
        );

        /**
         * Contact URL lookup, decoded into ContactUsSSOModel.
         */
        @GET("optimamember/v1/Members/ContactUsUrl")
        Call <ContactUsSSOModel> getContactUs(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                               @Header("Authorization") String authorization
        );

        /**
         * Live-chat settings, decoded into LiveChatModel.
         */
        @GET("optimamember/v1/Members/LiveChatUrl")
        Call <LiveChatModel> getLiveChatData(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                          @Header("Authorization") String authorization
        );
        /**
         * A JSON array of strings decoded into a List, one entry per tile.
         */
        @GET("optimamember/v1/Members/Dashboard")
        Call <List<String>> getDashboardTiles(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                      @Header("Authorization") String authorization
        );
        /**
         * Call<String> expects a JSON string value in the body.
         */
        @GET("optimamember/v1/Profile/Image")
        Call <String> getProfileImage(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                              @Header("Authorization") String authorization
        );
        /**
         * Multipart upload. The caller builds the MultipartBody.Part with its own form name, file
         * name and media type, Retrofit adds the boundary, and Void discards the reply body.
         */
        @Multipart
        @POST("optimamember/v1/Profile/Image")
        Call <Void> updateProfileImage(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                              @Header("Authorization") String authorization,
                                       @Part MultipartBody.Part file
                                      );

        /**
         * Route under consumer rather than optimamember, decoded into MdLiveVideoModel.
         */
        @GET("consumer/v1/PatientVisits/Configurations/VirtualCare")
        @Headers("Content-Type: application/json-patch+json")
        Call <MdLiveVideoModel> getVideoStartPriorMinutes(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                              @Header("Authorization") String authorization);
        /**
         * Member-service details with both headers.
         */
        @GET("optimamember/v1/Members/MemberService")
        @Headers("Content-Type: application/json-patch+json")
        Call <MemberServiceModel> getMemberService(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                  @Header("Authorization") String authorization);
        /**
         * JSON array of states decoded into a List.
         */
        @GET("optimacommon/v1/Profile/MdLiveStates")
        Call <List<StateListModel>> getStateList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                  @Header("Authorization") String authorization);
        /**
         * Version 2 eligible-member lookup with both headers.
         */
        @GET("optimamember/v2/Benefits/EligibleMembers")
        Call <CoveredEligibleModel> getEligibleMemberDetails(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                   @Header("Authorization") String authorization);

        /**
         * Two overloads share this route. This one sends no feature value and the next adds one;
         * Java chooses between them by argument count.
         */
        @GET("optimamember/v2/Members/Dependents")
        @Headers("Content-Type: application/json")
        Call <DependentMembers> getDependentMemberService(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                          @Header("Authorization") String authorization
                                                          );

        /**
         * Passing null as featureName leaves the query out, which makes the request the same as
         * the overload above.
         */
        @GET("optimamember/v2/Members/Dependents")
        @Headers("Content-Type: application/json")
        Call <DependentMembers> getDependentMemberService(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                          @Header("Authorization") String authorization,
                                                          @Query("feature") String featureName
                                                          );

        /**
         * Reads dependent-access settings.
         */
        @GET("optimamember/v1/Members/GetDependentAccess")
        Call <DependentAccessModel> getDependentAccess(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                           @Header("Authorization") String authorization
        );

        /**
         * Updates dependent access by PUT with a JSON body and decodes the reply into the same
         * model the read uses.
         */
        @PUT("optimamember/v2/Members/DependentAccess")
        Call <DependentAccessModel> updateDependentAccess(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                          @Header("Authorization") String authorization,
                                                          @Body DependentAccessRequestModel dependentAccessRequestModel
                                                         );
        /**
         * The query string is written into the path itself, so this equals
         * getDependentMemberService called with "claims".
         */
        @GET("optimamember/v2/Members/Dependents?feature=claims")
        @Headers("Content-Type: application/json")
        Call <DependentMembers> getVirtualVisitDependentMember(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                          @Header("Authorization") String authorization
                                                        );

        /**
         * The keyword goes as the "Keyword" query value; query names are sent with the case
         * written here.
         */
        @GET("optimamember/v1/Knowledge/GetKnowledgeByKeyword")
        Call <List<FaqGroupModel>> getKnowledgeByKeyWordList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                        @Header("Authorization") String authorization,
                @Query("Keyword") String keyword);

        /**
         * Same query name as the keyword search, on the product route.
         */
        @GET("optimamember/v1/Knowledge/GetKnowledgeByProduct")
        Call <List<FaqGroupModel>> getKnowledgeByProductList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                             @Header("Authorization") String authorization,
                                          @Query("Keyword") String keyword);
        /**
         * limit and start are strings inserted as given. For example, limit "10" and start "20"
         * give "?keyword=…&limit=10&start=20". A null value leaves that parameter out.
         */
        @GET("optimamember/v1/Knowledge/GetAllFaq")
        Call <List<FaqGroupModel>> getFaqList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                              @Header("Authorization") String authorization,
                                              @Query("keyword") String keyword,
                                              @Query("limit") String limit,
                                              @Query("start") String start
                                              );
        /**
         * Only a limit value is sent, as a string.
         */
        @GET("optimamember/v1/Knowledge/GetTopFaq")
        Call <List<FaqGroupModel>> getTopFaqList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                 @Header("Authorization") String authorization,
                                              @Query("limit") String limit);

        /**
         * The search text goes under the query name "SearchTerms".
         */
        @GET("optimamember/v1/Knowledge/GetKnowledge")
        Call <List<FaqGroupModel>> getKnowledgeList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                              @Header("Authorization") String authorization,
                                              @Query("SearchTerms") String keyword);

        /**
         * JSON array of document links decoded into a List.
         */
        @GET("optimamember/v1/Members/Plan/DocumentLinks")
        Call <List<FormsDocumentsModel>> getFormsDocumentsList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                            @Header("Authorization") String authorization);

        @POST("optimamember/v1/Benefits/plandocuments")
        Call <PlanDocumentsResponseModel> getPlanDocumentsList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                               @Header("Authorization") String authorization);


        /**
         * Fax request made with GET, so the recipient phone, comment and name all travel as
         * URL-encoded query values.
         */
        @GET("optimamember/v1/Members/FaxMemberIdCard")
        Call <ResponseBody> getFaxMemberIdCardList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                       @Header("Authorization") String authorization,
                                                       @Query("recipientPhone") String phone,
                                                       @Query("comment") String comment,
                                                       @Query("recipientName") String name);

        /**
         * Version 3 ID-card request with the card model sent as a JSON body.
         */
        @POST("optimamember/v3/MemberIdCard/RequestIdCard")
        Call <RequestIdCardResponseModel> getRequestIdCardList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                               @Header("Authorization") String authorization,
        @Body  RequestIdCardModel requestIdCardModel);

        /**
         * Same route as getDependentMemberService with a feature value, but decoded into a
         * different model, so the JSON has to fit OrderReplacementResponseModel.
         */
        @GET("optimamember/v2/Members/Dependents")
        Call <OrderReplacementResponseModel> getOrderPlacementList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                               @Header("Authorization") String authorization,
                                @Query("feature") String featureName);

        /**
         * Posts the same model as getRequestIdCardList, and the reply is read as a JSON string
         * value.
         */
        @POST("optimamember/v3/MemberIdCard/ViewIdCard")
        Call <String> getSingleMEmberIdCard(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                        @Header("Authorization") String authorization,
                                                        @Body RequestIdCardModel requestIdCardModel);
        /**
         * Authorization lookup with the request model in the JSON body.
         */
        @POST("optimamember/v1/Members/AuthorizationsById")
        Call <AuthorizationDetailsModel> getAuthorizationDetails(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                                 @Header("Authorization")
                                                                         String authorization,
                                                                 @Body AuthorizationRequestModel
                                                                         authorizationRequestModel);

        /**
         * The reply is a JSON array, decoded into a List of AuthorizationModel.
         */
        @POST("optimamember/v1/Members/DependentAuthorizations")
        Call <List<AuthorizationModel>> getAuthorizationList(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                                 @Header("Authorization")
                                                                         String authorization,
                                                                 @Body DependentMemberRequestModel
                                                                         dependentMemberRequestModel);
        /**
         * Username retrieval sent by POST with the request model as JSON.
         */
        @POST("optimacommon/v1/User/RetrieveUserName")
        Call<RetrieveUserName> getRetrieveUserNameFor(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                           @Header("Authorization") String authorization,
                                           @Body RetrieveUserNameRequest retrieveuserNewRequest);

        /**
         * Same route as getQuestions, but it adds the answer and the question Id as query values
         * and decodes into a different model.
         */
        @GET("optimacommon/v1/User/Member/{memberId}/ForgetUserName")
        Call<ForgotUserNameSecuritySucessModel> getSecurityQuestionThroughQuestionWithMemberId(@Header("Ocp-Apim-Subscription-Key") String sub,
                                                                               @Path("memberId") String memberId,
                                                                               @Query("AnswerText") String answertext,
                                                                               @Query("Id") String id);
        /**
         * Member question lookup on the optimamember route with the member id in the path.
         */
        @GET("optimamember/v1/User/Member/{memberId}")
        Call <ForgotNewUserNameViewModel> getQuestionsFromForgotUserName(@Header("Ocp-Apim-Subscription-Key") String sub,
                                                                         @Header("Authorization") String authorization,
                                                                         @Path("memberId") String memberId);
        /**
         * Password reset posted as JSON; the reply is left raw.
         */
        @POST("optimacommon/v1/User/ResetPassword")
        Call <ResponseBody> getRetrivePassword(@Header("Ocp-Apim-Subscription-Key") String sub,
                               @Header("Authorization") String authorization,
                               @Body UserPasswordPostRequestModel userPasswordPostRequestModel);

        /**
         * Username update posted as JSON, decoded into ForgotUserNameResponseModel.
         */
        @POST("optimacommon/v1/User/ForgotUserName")
        Call<ForgotUserNameResponseModel> getForgotUpdateUser(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                               @Header("Authorization")
                                                                       String authorization,
                                                              @Body ForgotUserNameRequestModel
                                                             forgotUserNameRequestModel);

        /**
         * Registration check whose body is labelled json-patch+json by the static header.
         */
        @Headers("Content-Type: application/json-patch+json")
        @POST("optimacommon/v1/Member/registration/verify")
        Call <RegisterationVerifyModel> getMemRegVerify(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                        @Header("Authorization") String authorization,
                                                        @Body
                                                                RegistrationVerifyRequestModel registrationVerifyRequestModel);


        /**
         * The trailing slash stays in the path Retrofit resolves against the base URL.
         */
        @GET("optimamember/v1/FeaturePermission/GetFeatures/")
        @Headers("Content-Type: application/json-patch+json")
        Call <FeaturePermissionResponseModel> getfeatures(@Header("Ocp-Apim-Subscription-Key") String sub_key,
                                                          @Header("Authorization") String authorization);
    }
}
