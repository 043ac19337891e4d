/*
 * Wraps endpoints of the API client, one method each, covering medical history, medications,
 * allergies, procedures, providers, pharmacies, cards and appointments. Each method builds its
 * call through getApiClient() from the base class and enqueues it with a CustomBaseListener. The
 * listener gets the callback, the Context and a tag string. Retrofit's enqueue runs the request
 * asynchronously, so every method returns at once and results reach the caller only through that
 * callback. No per-request state is kept; the only shared state is the lazily created singleton.
 * Some methods prefix the token with BEARER and others forward it unchanged, so the form of token
 * a caller passes depends on the method.
 */
package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.google.gson.JsonObject;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.AddDebitRequestModel;
import com.galveto.android.optima.models.DocExample;
import com.galveto.android.optima.models.Patients;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSO;
import com.galveto.android.optima.models.virtualvisit.BehavioralHealthData;
import com.galveto.android.optima.models.virtualvisit.HistoryUpdateModel;
import com.galveto.android.optima.services.BaseMDLiveService;
import com.galveto.android.optima.viewmodel.BehavioralHealthViewModel;
import com.galveto.android.optima.viewmodel.MDLiveNotViewModel;
import com.galveto.android.optima.viewmodel.PCPViewModel;
import com.galveto.android.optima.viewmodel.ReviewBookAddViewModel;
import com.galveto.android.optima.viewmodel.UpcomingViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.AllergiesViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.MyMedicationViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.MyProcedureViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.ReviewBookViewModel;

import retrofit2.Retrofit;

public class MDLiveService extends BaseMDLiveService {
    /**
     * Single shared instance, created by getInstance() on first use and returned to every later
     * caller.
     */
    private static MDLiveService sAccountService;

    /**
     * These public strings are not read anywhere in this class; callers may pass them in as the
     * tag argument of the methods below.
     */
    public static final String CHIEF_COMPLAINTS = "chief_complaints";
    /**
     * Joined to the raw token by the methods that prefix it. For token "abc" they send "Bearer
     * abc"; the trailing space is what separates the scheme from the token.
     */
    private static final String BEARER = "Bearer ";
    public static final String MYMEDICATINS = "myMedications";
    public static final String PROVIDER_SEARCH = "providerssearch";
    /**
     * Holds the same string as MYMEDICATINS, so code comparing a tag against either constant
     * cannot tell the two apart.
     */
    public static final String MY_ADD_MEDICATINS = "myMedications";
    public static final String MY_SEARCH_MEDICATINS = "mysearchMedications";
    public static final String WAITING_ROOM = "waitingRoom";

    /**
     * Private, so getInstance() is the only way to obtain an instance of this class.
     */
    private MDLiveService() {

    }

    /**
     * Creates the instance on the first call only; every later call returns that same object.
     */
    public static MDLiveService getInstance() {
        if (sAccountService == null) {
            sAccountService = new MDLiveService();
        }
        return sAccountService;
    }
    /**
     * Exposes the Retrofit instance held by the base class, so callers can reach it directly
     * rather than only through these wrappers.
     */
    public Retrofit getsRetrofit() {
        return getRetrofitInstance();
    }


