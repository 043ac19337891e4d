/*
 * Requests the primary-care survey questions through MDLiveService with itself as the callback.
 * The PcpQuestionRequestModel reply or the error text is then passed to SurveyQuestionsView. Each
 * call sends the same fixed body and reads the stored sso and patient id from PrefUtils at that
 * moment.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlive.PcpQuestionRequestModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class SurveyQuestionsViewModel implements ServiceCallBack {

    Context mContext;
    SurveyQuestionsView listener;

    public interface SurveyQuestionsView{
        void onQuestionSuccess(PcpQuestionRequestModel models);
        void onFailure(String msg);
    }


    public SurveyQuestionsViewModel(Context mContext, SurveyQuestionsView listener){
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response response, String fromAPICall) {
        // The body is cast without checking the response code.
        PcpQuestionRequestModel models = (PcpQuestionRequestModel) response.body();
        listener.onQuestionSuccess(models);
    }

    @Override
    public void onFailure(String error) {
        listener.onFailure(error);
    }


    public void getSurveyQuestion() {

        // Builds {"pcp_questions": [{"name": "primary_care_physician", "value": true}]}, a body
        // that is identical on every call.
        JsonObject jsonBody = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObjectValues = new JsonObject();
        jsonObjectValues.addProperty("name", "primary_care_physician");
        jsonObjectValues.addProperty("value", true);
        jsonArray.add(jsonObjectValues);
        jsonBody.add("pcp_questions", jsonArray);

        // With Constants.API_CALL_FLAG false nothing is requested, and the view gets no callback.
        // The tag "pcp_survey" is not inspected by onSuccess.
        if (Constants.API_CALL_FLAG) {
            MDLiveService.getInstance().getSurveyQuestion(mContext, this, String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")),
                    (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), jsonBody, "pcp_survey");
        }
    }
}
