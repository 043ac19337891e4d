/*
 * Builds one shared Retrofit client for the MDLive REST API and adapts its callbacks to the app's
 * ServiceCallBack. getApiClient lazily builds an OkHttp client and a Retrofit instance, then
 * caches the generated MyHealthApi proxy in static fields, so every caller after the first gets
 * the same proxy. Callers enqueue a Call from MyHealthApi with a CustomBaseListener, which sorts
 * the reply by status code into onSuccess or onFailure and tags successes with an apiFlagName. The
 * base URL is read from the MDLiveResponse singleton once, at the first getApiClient call, so it
 * must already be set by then.
 */
package com.galveto.android.optima.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.Window;

import com.google.gson.JsonObject;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.AddDebitRequestModel;
import com.galveto.android.optima.models.AddMedicationModel;
import com.galveto.android.optima.models.AppointmentModel;
import com.galveto.android.optima.models.Appointments;
import com.galveto.android.optima.models.DocExample;
import com.galveto.android.optima.models.DocumentModel;
import com.galveto.android.optima.models.Patients;
import com.galveto.android.optima.models.PaymentInfoModel;
import com.galveto.android.optima.models.allergies.AllergyModel;
import com.galveto.android.optima.models.allergies.MyAllergiesModel;
import com.galveto.android.optima.models.allergies.MyAllergyModel;
import com.galveto.android.optima.models.mdlive.CommonPCPModel;
import com.galveto.android.optima.models.mdlive.MdliveNotAvailable;
import com.galveto.android.optima.models.mdlive.PcpQuestionRequestModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSO;
import com.galveto.android.optima.models.pharmacy.PharmacySearch;
import com.galveto.android.optima.models.virtualvisit.BehavioralHealthData;
import com.galveto.android.optima.models.virtualvisit.ChiefComplaintsModel;
import com.galveto.android.optima.models.virtualvisit.ClinicalConceptsSearchModel;
import com.galveto.android.optima.models.virtualvisit.CreditcardDataExample;
import com.galveto.android.optima.models.virtualvisit.DefaultCreditCardModel;
import com.galveto.android.optima.models.virtualvisit.HistoryListResponse;
import com.galveto.android.optima.models.virtualvisit.HistoryUpdateModel;
import com.galveto.android.optima.models.virtualvisit.Language;
import com.galveto.android.optima.models.virtualvisit.MedicationSearchModel;
import com.galveto.android.optima.models.virtualvisit.MyHealthConditionModel;
import com.galveto.android.optima.models.virtualvisit.MyMedicalConditionModel;
import com.galveto.android.optima.models.virtualvisit.MyMedicationModel;
import com.galveto.android.optima.models.virtualvisit.MyProcedureModel;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.models.virtualvisit.PharmacySearchModel;
import com.galveto.android.optima.models.virtualvisit.PreConditionModel;
import com.galveto.android.optima.models.virtualvisit.ProcedureSearchResultModel;
import com.galveto.android.optima.models.virtualvisit.ProviderDetailsModel;
import com.galveto.android.optima.models.virtualvisit.SelectPharmacyModel;
import com.galveto.android.optima.models.virtualvisit.WaitingRoomModel;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch;
import com.galveto.android.optima.utilities.ErrorUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Client state is static and shared by the whole process, while CustomBaseListener is an inner
 * class and so needs an instance of this class to be created.
 */
public class BaseMDLiveService {
    /**
     * Log tag used by the listener's success and error paths; network failures use RESPONSE
     * instead.
     */
    private static final String TAG = "BASE_MD_LIVE_SERVICE";
    /**
     * Built at most once; later getApiClient calls reuse it, so a base URL change in
     * MDLiveResponse after the first build has no effect here.
     */
    private static Retrofit sRetrofit = null;
    /**
     * Null until the first getApiClient call; once set, it is returned as is without checking the
     * base URL again.
     */
    private static MyHealthApi myHealthApi = null;
    /**
     * Log tag used only when a call fails before any HTTP response arrives.
     */
    private static final String RESPONSE = "response";

