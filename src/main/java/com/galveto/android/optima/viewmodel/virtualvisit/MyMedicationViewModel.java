/*
 * Lists, searches and adds medications through MDLiveService for a MyMedicationViewModelListener.
 * It uses the "ssoauth" token and "ssouserid" user id from preferences. Requests carry either the
 * "myMedications" or the "mysearchMedications" tag. onSuccess applies HTTP status mapping only to
 * the first, while search bodies are passed on with no status check. onFailure maps error strings
 * that equal a status number to the same localized messages. Search and add are sent only when
 * Constants.API_CALL_FLAG is true, whereas the list request is always sent.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.MedicationSearch;
import com.galveto.android.optima.models.virtualvisit.MyMedicationModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class MyMedicationViewModel implements ServiceCallBack {

    MyMedicationViewModelListener mMyMedicationViewModel;
    Context context;

    public MyMedicationViewModel(Context context, MyMedicationViewModelListener mMyMedicationViewModel){
        this.mMyMedicationViewModel = mMyMedicationViewModel;
        this.context = context;

    }
    @Override
    public void onSuccess(Response response, String tag) {
        // The "myMedications" tag covers both the list request and the add request, so an add
        // reply also arrives as a MyMedicationModel. A tag matching neither branch is ignored.
        if(tag.equals("myMedications")) {
        if (response.code() == 200) {
            // 200 is the only success. 204 and the listed 4xx codes become failures carrying a
            // string resource.
            MyMedicationModel myMedicationModel = (MyMedicationModel) response.body();
            mMyMedicationViewModel.myMedicationSuccessResponse(myMedicationModel);
        } else if (response.code() == 204) {
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.no_body));
        } else if (response.code() == 400) {
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.missing));
        } else if (response.code() == 401) {
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.not_auth));
        } else if (response.code() == 404) {
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.resource_not));
        } else if (response.code() == 409) {
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.conflict_server));
        } else if (response.code() == 422) {
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.unprocessable));
        } else {
            // Any other status only shows a toast; the listener is not called.
            Toast.makeText(context, "Internal Server Error", Toast.LENGTH_SHORT).show();
        }
    }
    else if(tag.equals("mysearchMedications")){
            // The search body is cast to MedicationSearch whatever its status code, and passed on
            // as is.
            MedicationSearch medicationSearch = (MedicationSearch)response.body();
            mMyMedicationViewModel.mySearchResults(medicationSearch);
        }
    }

    @Override
    public void onFailure(String error) {
        // Compares the error text with the status written as digits, so "404" maps to
        // R.string.resource_not. Any other text, such as a network message, only shows a toast.
        if(error.equalsIgnoreCase(String.valueOf(204))){
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.no_body));
        }else if(error.equalsIgnoreCase(String.valueOf(400))){
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.missing));
        }else if(error.equalsIgnoreCase(String.valueOf(401))){
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.not_auth));
        }else if(error.equalsIgnoreCase(String.valueOf(404))){
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.resource_not));
        }else if(error.equalsIgnoreCase(String.valueOf(409))){
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.conflict_server));
        }else if(error.equalsIgnoreCase(String.valueOf(422))){
            mMyMedicationViewModel.myMedicationFailureResponse(context.getResources().getString(R.string.unprocessable));
        }else{
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    public void callMyMedicationAPI(){
        // The int cast needs "ssouserid" stored as an Integer.
        MDLiveService.getInstance().getMedicationListAPI(String.valueOf(PrefUtils.getFromPrefs(context,"ssoauth","")),(int)PrefUtils.getFromPrefs(context,"ssouserid",0),MyMedicationViewModel.this,context,"myMedications");
    }

    public void searchMedication(String searchTerm){

            // With API calls off this method does nothing, and no listener method is called.
            if(Constants.API_CALL_FLAG) {
                JsonObject jsonObject = new JsonObject();
                JsonObject searchObj = new JsonObject();

                searchObj.addProperty("term", searchTerm);
                searchObj.addProperty("limit", 10);
                jsonObject.add("search", searchObj);

                MDLiveService.getInstance().searchMedicationAPICall(context, MyMedicationViewModel.this, String.valueOf(PrefUtils.getFromPrefs(context,"ssoauth","")), jsonObject,"mysearchMedications");
            }
    }

    /**
     * The parameter order is name, dosage, frequency, unlike MedicationsViewModel.addMedication.
     * The entry is always sent as current.
     */
    public void addMedication(String name,String dosage,String frequency){

        if(Constants.API_CALL_FLAG) {
            JsonObject jsonObject = new JsonObject();
            JsonObject medicationObj = new JsonObject();

            medicationObj.addProperty("name", name);
            medicationObj.addProperty("current", true);
            medicationObj.addProperty("dosage", dosage);
            medicationObj.addProperty("frequency", frequency);


            jsonObject.add("medication", medicationObj);

            // The "myMedications" tag sends the reply through the same status handling in
            // onSuccess as the list request.
            MDLiveService.getInstance().addMedicationAPICall(context,MyMedicationViewModel.this, String.valueOf(PrefUtils.getFromPrefs(context,"ssoauth","")),(int)PrefUtils.getFromPrefs(context,"ssouserid",0),jsonObject,"myMedications");
        }
    }

    /**
     * mySearchResults receives the MedicationSearch model straight from the response body.
     */
    public interface MyMedicationViewModelListener{
        void myMedicationSuccessResponse(MyMedicationModel myMedicationModel);
        void myMedicationFailureResponse(String error);
        void mySearchResults(MedicationSearch response);
    }
}
