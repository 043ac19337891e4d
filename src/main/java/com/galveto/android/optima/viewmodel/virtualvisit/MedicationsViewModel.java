/*
 * Loads, adds and searches a patient's medications for the virtual visit screens. It uses
 * MDLiveService, or bundled mock JSON when Constants.API_CALL_FLAG is false. Each service request
 * passes this object as the ServiceCallBack along with a string tag, and onSuccess uses that tag
 * to pick the result type and the listener to notify. An instance is built for one of two
 * listeners, either the list-and-add screen or the search screen, and the other listener field
 * stays null. The session token and patient id are read from preferences on every call.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.MedicationSearchModel;
import com.galveto.android.optima.models.virtualvisit.MyMedicationModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class MedicationsViewModel implements ServiceCallBack {

    /**
     * Set only by the first constructor. The "get_medication" and "add_medication" results are
     * delivered here, so those calls need an instance built with that constructor.
     */
    MedicationViewModelListener modelListener;
    Context mContext;
    /**
     * Set only by the second constructor; receives search results and, when set, failures.
     */
    SearchMedicationListner searchMedicationListner;

    public MedicationsViewModel(Context mContext, MedicationViewModelListener listener) {
        this.modelListener = listener;
        this.mContext = mContext;
    }


    public MedicationsViewModel(Context mContext, SearchMedicationListner searchMedicationListner) {
        this.mContext = mContext;
        this.searchMedicationListner = searchMedicationListner;

    }

    @Override
    public void onSuccess(Response response, String tag) {
        if (response != null) {
            switch (tag) {
                case "get_medication":
                    // The cast to MyMedicationModel matches the body of the request made with the
                    // "get_medication" tag in getMedications.
                    MyMedicationModel myMedicationModel = (MyMedicationModel) response.body();
                    modelListener.medicationSuccessResponse(myMedicationModel);
                    break;
                // The add reply body is never read; only the fact of success is passed on.
                case "add_medication":
                    modelListener.addMedicationSuccess();
                    break;
                case "medication_search":
                    MedicationSearchModel medicationSearchModel = (MedicationSearchModel) response.body();
                    // No break follows, so control falls into default, which only breaks; a new
                    // case added below would also run here.
                    searchMedicationListner.medicationSearchSuccess(medicationSearchModel);
                default:
                    break;

            }
        }
    }

    @Override
    public void onFailure(String error) {

        // A failure reaches only the listener this instance was built with, because each listener
        // is checked for null; a null error is dropped.
        if (error != null && modelListener != null) {
            modelListener.medicationFailureResponse(error);
        }

        if(error!=null && searchMedicationListner!=null)
        {
            searchMedicationListner.onFailure(error);
        }
    }

    public void getMedications() {
        // When nothing is stored, the token defaults to "" and the patient id to 0. The int cast
        // needs the stored patient id to be an Integer.
        String token = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        int patientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);

        if (Constants.API_CALL_FLAG) {
            MDLiveService.getInstance().getMedicationAPICall(mContext, this, token, "get_medication", patientId);
        } else {
            // Mock path: the bundled asset is parsed with Gson and handed straight to the
            // listener, so no ServiceCallBack method runs.
            String contents = Utilities.parseJsonData(mContext, "MockJsons/MedicationVirtualCare.json");
            Gson gson = new Gson();
            MyMedicationModel mySavedMedications = gson.fromJson(contents, MyMedicationModel.class);
            modelListener.medicationSuccessResponse(mySavedMedications);

        }
    }

    /**
     * The parameter order is name, frequency, dosage. The body is {"medication": {"name",
     * "current": true, "dosage", "frequency"}}, so every added entry is marked current.
     */
    public void addMedication(String medicationName, String frequency, String dosage) {
        String token = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        int patientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);
        if (Constants.API_CALL_FLAG) {
            JsonObject jsonObject = new JsonObject();
            JsonObject medicationObj = new JsonObject();

            medicationObj.addProperty("name", medicationName);
            medicationObj.addProperty("current", true);
            medicationObj.addProperty("dosage", dosage);
            medicationObj.addProperty("frequency", frequency);


            jsonObject.add("medication", medicationObj);

            MDLiveService.getInstance().addMedicationAPICall(token, patientId, this, mContext, "add_medication", jsonObject);
        } else {
            // With API calls off nothing is sent, and success is reported at once.
            modelListener.addMedicationSuccess();
        }
    }

    /**
     * Sends {"search": {"term": searchTerm, "limit": 10}} under the "medication_search" tag; in
     * mock mode the bundled results go straight to the search listener.
     */
    public void searchMedication(String searchTerm) {


        try {

            String token = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");

            if (Constants.API_CALL_FLAG) {
                JsonObject jsonObject = new JsonObject();
                JsonObject searchObj = new JsonObject();

                searchObj.addProperty("term", searchTerm);
                searchObj.addProperty("limit", 10);
                jsonObject.add("search", searchObj);

                MDLiveService.getInstance().searchMedicationAPICall(mContext, MedicationsViewModel.this, token, jsonObject, "medication_search");
            } else {
                String contents = Utilities.parseJsonData(mContext, "MockJsons/VCareMedicationSearch.json");
                Gson gson = new Gson();
                MedicationSearchModel mySearchMedications = gson.fromJson(contents, MedicationSearchModel.class);
                searchMedicationListner.medicationSearchSuccess(mySearchMedications);
            }

        }catch (ClassCastException ccn)
        {
            // A ClassCastException, such as from the String cast of the stored token, is only
            // logged, and the search listener gets neither success nor failure.
            ccn.printStackTrace();
        }


    }

    /**
     * Callbacks for the list-and-add screen; medicationFailureResponse receives the error string
     * from the service unchanged.
     */
    public interface MedicationViewModelListener {
        void medicationSuccessResponse(MyMedicationModel response);

        void medicationFailureResponse(String error);

        void addMedicationSuccess();
    }

    /**
     * This class never calls onItemClick; the search screen implements and uses it itself.
     */
    public interface SearchMedicationListner {
        void medicationSearchSuccess(MedicationSearchModel medicationSearchList);

        void onFailure(String message);

        void onItemClick(String searchedMedication);
    }


}