    /**
     * Returns the cached proxy. On the first call it builds the HTTP client, the Retrofit instance
     * (only if none exists yet) and the proxy, in that order, because the proxy is generated from
     * the Retrofit instance.
     */
    public static MyHealthApi getApiClient() {
        if (myHealthApi == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // Only request lines are logged; headers and bodies carry tokens and card data. Builds
            // that are not debuggable log nothing, as search terms travel in the query string.
            boolean debuggable = (OptimaApplication.getInstance().getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            httpLoggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
            // A connect or read that takes longer than 30 seconds, or a write longer than 15, ends
            // the call with an exception. Retrofit then routes it to the Callback's onFailure, not
            // onResponse.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();
            // If sRetrofit already exists, the OkHttp client built just above is not used; the
            // existing instance keeps the client it was built with.
            if(sRetrofit == null){
               // Retrofit needs a base URL that ends in "/", which "/api/" provides. Relative
               // paths such as "v2/patients/{patient_id}" resolve beneath it, so patient 42 maps
               // to "<base>/api/v2/patients/42". baseUrl throws IllegalArgumentException if the
               // joined string is not a valid HTTP URL.
               sRetrofit = new Retrofit.Builder()
                    .baseUrl(MDLiveResponse.getInstance().getBaseUrlMDLive() + "/api/")
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            }
            // Retrofit generates a dynamic proxy whose methods turn each annotated interface
            // method into a Call for that endpoint.
            myHealthApi = sRetrofit.create(MyHealthApi.class);
        }
        return myHealthApi;
    }

    /**
     * Returns null until getApiClient has run at least once.
     */
    public Retrofit getRetrofitInstance() {
        return sRetrofit;
    }

    /**
     * Retrofit callback that sends each reply to one ServiceCallBack. It can also show a
     * full-screen progress dialog for the life of the request. With enqueue on Android, Retrofit
     * runs these callbacks on the main thread, which is what the dialog calls need.
     */
    public class CustomBaseListener<T> implements Callback<T> {

        final ServiceCallBack serviceListener;
        final Context context;
        /**
         * Sent back with each success so one ServiceCallBack that handles several requests can
         * tell which one finished and how to cast the body.
         */
        String apiFlagName = "";
        /**
         * Created on the first showProgress call and reused after that.
         */
        Dialog mPDialog = null;
        /**
         * hideProgressDialog acts only when this is true, and only the four-argument constructor
         * sets it.
         */
        boolean mPBarVisibility = false;


        /**
         * Builds a listener that never shows or hides a dialog on its own.
         */
        public CustomBaseListener(ServiceCallBack serviceListener, Context context, String apiFlagName) {
            this.serviceListener = serviceListener;
            this.context = context;
            this.apiFlagName = apiFlagName;
        }

        /**
         * When mPBarVisibility is true, the dialog is shown at once from the constructor, so build
         * the listener on the main thread just before the call is enqueued.
         */
        public CustomBaseListener(ServiceCallBack serviceListener, Context context, String apiFlagName, boolean mPBarVisibility) {
            this.serviceListener = serviceListener;
            this.context = context;
            this.apiFlagName = apiFlagName;
            this.mPBarVisibility = mPBarVisibility;
            if (mPBarVisibility) {
                this.showProgress();
            }

        }

        /**
         * Checks run in a fixed order: 401 first, then 422, then any other non-2xx code, and only
         * what is left counts as success. A 404 with reason "Not Found" reaches the listener as
         * "404 - Not Found". A 200 or a 204 goes to onSuccess; for a 204, Retrofit gives a null
         * body.
         */
        @Override
        public void onResponse(Call<T> call, Response<T> response) {

            // A 401 reaches the listener as the bare reason phrase, such as "Unauthorized", with
            // no status code.
            if (response.code() == 401) {
                handleUnAuthorizedCodeResponse(response);
            } else if (response.code() == 422) {
                handleUnProcessableResponse(response);
            } else if (!response.isSuccessful() || response.code() == 500) {
                handleOtherErrorResponse(response);
            } else {
                handleSuccessResponse(response);
            }
            // The dialog is dismissed only after the listener has run, so it is still on screen
            // during the listener's callback.
            this.hideProgressDialog();
        }


        /**
         * Sends "code - reason phrase" to the listener. When there is no listener, nothing is
         * reported or logged.
         */
        private void handleOtherErrorResponse(Response<T> response) {
            if (serviceListener != null) {
                serviceListener.onFailure(String.valueOf(response.code()) + " - " + (response.message()));
                Log.e(TAG, "Failed flag in else == " + apiFlagName);
            }
        }

        /**
         * The whole Response is passed on, not just its body, so the caller reads body() and can
         * also see headers and the status code.
         */
        private void handleSuccessResponse(Response<T> response) {
            if (serviceListener != null) {
                serviceListener.onSuccess(response, apiFlagName);

                Log.e(TAG, "Successflag" + apiFlagName);

            }
        }

        private void handleUnProcessableResponse(Response<T> response) {
            try {
                // The error body is a one-shot stream, so it is read into a string exactly once
                // here and parsed from that copy. A body shaped like {"error_codes":["X","Y"]}
                // reports only "X". When "error_codes" is absent, the first entry of "errors" is
                // used instead. If the body cannot be read or parsed, the exception is logged and
                // the listener gets the status code and reason phrase.
                JSONObject jobjError = new JSONObject(response.errorBody().string());
                // An empty "error_codes" array makes get(0) throw JSONException, which lands in
                // the catch block below and falls back to the status code and reason.
                if (jobjError.has("error_codes")) {
                    JSONArray jarrayErrorMsgs = jobjError.optJSONArray("error_codes");
                    serviceListener.onFailure(jarrayErrorMsgs.get(0).toString());
                } else {
                    // getJSONArray throws JSONException when "errors" is missing or is not an
                    // array, which also leads to the status code fallback.
                    JSONArray jarrayErrorMsgs = jobjError.getJSONArray("errors");
                    serviceListener.onFailure(jarrayErrorMsgs.get(0).toString());
                }
            } catch (IOException | StringIndexOutOfBoundsException | JSONException e) {
                Log.e(TAG, e.getMessage());
                handleOtherErrorResponse(response);
            }
        }

        /**
         * Sends only the reason phrase, leaving any JSON error body unread.
         */
        private void handleUnAuthorizedCodeResponse(Response<T> response) {
            serviceListener.onFailure(response.message());
        }

        /**
         * Called when no HTTP response was turned into a result, for example no network, a
         * timeout, or a Gson conversion error on a success body. The dialog is hidden first, then
         * the listener gets ErrorUtils' message for code 0 rather than the exception text, which
         * is only logged.
         */
        @Override
        public void onFailure(Call<T> call, Throwable t) {
            this.hideProgressDialog();
            serviceListener.onFailure(ErrorUtils.errorParser(0));
            Log.e(RESPONSE, "Failedflag" + t.getMessage());
        }

        /**
         * Dismisses only when all four hold: this listener asked for the dialog, the context is an
         * Activity, that Activity is not finishing, and the dialog is showing. In every other case
         * the dialog is left as it is.
         */
        private void hideProgressDialog() {
            if (mPBarVisibility &&
                    context instanceof Activity && !((Activity) context).isFinishing() &&
                    mPDialog != null && mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
        }

        /**
         * On the first call this builds a translucent, untitled dialog from
         * activity_indicator_layout; later calls reuse that dialog. It is shown only when the
         * context is an Activity that is not finishing, so a non-Activity context builds the
         * dialog but never shows it. With a null context and no dialog yet, it does nothing.
         */
        public void showProgress() {

            if (context != null && mPDialog == null) {
                mPDialog = new Dialog(context, android.R.style.Theme_Translucent);
                mPDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mPDialog.setContentView(R.layout.activity_indicator_layout);
                // The user can close the dialog with Back. Nothing here links the dialog to the
                // Call, so closing it does not stop the request.
                mPDialog.setCancelable(true);
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    mPDialog.show();
                }

            } else if (mPDialog != null) {
                mPDialog.setCancelable(true);
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    mPDialog.show();
                }
            }
        }
    }

