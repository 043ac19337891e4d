/*
 * Provides the list of Language entries to a LangViewModelListener. The list comes either from a
 * service response or from JSON text at MockJsons/MDLiveLanguage.json, parsed with Gson in
 * callAPIService. The local path reports synchronously, before callAPIService returns.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.Language;
import com.galveto.android.optima.utilities.Utilities;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public class MDLiveLanguageViewModel implements ServiceCallBack {
    LangViewModelListener modelListener;
    Context mContext;

    public MDLiveLanguageViewModel(Context mContext, LangViewModelListener modelListener) {
        this.modelListener = modelListener;
        this.mContext = mContext;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
        // The body is taken as a list of Language, whatever the apiName or status.
        List<Language> appointmentNamesModel = (List<Language>) response.body();
        modelListener.langsSuccessResponse(appointmentNamesModel);
    }

    @Override
    public void onFailure(String error) {
        modelListener.langsFailureResponse(error);
    }

    public void callAPIService() {
        // The TypeToken keeps the element type, so Gson yields Language objects rather than
        // generic maps. If the text is not valid JSON, Gson throws and no callback is made.
        Type type = new TypeToken<List<Language>>() {
        }.getType();
        String apptNamesDataJSON = Utilities.parseJsonData(mContext, "MockJsons/MDLiveLanguage.json");
        List<Language> dataSource = new Gson().fromJson(apptNamesDataJSON, type);
        modelListener.langsSuccessResponse(dataSource);
    }

    public interface LangViewModelListener {
        void langsSuccessResponse(List<Language> langList);

        void langsFailureResponse(String errorMsg);
    }
}
