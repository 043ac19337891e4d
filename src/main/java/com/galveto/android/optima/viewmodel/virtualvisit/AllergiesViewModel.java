/*
 * Fetches, searches and adds allergy records through MDLiveService and reports the results to an
 * AllergiesViewModelListener. Each request passes this object as its ServiceCallBack, together
 * with one of three tag strings. onSuccess uses the returned tag to decide how to read the body.
 * All three request methods read the JWT from the MDLiveResponse singleton, so that singleton must
 * already hold a token before any call is made.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.allergies.AllergyModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class AllergiesViewModel implements ServiceCallBack {

    private static final String TAG = AllergiesViewModel.class.getSimpleName();
    AllergiesViewModelListener modelListener;
    Context mContext;
    /**
     * These tag strings are sent with each request and compared, ignoring case, in onSuccess.
     * Changing one without the other sends that response to the log branch instead of the
     * listener.
     */
    String getAllergy = "GetAllergy";
    String searchAllergy = "SearchAllergy";
    String addAllergy = "AddAllergy";

    public AllergiesViewModel(Context mContext,AllergiesViewModelListener modelListener) {
        this.modelListener = modelListener;
        this.mContext = mContext;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
        // A null response is dropped with no listener call.
        if (response != null){
            // Get and search replies share one body type, AllergyModel, so both go to
            // allergiesSuccessResponse.
            if (apiName.equalsIgnoreCase(getAllergy) || apiName.equalsIgnoreCase(searchAllergy)){
                AllergyModel allergyModel = (AllergyModel) response.body();
                modelListener.allergiesSuccessResponse(allergyModel);
            } else if (apiName.equalsIgnoreCase(addAllergy)){
                // The add reply body is not read; the listener gets the fixed text "success".
                modelListener.onAllergiesAddSuccessResponse("success");
            }
            else{
                Log.e(TAG, "not required to handle "+ apiName);
            }
        }

    }

    @Override
    public void onFailure(String error) {
        // Every failure, from any of the three requests, reaches onAllergiesAddFailureResponse. A
        // null message or a null listener skips the call.
        if (error!= null && modelListener != null) {
            modelListener.onAllergiesAddFailureResponse(error);
        }
    }
    public void getAllergy() {
        // While Constants.API_CALL_FLAG is false, nothing is sent and no callback follows; the
        // same holds for the add and search methods.
        if (Constants.API_CALL_FLAG) {
            MDLiveResponse mdResponse = MDLiveResponse.getInstance();
            String mDliveToken = mdResponse.getJwt();
            // The patient id comes from the preferences key mdlive_patientId, with 0 passed as the
            // default.
            MDLiveService.getInstance().getAllergyAPICall(mContext,this, mDliveToken,getAllergy, (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0));
        }
    }
    public void addALlergy(String name) {
        if (Constants.API_CALL_FLAG) {
            MDLiveResponse mdResponse = MDLiveResponse.getInstance();
            String mDliveToken = mdResponse.getJwt();
            // The body takes the shape {"allergy":{"name":...,"reaction":...,"severity":...}}.
            // Only name varies; reaction and severity are always the fixed values below.
            JsonObject allergy = new JsonObject();
            JsonObject innerobject = new JsonObject();
            innerobject.addProperty("name", name);
            innerobject.addProperty("reaction", "Rashes and Hot Flashes");
            innerobject.addProperty("severity", "severe");
            allergy.add("allergy", innerobject);
            // Unlike getAllergy, the id sent here comes from the singleton's user, not from
            // preferences.
            MDLiveService.getInstance().addAllergyAPICall(mContext,this, mDliveToken,addAllergy, MDLiveResponse.getInstance().getUser().getId(), allergy);
        }
    }

    public void searchALlergy(String name) {
        if (Constants.API_CALL_FLAG) {
            MDLiveResponse mdResponse = MDLiveResponse.getInstance();
            String mDliveToken = mdResponse.getJwt();
            JsonObject search=new JsonObject();
            JsonObject innerobject = new JsonObject();
            // The body takes the shape {"search":{"term":name,"limit":5}}, sending a limit of 5
            // with every search.
            innerobject.addProperty("term", name);
            innerobject.addProperty("limit", 5);
            search.add("search", innerobject);
            MDLiveService.getInstance().searchAllergyAPICall(mContext,this, mDliveToken,searchAllergy, search);
        }
    }

    public interface AllergiesViewModelListener {
        void allergiesSuccessResponse(AllergyModel allergiesList);
        void allergiesFailureResponse(String errorMsg);
        void onAllergiesAddFailureResponse(String errorMsg);
        void onAllergiesAddSuccessResponse(String errorMsg);
        void onAllergiesSelected(AllergyModel.Allergy allergy);
    }
}