    /**
     * Each method maps one MDLive endpoint, relative to the base URL, to a Call whose JSON body
     * Gson turns into the declared model. Nothing is sent until the caller runs execute or
     * enqueue. Most methods take the Authorization value as a parameter on each call. Some paths
     * appear more than once with different return types, so the same JSON is parsed into whichever
     * model the caller chose.
     */
    public interface MyHealthApi {

        /**
         * Same GET as upcomingAppointmentList below; the two differ only in their method names.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v2/patients/{patient_id}")
        Call<PatientProfileListModel> reviewandBook(@Header("Authorization") String authorization,
                                                    @Path("patient_id") int patientID);


        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v2/patients/{patient_id}")
        Call<PatientProfileListModel> upcomingAppointmentList(@Header("Authorization") String authorization,
                                                              @Path("patient_id") int patientID);

        /**
         * Sends a partial update of the patient; Gson serializes the Patients object as the
         * request body.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @PATCH("v2/patients/{patient_id}")
        Call<PatientProfileListModel> reviewandBookPatch(@Header("Authorization") String authorization,
                                                         @Path("patient_id") int patient,
                                                         @Body Patients jsonObject);

        /**
         * Posts a DocExample and gets back a DocumentModel for the patient.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @POST("v2/patients/{patient_id}/documents")
        Call<DocumentModel> getDocumentId(@Header("Authorization") String authorization,
                                          @Path("patient_id") int patientID,
                                          @Body DocExample s1);

        /**
         * Reads the same behavioral history resource that postBehavioralHealth writes, with the
         * same model on both sides.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v1/patients/{patient_id}/behavioral_histories")
        Call<BehavioralHealthData> getBehavioralHealth(@Header("Authorization") String authorization,
                                                       @Path("patient_id") int patientID);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @POST("v1/patients/{patient_id}/behavioral_histories")
        Call<BehavioralHealthData> postBehavioralHealth(@Header("Authorization") String authorization,
                                                        @Path("patient_id") int patientID,
                                                        @Body BehavioralHealthData jsonObject);

        /**
         * Uses the v1 profile path; getProviderDeatils and getOpenSlots use v2.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v1/providers/{provider_id}/profile")
        Call<ProviderDetailsModel> getProviderDetails(@Header("Authorization") String authorization,
                                                      @Path("provider_id") int providerId);

        /**
         * Same GET as getDefaultCreditCard; only the model that the JSON is parsed into differs.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v1/patients/{patient_id}/credit_card")
        Call<CreditcardDataExample> callApiForCard(@Header("Authorization") String authorization,
                                                   @Path("patient_id") int patientID);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v1/patients/{patient_id}/credit_card")
        Call<DefaultCreditCardModel> getDefaultCreditCard(@Header("Authorization") String authorization, @Path("patient_id") int patientId);

        /**
         * A raw Gson JsonObject body is written out as it is, so the caller builds the field names
         * by hand.
         */
        @Headers("Content-Type: application/json")
        @POST("v1/patients/{patient_id}/medical_conditions")
        Call<MyMedicalConditionModel> addMedicalConditions(@Header("Authorization") String authorization,
                                                           @Path("patient_id") int patientID,
                                                           @Body JsonObject jsonObject);

