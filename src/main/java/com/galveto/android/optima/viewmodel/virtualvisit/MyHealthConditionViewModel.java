/*
 * Fetches and creates the patient's health conditions through MDLiveService and reports to a
 * VirtualCareHealthCondition listener. Each request first turns the listener's progress indicator
 * on. onSuccess or onFailure turns it off before passing on the parsed model or the error. The
 * request tag decides which listener method receives the body. Both requests run only when
 * Constants.API_CALL_FLAG is true; otherwise nothing is sent and the listener is never called.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.JsonObject;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.interfaces.virtualvisits.VirtualCareHealthCondition;
import com.galveto.android.optima.models.virtualvisit.MyHealthConditionModel;
import com.galveto.android.optima.models.virtualvisit.PreConditionModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class MyHealthConditionViewModel implements ServiceCallBack {

    Context mContext;

    VirtualCareHealthCondition listener;

    public MyHealthConditionViewModel(Context context, VirtualCareHealthCondition listener) {
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response response, String tag) {
        if (response != null) {
            // Progress is hidden for any non-null response, even when the tag matches neither case
            // and nothing else is reported.
            listener.showHideProgress(false);

            switch (tag) {
                case "healthconditionlist":
                    // Both cases cast to MyHealthConditionModel. The list goes to
                    // getHealthConditions and the create result goes to getHealthConditionsadd.
                    MyHealthConditionModel MyHealthConditionModel = (MyHealthConditionModel) response.body();
                    listener.getHealthConditions(MyHealthConditionModel);
                    break;

                case "healthconditioncreate":
                    MyHealthConditionModel myHealthConditionModel = (MyHealthConditionModel) response.body();
                    listener.getHealthConditionsadd(myHealthConditionModel);
                    break;
            }

        }
    }

    @Override
    public void onFailure(String error) {
        // A null error is ignored, which leaves the progress indicator showing.
        if (error != null) {
            listener.showHideProgress(false);
            listener.onFailure(error);

        }

    }

    public void callMedicalConditionlist() {

        // Token and patient id come from the "mdlive_sso" and "mdlive_patientId" preferences, with
        // "" and 0 as defaults; the int cast needs an Integer stored.
        String token = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        int patientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);

        if (Constants.API_CALL_FLAG) {
            listener.showHideProgress(true);
            MDLiveService.getInstance().gethealthcondition(mContext, this, token, patientId, "healthconditionlist");
        }

    }

    /**
     * The concept_id, icd10 and snomed codes are those of the concept picked on the search screen.
     * The source is always "Self Reported".
     */
    public void callMedicaioncreate(String condition, PreConditionModel.ClinicalConcept concept)
    {
        String token = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        int patientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);

        if (Constants.API_CALL_FLAG) {

            listener.showHideProgress(true);
            JsonObject jsonObject = new JsonObject();
            JsonObject healthcondObj = new JsonObject();

            healthcondObj.addProperty("condition", condition);
            healthcondObj.addProperty("source", "Self Reported");
            // The concept id is sent as a JSON string, so 64 becomes "64", while icd10 and snomed
            // are sent as the concept returns them.
            healthcondObj.addProperty("concept_id", String.valueOf(concept.getConceptId()));

            healthcondObj.addProperty("icd10", concept.getIcd10());
            healthcondObj.addProperty("snomed", concept.getSnomed());

            // The final body is {"medical_condition": {condition, source, concept_id, icd10,
            // snomed}}, sent under the "healthconditioncreate" tag.
            jsonObject.add("medical_condition", healthcondObj);


            MDLiveService.getInstance().getcreatehealthcondition(mContext, this, token, patientId, jsonObject, "healthconditioncreate");
        }

    }

}
