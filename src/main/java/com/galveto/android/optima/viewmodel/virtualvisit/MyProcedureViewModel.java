/*
 * Lists, adds and searches surgical procedures for the virtual visit screens. It uses
 * MDLiveService, or bundled mock JSON when Constants.API_CALL_FLAG is false. The session JWT comes
 * from the MDLiveResponse singleton rather than from preferences, so that singleton must be filled
 * in before any request. Each instance is built for either the list-and-add listener or the search
 * listener, and onSuccess routes each tag to the listener that handles that request.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.MyProcedureModel;
import com.galveto.android.optima.models.virtualvisit.ProcedureSearchResultModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class MyProcedureViewModel implements ServiceCallBack {
    /**
     * Set only by the first constructor; "get_procedure" and "add_procedure" results are delivered
     * here.
     */
    MyProcedureViewModelListener modelListener;
    Context mContext;
    /**
     * Set only by the second constructor; "procedure_search" results and failures are delivered
     * here.
     */
    ProcedureSearchListner searchListner;

    public MyProcedureViewModel(Context mContext, MyProcedureViewModelListener modelListener) {
        this.modelListener = modelListener;
        this.mContext = mContext;
    }

    public MyProcedureViewModel(Context mContext, ProcedureSearchListner searchListner) {
        this.searchListner = searchListner;
        this.mContext = mContext;
    }

    @Override
    public void onSuccess(Response response, String tag) {
        if (response != null) {
            switch (tag) {
                case "get_procedure":
                    MyProcedureModel response_procedure = (MyProcedureModel) response.body();
                    modelListener.myProcedureSuccessResponse(response_procedure);
                    break;
                case "add_procedure":
                    // The add reply body is never read; only the fact of success is passed on.
                    modelListener.addProcedureSuccess();
                    break;
                case "procedure_search":
                    ProcedureSearchResultModel searchResultModel = (ProcedureSearchResultModel) response.body();
                    searchListner.procedureSearchSuccess(searchResultModel);

            }

        }
    }

    @Override
    public void onFailure(String error) {

        // Each listener gets the error only if that listener was set and the error is non-null.
        if (modelListener != null) {
            if (error != null) {
                modelListener.myProcedureFailureResponse(error);
            }
        }
        if (searchListner != null) {
            if (error != null) {
                searchListner.procedureSearchFailure(error);
            }

        }


    }

    public void getProcedure() {
        if (Constants.API_CALL_FLAG) {
            // The patient id comes from the "mdlive_patientId" preference, defaulting to 0, and
            // the int cast needs an Integer stored.
            MDLiveService.getInstance().getProcedureAPICall(mContext, this, MDLiveResponse.getInstance().getJwt(), "get_procedure", (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0));
        } else {
            // Mock path: the asset is parsed with Gson and given straight to the listener, with no
            // ServiceCallBack involved.
            String contents = Utilities.parseJsonData(mContext, "MockJsons/MyProcedureVirtualCare.json");
            Gson gson = new Gson();
            MyProcedureModel myProcedureModel = gson.fromJson(contents, MyProcedureModel.class);
            modelListener.myProcedureSuccessResponse(myProcedureModel);
        }
    }

    public void addProcedure(String procedure_name, int year) {
        if (Constants.API_CALL_FLAG) {
            JsonObject jsonObject = new JsonObject();
            JsonObject surgeryObject = new JsonObject();

            surgeryObject.addProperty("name", procedure_name);
            // surgery_year is added as a number; the body is {"surgery": {"name",
            // "surgery_year"}}.
            surgeryObject.addProperty("surgery_year", year);

            jsonObject.add("surgery", surgeryObject);

            // The add call takes the user id from the MDLiveResponse user, while getProcedure uses
            // the stored patient id.
            MDLiveService.getInstance().addProcedureAPICall(mContext, this, MDLiveResponse.getInstance().getJwt(), "add_procedure", MDLiveResponse.getInstance().getUser().getId(), jsonObject);
        } else {
            modelListener.addProcedureSuccess();
        }
    }

    /**
     * No search term is sent; the request carries only the JWT and the tag. With API calls off,
     * the mock results go straight to the search listener.
     */
    public void searchProcedure() {
        if (Constants.API_CALL_FLAG) {
            MDLiveService.getInstance().getProcedureSearchResults(mContext, this, MDLiveResponse.getInstance().getJwt(), "procedure_search");
        } else {
            String contents = Utilities.parseJsonData(mContext, "MockJsons/VCareProcedureSearchResult.json");
            Gson gson = new Gson();
            ProcedureSearchResultModel procedureSearchResultModel = gson.fromJson(contents, ProcedureSearchResultModel.class);
            searchListner.procedureSearchSuccess(procedureSearchResultModel);
        }
    }

    public interface MyProcedureViewModelListener {
        void myProcedureSuccessResponse(MyProcedureModel response);

        void myProcedureFailureResponse(String error);

        void addProcedureSuccess();
    }

    /**
     * This class never invokes onItemClick; the search screen implements and uses it itself.
     */
    public interface ProcedureSearchListner {
        void procedureSearchSuccess(ProcedureSearchResultModel response);

        void procedureSearchFailure(String error);

        void onItemClick(String searchedProcedure);
    }
}