        @Headers("Content-Type: application/json")
        @POST("v2/patients/{patient_id}/surgeries")
        Call<MyProcedureModel> addProcedures(@Header("Authorization") String authorization,
                                             @Path("patient_id") int patientID,
                                             @Body JsonObject jsonObject);

        @Headers("Content-Type: application/json")
        @POST("v2/patients/{patient_id}/allergies")
        Call<MyAllergyModel> addALlergies(@Header("Authorization") String authorization,
                                          @Path("patient_id") int patientID,
                                          @Body JsonObject jsonObject);

        @GET("v2/patients/{patient_id}/surgeries")
        @Headers("Content-Type: application/json-patch+json")
        Call<MyProcedureModel> getProcedures(@Header("Authorization") String authorization, @Path("patient_id") int patientId);

        @GET("v2/surgery_names")
        @Headers("Content-Type: application/json")
        Call<ProcedureSearchResultModel> getProceduresSearchResult(@Header("Authorization") String authorization);

        @Headers("Content-Type: application/json")
        @POST("v1/allergies/search")
        Call<AllergyModel> searchALlergies(@Header("Authorization") String authorization,
                                           @Body JsonObject jsonObject);

        @Headers("Content-Type: application/json-patch+json")
        @GET("v1/patients/{patient_id}/medical_conditions")
        Call<MyHealthConditionModel> gethealthcondition(@Header("Authorization") String auth, @Path("patient_id") int patientId);