    /**
     * The client call takes the token first, then zip code, patient id and doc id, an order that
     * differs from this method's parameters. The listener is built with false, where most methods
     * here pass true.
     */
    public void getChiefComplaints(String zip_code, String patient_id,String doc_id, ServiceCallBack serviceCallBack, Context context, String authToken, String TAG) {
        getApiClient().getChiefComplaints(authToken,zip_code,patient_id,doc_id)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, TAG, false));
    }


    /**
     * Sends no token: reqModel and the int named dashboardViewModel go straight to
     * getProviderDetails. It uses the three-argument listener constructor, with no boolean flag.
     */
    public void getProviderDetailsAPI(String reqModel, int dashboardViewModel, ServiceCallBack serviceCallBack, Context context, String tag) {
        getApiClient().getProviderDetails(reqModel, dashboardViewModel)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, tag));
    }

    /**
     * The token is forwarded unchanged, without BEARER, so the caller must supply it in whatever
     * form this endpoint needs.
     */
    public void getMyMedicalConditionListAPI(String auth_token, int userId, ServiceCallBack serviceCallBack, Context context, String tag) {
        getApiClient().getMedicalConditionsList(auth_token, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, tag, true));
    }

    public void addMedicalCondition(String auth_token, int userId, ServiceCallBack serviceCallBack, Context context, String tag, JsonObject postParams) {
        getApiClient().addMedicalConditions(auth_token, userId, postParams)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, tag, true));
    }

    /**
     * Unlike the list calls around it, this prefixes the token with BEARER, so callers pass the
     * bare token here.
     */
    public void searchClinicalConcepts(String auth_token, ServiceCallBack serviceCallBack, Context context, String tag, JsonObject postParams) {
        getApiClient().searchClinicalConcepts(BEARER + auth_token, postParams)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, tag, true));
    }

    public void getMedicationListAPI(String auth_token, int userId, ServiceCallBack serviceCallBack, Context context, String tag) {
        getApiClient().getMedicationList(auth_token, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, tag, true));
    }

    public void getProcedureListAPI(String auth_token, int userId, ServiceCallBack serviceCallBack, Context context, String tag) {
        getApiClient().getProcedureList(auth_token, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, tag, true));
    }

    /**
     * Two overloads share this name, and both call addMedicationList. This one takes the
     * ServiceCallBack before the Context; the other takes the Context first and a
     * MyMedicationViewModel, so the argument types and order decide which one runs.
     */
    public void addMedicationAPICall(String auth_token, int userId, ServiceCallBack serviceCallBack, Context context, String tag, JsonObject postParams) {
        getApiClient().addMedicationList(auth_token, userId, postParams)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, tag, true));
    }

    public void getMedicationAPICall(Context context, ServiceCallBack serviceCallBackListener, String authToken, String TAG, int id) {
        getApiClient().getMedication(authToken, id)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    /**
     * nHSCustomerId is the only id sent, and the token goes through unchanged.
     */
    public void gethealthcondition(Context context, ServiceCallBack serviceCallBackListener, String authToken, int nHSCustomerId, String TAG) {
        getApiClient().gethealthcondition(authToken, nHSCustomerId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    /**
     * Posts postParams to createhealthcondition for the given id, using the three-argument
     * listener with no boolean flag.
     */
    public void getcreatehealthcondition(Context context, ServiceCallBack serviceCallBackListener, String authToken, int id, JsonObject postParams, String TAG) {
        getApiClient().createhealthcondition(authToken, id, postParams)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG));
    }

    public void addAllergyAPICall(Context context, ServiceCallBack serviceCallBackListener, String authToken, String TAG, int userId, JsonObject postParams) {
        getApiClient().addALlergies(authToken, userId, postParams)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    public void searchAllergyAPICall(Context context, ServiceCallBack serviceCallBackListener, String authToken, String TAG, JsonObject params) {
        getApiClient().searchALlergies(authToken, params)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    /**
     * Prefixes the token with BEARER before sending, as getHistoryUpdate does.
     */
    public void getHistoryDetailList(Context context, ServiceCallBack serviceCallBackListener, String authToken, int userId, String TAG) {
        getApiClient().getMedicalHistoryList(BEARER + authToken, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    /**
     * Sends the typed HistoryUpdateModel as the body rather than a JsonObject, with BEARER joined
     * to the token.
     */
    public void getHistoryUpdate(Context context, ServiceCallBack serviceCallBackListener, String authToken, HistoryUpdateModel param, int userId, String TAG) {
        getApiClient().getMedicalHistoryUpdate(BEARER + authToken, userId, param)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    /**
     * Takes no auth token: the MDLiveSSO model is the whole request, so this method needs no token
     * from the caller.
     */
    public void getMDSSOToken(Context context, ServiceCallBack serviceCallBackListener, MDLiveSSO tokenModel, String TAG) {
        getApiClient().getSSOToken(tokenModel)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG));
    }

    /**
     * Same endpoint and arguments as the other addMedicationAPICall, but the callback must be a
     * MyMedicationViewModel.
     */
    public void addMedicationAPICall(Context context, MyMedicationViewModel serviceCallBackListener, String authToken, int userId, JsonObject params, String TAG) {
        getApiClient().addMedicationList(authToken, userId, params)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    public void searchMedicationAPICall(Context context, ServiceCallBack serviceCallBackListener, String authToken, JsonObject params, String TAG) {
        getApiClient().searchMedications(authToken, params)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    /**
     * Calls getMyAllergies, which is separate from getALlergies used by getAllergyAPICall. The
     * callback here must be an AllergiesViewModel.
     */
    public void getMyAllergiesDetails(Context context, AllergiesViewModel serviceCallBackListener, String authToken, int userId, String TAG) {
        getApiClient().getMyAllergies(authToken, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    public void getAllergyAPICall(Context context, ServiceCallBack serviceCallBackListener, String authToken, String TAG, int userId) {
        getApiClient().getALlergies(authToken, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    public void addProcedureAPICall(Context context, MyProcedureViewModel serviceCallBackListener, String authToken, String TAG, Integer id, JsonObject params) {
        getApiClient().addProcedures(authToken, id, params)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    /**
     * The only request value is the token, with BEARER joined to it.
     */
    public void getProcedureSearchResults(Context context, ServiceCallBack serviceCallBackListener, String authToken, String TAG) {
        getApiClient().getProceduresSearchResult(BEARER + authToken)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    /**
     * The id is a String while referralId is an int; both follow the BEARER-prefixed token. Like
     * getChiefComplaints, this passes false to the listener.
     */
    public void getPreConditionSearch(Context context, ServiceCallBack serviceCallBackListener, String authToken, String id, int referralId, String TAG) {
        getApiClient().getPreCondition(BEARER + authToken, id, referralId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, false));
    }

    public void getProcedureAPICall(Context context, ServiceCallBack serviceCallBackListener, String authToken, String TAG, int userId) {
        getApiClient().getProcedures(authToken, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, TAG, true));
    }

    /**
     * The parameter PROVIDER_SEARCH shadows the class constant of the same name, so the listener
     * gets whatever string the caller passes. TAG is sent to the endpoint as the last request
     * argument rather than given to the listener.
     */
    public void getProviderFilter(Context context, ServiceCallBack serviceCallBackListener, String authToken, int userId, String PROVIDER_SEARCH, JsonObject search, String TAG) {
        getApiClient().getProvierFilter(authToken, userId, search, "5", TAG)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, PROVIDER_SEARCH, true));
    }

    /**
     * Shadows PROVIDER_SEARCH the same way as getProviderFilter. Here only the token, userId and
     * the search body are sent.
     */
    public void getProviderFilterResults(Context context, ServiceCallBack serviceCallBackListener, String authToken, int userId, String PROVIDER_SEARCH, JsonObject search) {
        getApiClient().getProvierFilterResults(authToken, userId, search)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, PROVIDER_SEARCH, true));
    }

    /**
     * PHARMACY_SEARCH is a parameter, not a constant of this class, and its value becomes the
     * listener's tag. The two card methods below reuse the same parameter name.
     */
    public void getPharmacySearchAPI(String auth_token, Context context, ServiceCallBack serviceCallBack, int userId, String PHARMACY_SEARCH, JsonObject setQuery) {
        getApiClient().getPharmacySearchList(auth_token, userId, setQuery)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, PHARMACY_SEARCH, true));
    }

    public void getDefaultCreditCardAPI(String auth_token, Context context, ServiceCallBack serviceCallBack, int userId, String PHARMACY_SEARCH) {
        getApiClient().getDefaultCreditCard(auth_token, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, PHARMACY_SEARCH, true));
    }

    /**
     * Sends the AddDebitRequestModel as the body. The tag again comes from the caller through the
     * PHARMACY_SEARCH parameter.
     */
    public void createCreditCardAPI(String auth_token, Context context, ServiceCallBack serviceCallBack, int userId, String PHARMACY_SEARCH, AddDebitRequestModel cardModel) {
        getApiClient().createCreditCard(auth_token, userId, cardModel)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, PHARMACY_SEARCH, true));
    }

    public void getProviderDeatils(Context context, ServiceCallBack serviceCallBack, String auth_token, int userId, String providerId) {
        getApiClient().getProviderDeatils(BEARER + auth_token, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, providerId, true));
    }

    /**
     * providerId, id and visit_type go to getOpenSlots after userId, with the token prefixed by
     * BEARER.
     */
    public void getOpenSlots(Context context, ServiceCallBack serviceCallBack, String auth_token, int userId, String providerId, String id, String visit_type, String startDate) {
        getApiClient().getOpenSlots(BEARER + auth_token, userId, providerId, id, visit_type)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, startDate, true));
    }

    /**
     * Calls searchPharmacy, an endpoint separate from the getPharmacySearchList used by
     * getPharmacySearchAPI, with the same argument shape.
     */
    public void searchPharmacyAPI(String auth_token, Context context, ServiceCallBack serviceCallBack, int userId, String PHARMACY_SEARCH, JsonObject setQuery) {
        getApiClient().searchPharmacy(auth_token, userId, setQuery)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, PHARMACY_SEARCH, true));
    }

    /**
     * Takes only the token and userId. The callback must be a ReviewBookViewModel, which
     * reviewBookPatchAPI also requires.
     */
    public void reviewBookAPI(String auth_token, int userId, ReviewBookViewModel serviceCallBack, Context context, String TAG) {
        getApiClient().reviewandBook(auth_token, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, TAG, true));
    }

    /**
     * Posts requestBody through addReviewandBook; the callback type here is ReviewBookAddViewModel
     * rather than ReviewBookViewModel.
     */
    public void addreviewBookAPI(String auth_token, int userId, ReviewBookAddViewModel serviceCallBack, Context context, String TAG, JsonObject requestBody) {
        getApiClient().addReviewandBook(auth_token, userId, requestBody)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, TAG, true));
    }

    /**
     * Sends a Patients model as the body of reviewandBookPatch.
     */
    public void reviewBookPatchAPI(String auth_token, int userId, ReviewBookViewModel serviceCallBack, Context context, String TAG, Patients requestRefill) {
        getApiClient().reviewandBookPatch(auth_token, userId, requestRefill)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, TAG, true));
    }

    /**
     * modelClassname is forwarded unchanged as the listener's fourth argument, so the caller sets
     * that flag instead of it being fixed to true.
     */
    public void getUpcomingAppointmentAPI(String auth_token, UpcomingViewModel serviceCallBack, Context context, String TAG, int userId, boolean modelClassname) {
        getApiClient().upcomingAppointmentList(auth_token, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, TAG, modelClassname));
    }

    public void getBehavioralHealthAPI(String auth_token, BehavioralHealthViewModel serviceCallBack, Context context, String TAG, int userId, boolean modelClassName) {
        getApiClient().getBehavioralHealth(auth_token, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, TAG, modelClassName));
    }

    /**
     * Forwards modelClassName to the listener like getBehavioralHealthAPI does, and sends
     * BehavioralHealthData as the body.
     */
    public void postBehavioralHealthAPI(String auth_token, BehavioralHealthViewModel serviceCallBack, Context context, String TAG, int userId, boolean modelClassName, BehavioralHealthData data) {
        getApiClient().postBehavioralHealth(auth_token, userId, data)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, TAG, modelClassName));
    }

    /**
     * The int txnNo is the value sent to the endpoint; the String txn_no is used only as the
     * listener tag.
     */
    public void getPaymentdetail(Context context, ServiceCallBack serviceCallBack, String auth_token, int userId, int txnNo, String txn_no) {
        getApiClient().getPaymentdetails(auth_token, userId, txnNo)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, txn_no, true));
    }

    /**
     * Separate from getUpcomingAppointmentAPI: this calls getUpcomingAppointments and accepts any
     * ServiceCallBack. mdLiveUpcomingAppointments supplies the tag.
     */
    public void getUpcomingAppointments(Context context, ServiceCallBack serviceCallBack, String authToken, int nHSCustomerId, String mdLiveUpcomingAppointments) {
        getApiClient().getUpcomingAppointments(authToken, nHSCustomerId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, mdLiveUpcomingAppointments, true));
    }

    /**
     * appid selects the appointment to cancel. The cancel string is the listener tag, and the
     * three-argument listener is used.
     */
    public void cancelAppointments(Context context, ServiceCallBack serviceCallBack, String authToken, int nHSCustomerId, int appid, String cancel) {
        getApiClient().cancelAppointment(authToken, nHSCustomerId, appid)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, cancel));
    }

    /**
     * Sends the DocExample model as the body, keyed by nHSCustomerId.
     */
    public void getDocumentiD(Context context, ServiceCallBack serviceCallBack, String authToken, int nHSCustomerId, String mdLiveDoucmentId, DocExample docExample) {
        getApiClient().getDocumentId(authToken, nHSCustomerId, docExample)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, mdLiveDoucmentId, true));
    }

    /**
     * Keys the pharmacy search by confirmationId rather than a user id, and uses the
     * three-argument listener.
     */
    public void callSearchPharmacyApi(String auth_token, int confirmationId, ServiceCallBack serviceCallBackListerner, Context context, String tag, JsonObject object) {
        getApiClient().callSearchPahrmacy(auth_token, confirmationId, object)
                .enqueue(new CustomBaseListener<>(serviceCallBackListerner, context, tag));
    }

    /**
     * The client call takes the JsonObject body before pcpId, the reverse of nothing else here, so
     * keep that order if either signature changes.
     */
    public void addorUpdatePCPApi(String authToken, int userId, PCPViewModel serviceCallBackListener, Context context, String tag, JsonObject model, int pcpId) {
        getApiClient().addorUpdatePCPApi(authToken, userId, model, pcpId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, tag, true));
    }

    public void reterivePCPApi(String authToken, int userId, PCPViewModel serviceCallBackListener, Context context, String tag) {
        getApiClient().reterivePCPApi(authToken, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, tag, true));
    }

    /**
     * Sends only the token; the callback must be an MDLiveNotViewModel.
     */
    public void notPCPCall(String authToken, MDLiveNotViewModel serviceCallBackListerner, Context context, String tag) {
        getApiClient().notPCPCall(authToken)
                .enqueue(new CustomBaseListener<>(serviceCallBackListerner, context, tag, true));
    }

    /**
     * Posts postParams for the given id to getSurveyQuestion, forwarding the token unchanged.
     */
    public void getSurveyQuestion(Context context, ServiceCallBack serviceCallBackListener, String auth, int id, JsonObject postParams, String tag) {
        getApiClient().getSurveyQuestion(auth, id, postParams)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, tag, true));
    }

    /**
     * Callers can pass WAITING_ROOM as the tag.
     */
    public void getWaitingRoom(Context context, ServiceCallBack serviceCallBackListener, String auth, int userId, String tag) {
        getApiClient().callWaitingRoom(auth, userId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, tag, true));
    }

    /**
     * Calls callApiForCard, which is separate from the getDefaultCreditCard endpoint used by
     * getDefaultCreditCardAPI.
     */
    public void getCreditCard(Context context, ServiceCallBack serviceCallBackListener, String auth, String tag, int nhsCustomerId) {
        getApiClient().callApiForCard(auth, nhsCustomerId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, tag, true));
    }

    /**
     * Sends pcpId alongside userId to deletePhysician.
     */
    public void deletePcp(String authToken, int userId, ServiceCallBack serviceCallBackListener, Context context, String tag, int pcpId) {
        getApiClient().deletePhysician(authToken, userId, pcpId)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, tag, true));
    }

    /**
     * Unlike addorUpdatePCPApi, sends no pcpId, only the userId and the body.
     */
    public void addPcp(String authToken, int userId, ServiceCallBack serviceCallBackListener, Context context, String tag, JsonObject model) {
        getApiClient().addpcp(authToken, userId, model)
                .enqueue(new CustomBaseListener<>(serviceCallBackListener, context, tag, true));
    }
}
