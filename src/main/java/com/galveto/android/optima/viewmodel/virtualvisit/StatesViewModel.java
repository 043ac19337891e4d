/*
 * Loads the state list from the bundled asset MockJsons/MDLiveStates.json with Gson and hands it
 * to StatesViewModelListener synchronously inside callAPIService. The ServiceCallBack methods
 * forward a response body or an error string to the same listener, with no status check.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.StatesModel;
import com.galveto.android.optima.utilities.Utilities;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public class StatesViewModel implements ServiceCallBack {

    StatesViewModelListener modelListener;
    Context mContext;

    public StatesViewModel(Context context, StatesViewModelListener listener) {
        this.modelListener = listener;
        this.mContext = context;
    }

    @Override
    public void onSuccess(Response response, String fromAPICall) {
        List<StatesModel> statesModels = (List<StatesModel>) response.body();
        modelListener.statesSuccessResponse(statesModels);
    }

    @Override
    public void onFailure(String error) {
        modelListener.statesFailureResponse(error);
    }

    public void callAPIService() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson yields
        // StatesModel objects.
        Type type = new TypeToken<List<StatesModel>>() {
        }.getType();

        String jsonString = Utilities.parseJsonData(mContext, "MockJsons/MDLiveStates.json");
        List<StatesModel> statesModels = new Gson().fromJson(jsonString, type);
        modelListener.statesSuccessResponse(statesModels);
    }

    public interface StatesViewModelListener {

        void statesSuccessResponse(List<StatesModel> MDModel);

        void statesFailureResponse(String error);
    }
}