        @Headers("Content-Type: application/json-patch+json")
        @GET("v1/patients/{patient_id}/medications")
        Call<MyMedicationModel> getMedication(@Header("Authorization") String auth, @Path("patient_id") int patientId);


        @Headers("Content-Type: application/json")
        @POST("v1/patients/{patient_id}/medical_conditions")
        Call<MyHealthConditionModel> createhealthcondition(@Header("Authorization") String auth, @Path("patient_id") int patientId, @Body JsonObject jsonObject);

        @GET("v2/patients/{patient_id}/surgeries")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        Call<MyProcedureModel> getProcedureList(@Header("Authorization") String authorization, @Path("patient_id") int patientId);

        @DELETE("v1/patients/{patient_id}/evr_primary_care_physician/{id}")
        @Headers("Content-Type: application/json")
        Call<Void> deletePhysician(@Header("Authorization") String authorization, @Path("patient_id") int patientId, @Path("id") int PCPId);

        @GET("v1/patients/{patient_id}/evr_primary_care_physician")
        @Headers("Content-Type: application/json")
        Call<CommonPCPModel> reterivePCPApi(@Header("Authorization") String authorization, @Path("patient_id") int patient);

        /**
         * The full address comes from url: an absolute URL skips the base URL, and a relative one
         * resolves against it. No fixed headers are added, so every header, Authorization
         * included, must be in the map.
         */
        @GET
        Call<Language> getLanguageList(@HeaderMap Map<String, String> headers, @Url String url);

        /**
         * Same endpoint and parameters as getChiefComplaints, parsed into the same model. Retrofit
         * leaves out any query parameter whose argument is null.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v1/clinical_concepts")
        Call<ChiefComplaintsModel> getProviderType(@Header("Authorization") String auth, @Query("search[term]") String term,
                                                   @Query("search[language]") String language, @Query("search[limit]") String limit);


        /**
         * The reply comes back as a raw ResponseBody with no conversion; whoever reads it must
         * also close it.
         */
        @Headers("Content-Type: application/json")
        @PUT("v1/patients/{patient_id}/appointments/{appointment_id}/cancel")
        Call<ResponseBody> cancelAppointment(@Header("Authorization") String authorization,
                                            @Path("patient_id") int patient, @Path("appointment_id") int appointmentId);

        @GET("v1/patients/{patient_id}/allergies")
        @Headers("Content-Type: application/json-patch+json")
        Call<AllergyModel> getALlergies(@Header("Authorization") String auth, @Path("patient_id") int patientId);


        @Headers("Content-Type: application/json")
        @POST("v1/patients/{patient_id}/pharmacies/search")
        Call<PharmacySearchModel> getPharmacySearchList(@Header("Authorization") String authorization,
                                                        @Path("patient_id") int patientId,
                                                        @Body JsonObject jsonObject);

        @Headers("Content-Type: application/json")
        @POST("v2/medications/search")
        Call<MedicationSearchModel> searchMedications(@Header("Authorization") String auth, @Body JsonObject jsonObject);


