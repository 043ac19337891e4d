/*
 * Supplies a list of AppointmentNamesModel to a listener. The list comes either from a service
 * response in onSuccess or from JSON text read and parsed locally in callAPIService.
 * callAPIService makes no network request and reports on the calling thread before it returns.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.AppointmentNamesModel;
import com.galveto.android.optima.utilities.Utilities;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public class AppointmentNamesViewModel implements ServiceCallBack {
    AppointmentNamesViewModelListener modelListener;
    Context mContext;

    public AppointmentNamesViewModel(Context mContext, AppointmentNamesViewModelListener modelListener) {
        this.modelListener = modelListener;
        this.mContext = mContext;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
        // The body is expected to already be a List of AppointmentNamesModel; the cast is not
        // checked element by element.
        List<AppointmentNamesModel> appointmentNamesModel = (List<AppointmentNamesModel>) response.body();
        modelListener.appointmentsNameSuccessResponse(appointmentNamesModel);
    }

    @Override
    public void onFailure(String error) {
        modelListener.appointmentsNameFailureResponse(error);
    }

    public void callAPIService() {
        // The anonymous TypeToken subclass keeps the full generic type
        // List<AppointmentNamesModel>, so Gson builds model objects rather than plain maps.
        Type type = new TypeToken<List<AppointmentNamesModel>>() {
        }.getType();
        String apptNamesDataJSON = Utilities.parseJsonData(mContext, "MockJsons/appointment_names.json");
        List<AppointmentNamesModel> dataSource = new Gson().fromJson(apptNamesDataJSON, type);
        modelListener.appointmentsNameSuccessResponse(dataSource);
    }

    public interface AppointmentNamesViewModelListener {
        void appointmentsNameSuccessResponse(List<AppointmentNamesModel> appointmentsNamesList);

        void appointmentsNameFailureResponse(String errorMsg);
    }
}
