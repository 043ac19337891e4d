/*
 * Lists, adds and searches medical conditions through MDLiveService and reports to one
 * MedicalConditionsViewModelListener. It reads the token and user id from the "ssoauth" and
 * "ssouserid" preferences. Every request is sent directly, with no check of
 * Constants.API_CALL_FLAG and no mock path. onSuccess turns each HTTP status into either a parsed
 * model or a localized error string, and the request tag decides which model a 200 body is cast
 * to.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.ClinicalConceptsSearchModel;
import com.galveto.android.optima.models.virtualvisit.MyMedicalConditionModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.PrefUtils;

import java.util.List;

import retrofit2.Response;

public class MyMedicalConditionViewModel implements ServiceCallBack {
    Context mContext;
    MedicalConditionsViewModelListener listener;

    public MyMedicalConditionViewModel(Context mContext, MedicalConditionsViewModelListener medicalConditionsViewModelListener) {
        this.mContext = mContext;
        this.listener = medicalConditionsViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String tag) {
        // All three requests share this status handling. A 200 body of the concept search goes to
        // the search callback, and the other two are cast to MyMedicalConditionModel.
        if (response != null) {
            if (response.code() == 200 && "searchMedicalConditions".equals(tag)) {
                listener.searchMedicalConditionsSuccessResponse(((ClinicalConceptsSearchModel) response.body()).getClinicalConcepts());
            } else if (response.code() == 200) {
                MyMedicalConditionModel myMedicalConditionModel = (MyMedicalConditionModel) response.body();
                listener.medicalConditionsSuccessResponse(myMedicalConditionModel);
            } else if (response.code() == 204) {
                // 204 counts as a failure because there is no body to deliver. Each failure status
                // maps to its own string resource.
                listener.medicalConditionsFailureResponse(mContext.getResources().getString(R.string.no_body));
            } else if (response.code() == 400) {
                listener.medicalConditionsFailureResponse(mContext.getResources().getString(R.string.missing));
            } else if (response.code() == 401) {
                listener.medicalConditionsFailureResponse(mContext.getResources().getString(R.string.not_auth));
            } else if (response.code() == 404) {
                listener.medicalConditionsFailureResponse(mContext.getResources().getString(R.string.resource_not));
            } else if (response.code() == 409) {
                listener.medicalConditionsFailureResponse(mContext.getResources().getString(R.string.conflict_server));
            } else if (response.code() == 422) {
                listener.medicalConditionsFailureResponse(mContext.getResources().getString(R.string.unprocessable));
            } else {
                // Any other status, such as 500, only shows a short toast. The listener is not
                // told, so a screen waiting on it gets no callback.
                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(String error) {
        // The error string is forwarded unchanged, with no null check.
        listener.medicalConditionsFailureResponse(error);
    }


    public void callMyMedicalConditionAPI() {
        // The int cast needs "ssouserid" stored as an Integer, and the token is turned into a
        // String with String.valueOf.
        MDLiveService.getInstance().getMyMedicalConditionListAPI(String.valueOf(PrefUtils.getFromPrefs(mContext, "ssoauth", "")), (int) PrefUtils.getFromPrefs(mContext, "ssouserid", 0), this, mContext, "getMedicalConditions");
    }

    /**
     * Takes no arguments. The body is built from the constant values below, wrapped as
     * {"medical_condition": {...}}, and a 200 reply is delivered as a MyMedicalConditionModel.
     */
    public void addMedicalConditionsAPI() {
        JsonObject jsonObject = new JsonObject();
        JsonObject medicalConditions = new JsonObject();
        medicalConditions.addProperty("condition", "Throat Pain");
        medicalConditions.addProperty("source", "Self Reported");
        medicalConditions.addProperty("concept_id", "64");
        medicalConditions.addProperty("snomed", "267102003");
        medicalConditions.addProperty("icd10", "R07.0");

        jsonObject.add("medical_condition", medicalConditions);


        MDLiveService.getInstance().addMedicalCondition(String.valueOf(PrefUtils.getFromPrefs(mContext, "ssoauth", "")), (int) PrefUtils.getFromPrefs(mContext, "ssouserid", 0), this, mContext, "addMedicalConditions", jsonObject);
    }

    public void searchClinicalConceptsAPI(String searchTerm) {
        JsonObject jsonObject = new JsonObject();
        JsonObject searchObject = new JsonObject();

        searchObject.addProperty("term", searchTerm);
        // The limit is added as the JSON string "3", not a number, unlike the medication searches,
        // which send 10 as a number.
        searchObject.addProperty("limit", "3");

        jsonObject.add("search", searchObject);


        // A 200 reply under this tag goes to searchMedicalConditionsSuccessResponse as the list of
        // clinical concepts inside ClinicalConceptsSearchModel.
        MDLiveService.getInstance().searchClinicalConcepts(String.valueOf(PrefUtils.getFromPrefs(mContext, "ssoauth", "")), this, mContext, "searchMedicalConditions", jsonObject);
    }

    /**
     * One listener serves all three requests. medicalConditionsSuccessResponse receives both the
     * list result and the add result.
     */
    public interface MedicalConditionsViewModelListener {
        void medicalConditionsSuccessResponse(MyMedicalConditionModel myMedicalConditionModel);

        void searchMedicalConditionsSuccessResponse(List<ClinicalConceptsSearchModel.ClinicalConcept> clinicalConcepts);

        void medicalConditionsFailureResponse(String error);
    }
}