        @Headers("Content-Type: application/json")
        @PUT("v1/patients/{patient_id}/evr_primary_care_physician_questions")
        Call<PcpQuestionRequestModel> getSurveyQuestion(@Header("Authorization") String authorization, @Path("patient_id") int patientId, @Body JsonObject jsonObject);

        /**
         * Returns the raw body unconverted; the allergy to act on is chosen by the two path ids.
         */
        @Headers("Content-Type: application/json")
        @POST("v1/patients/{patient_id}/allergies/{allergy_id}")
        Call<ResponseBody> deleteALlergies(@Header("Authorization") String professionalAuth, @Path("patient_id") int patientId, @Path("allergy_id") int allegryId);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @POST("v2/patients/{patient_id}/medications")
        Call<AddMedicationModel> addMedicationList(@Header("Authorization") String authorization,
                                                   @Path("patient_id") int patientID,
                                                   @Body JsonObject jsonObject);

        @Headers("Content-Type: application/json")
        @POST("v1/patients/{patient_id}/medications/{medication_id}")
        Call<ResponseBody> deleteMedications(@Header("Authorization") String professionalAuth, @Path("patient_id") int patientId, @Path("medication_id") int medId);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @POST("v2/patients/{patient_id}/credit_card")
        Call<DefaultCreditCardModel> createCreditCard(@Header("Authorization") String auth, @Path("patient_id") int patientId, @Body AddDebitRequestModel jsonObject);

        /**
         * Retrofit matches path and body parameters by annotation, not by position, so the id can
         * follow the body.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @PUT("v1/patients/{patient_id}/evr_primary_care_physician/{id}")
        Call<CommonPCPModel> addorUpdatePCPApi(@Header("Authorization") String authorization, @Path("patient_id") int patientId, @Body JsonObject jsonObject, @Path("id") int PCpId);


        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @POST("v1/patients/{patient_id}/evr_primary_care_physician")
        Call<CommonPCPModel> addpcp(@Header("Authorization") String authorization, @Path("patient_id") int patientId, @Body JsonObject jsonObject);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v1/clinical_concepts")
        Call<ChiefComplaintsModel> getChiefComplaints(@Header("Authorization") String auth, @Query("search[term]") String term,
                                                      @Query("search[language]") String language, @Query("search[limit]") String limit);

        /**
         * Same upcoming-appointments GET as callWaitingRoom, parsed into Appointments rather than
         * WaitingRoomModel.
         */
        @Headers("Content-Type: application/json")
        @GET("v2/patients/{patient_id}/appointments/upcoming")
        Call<Appointments> getUpcomingAppointments(@Header("Authorization") String auth, @Path("patient_id") int patient);

        @Headers("Content-Type: application/json")
        @POST("v1/clinical_concepts")
        Call<ClinicalConceptsSearchModel> searchClinicalConcepts(@Header("Authorization") String auth, @Body JsonObject jsonObject);

        /**
         * Same path as getProviderDeatils plus three filters. Any of date, provider type or state
         * that is null is dropped from the query string.
         */
        @GET("v2/providers/{provider_id}/profile")
        @Headers("Content-Type: application/json")
        Call<ProviderDetailsModel> getOpenSlots(@Header("Authorization") String authorization,
                                                @Path("provider_id") int providerId,
                                                @Query("specific_date") String date,
                                                @Query("provider_type") String providerType,
                                                @Query("state") String state);

        /**
         * The reply must be a top-level JSON array; Gson parses each element into a
         * SelectPharmacyModel.
         */
        @POST("v1/patients/{patient_id}/pharmacies/search")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        Call<List<SelectPharmacyModel>> callSearchPahrmacy(@Header("Authorization") String authorization, @Path("patient_id") int patientId, @Body JsonObject jsonObject);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v2/patients/{patient_id}/appointments/upcoming")
        Call<WaitingRoomModel> callWaitingRoom(@Header("Authorization") String auth, @Path("patient_id") int patientId);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("v1/patients/{patient_id}/medications")
        Call<MyMedicationModel> getMedicationList(@Header("Authorization") String authorization, @Path("patient_id") int patientID);

