/*
 * Supplies the list of provider types to ProvidersTypeViewModelListener. callAPIService reads
 * MockJsons/MDLiveProviderTypes.json through Utilities.parseJsonData, parses it with Gson and
 * calls the success callback directly, with no network request. onSuccess and onFailure also
 * forward to the listener when this object is used as a ServiceCallBack.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.ProviderTypesModel;
import com.galveto.android.optima.utilities.Utilities;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public class ProviderTypesViewModel implements ServiceCallBack {

    ProvidersTypeViewModelListener modelListener;
    Context mContext;

    public ProviderTypesViewModel(Context context, ProvidersTypeViewModelListener viewModelListener) {
        this.modelListener = viewModelListener;
        this.mContext = context;
    }

    @Override
    public void onSuccess(Response response, String tag) {
        // The body is passed on whatever the status code, and the cast to a list is unchecked.
        List<ProviderTypesModel> providerTypesModel = (List<ProviderTypesModel>) response.body();
        modelListener.providersTypeSuccessResponse(providerTypesModel);
    }

    @Override
    public void onFailure(String error) {
        modelListener.providersTypeFailureResponse(error);
    }

    public void callAPIService() {

        // The TypeToken keeps the list's element type so that Gson creates ProviderTypesModel
        // instances.
        Type listType = new TypeToken<List<ProviderTypesModel>>(){}.getType();
        String jsonContacts = Utilities.parseJsonData(mContext,"MockJsons/MDLiveProviderTypes.json");
        List<ProviderTypesModel> contacts = new Gson().fromJson(jsonContacts, listType);
        modelListener.providersTypeSuccessResponse(contacts);

    }

    public interface ProvidersTypeViewModelListener {
        void providersTypeSuccessResponse(List<ProviderTypesModel> responseProviderTypes);
        void providersTypeFailureResponse(String message);
    }
}