        @GET("v1/patients/{patient_id}/allergies")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        Call<MyAllergiesModel> getMyAllergies(@Header("Authorization") String authorization,
                                              @Path("patient_id") int patientId);

        @GET("v1/patients/{patient_id}/medical_conditions")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        Call<MyMedicalConditionModel> getMedicalConditionsList(@Header("Authorization") String authorization,
                                                               @Path("patient_id") int patientId);

        /**
         * limit is an int here, and Retrofit turns it into its decimal string in the query.
         */
        @Headers("Content-Type: application/json")
        @GET("v1/clinical_concepts")
        Call<PreConditionModel> getPreCondition(@Header("Authorization") String auth, @Query("search[term]") String term,
                                                @Query("search[limit]") int limit);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @POST("v2/patients/{patient_id}/appointments")
        Call<AppointmentModel> addReviewandBook(@Header("Authorization") String authorization,
                                                @Path("patient_id") int patientID,
                                                @Body JsonObject jsonObject);

        @Headers("Content-Type: application/json")
        @POST("v1/patients/{patient_id}/providers/search")
        Call<ProviderSearch> getProvierFilterResults(@Header("Authorization") String auth, @Path("patient_id") int patientId, @Body JsonObject jsonObject);

        /**
         * The v2 search sends paging as per_page and page query values next to the JSON filter
         * body.
         */
        @Headers("Content-Type: application/json")
        @POST("v2/patients/{patient_id}/providers/search")
        Call<ProviderSearch> getProvierFilter(@Header("Authorization") String auth, @Path("patient_id") int patientId, @Body JsonObject jsonObject, @Query("per_page") String percount, @Query("page") String pageCount);

        @GET("v2/providers/{provider_id}/profile")
        @Headers("Content-Type: application/json")
        Call<ProviderDetailsModel> getProviderDeatils(@Header("Authorization") String authorization,
                                                      @Path("provider_id") int providerId);

        /**
         * The patient id travels as a query parameter here, not in the path.
         */
        @GET("v2/payments/costs/check")
        @Headers("Content-Type: application/json")
        Call<PaymentInfoModel> getPaymentdetails(@Header("Authorization") String authorization,
                                                 @Query("patient_id") int patientId, @Query("provider_type_id") int provResponseId);

        /**
         * Has no Authorization header. The base URL still comes from MDLiveResponse, so that value
         * must be set before this call can be built.
         */
        @POST("v2/sso_auth/auth_token")
        @Headers("Content-Type: application/json")
        Call<MDLiveResponse> getSSOToken(@Body MDLiveSSO mdliveSSO);

        @Headers("Content-Type: application/json")
        @GET("v1/support/alternate_visit_options")
        Call<MdliveNotAvailable> notPCPCall(@Header("Authorization") String auth);

        /**
         * Same kind of pharmacy search as callSearchPahrmacy, but against v2 and parsed into a
         * list of PharmacySearch.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @POST("v2/patients/{patient_id}/pharmacies/search")
        Call<List<PharmacySearch>> searchPharmacy(@Header("Authorization") String authorization, @Path("patient_id") int patientID, @Body JsonObject jsonObject);

        @Headers("Content-Type: application/json")
        @GET("v2/patients/{patient_id}/health_conditions")
        Call<HistoryListResponse> getMedicalHistoryList(@Header("Authorization") String auth, @Path("patient_id") int patientID);

        /**
         * Posts the updated history and returns the raw ResponseBody, which the caller must read
         * or close.
         */
        @Headers("Content-Type: application/json")
        @POST("v2/patients/{patient_id}/health_history")
        Call<ResponseBody> getMedicalHistoryUpdate(@Header("Authorization") String auth,@Path("patient_id") int patientID,@Body HistoryUpdateModel historyUpdateModel);

    }
}
