/*
 * Fetches pharmacies near a zip code and delivers them as a List of SelectPharmacyModel to
 * SelectPharmacyViewModelListener. When Constants.API_CALL_FLAG is true, callAddPharmacy posts a
 * JSON body through MDLiveService with itself as the callback, and the reply arrives in onSuccess.
 * When the flag is false, it parses the bundled asset MockJsons/select_pharmacy.json with Gson and
 * calls the listener at once. Failure strings are passed straight to the listener.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlive.SearchPharmacy;
import com.galveto.android.optima.models.virtualvisit.SelectPharmacyModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public class SelectPharmacyViewModel implements ServiceCallBack {

    SelectPharmacyViewModelListener modelListener;
    Context mContext;

    public SelectPharmacyViewModel(Context context, SelectPharmacyViewModelListener listener) {
        this.modelListener = listener;
        this.mContext = context;
    }

    @Override
    public void onSuccess(Response response, String fromAPICall) {
        // A null response, or any code other than 200, produces no listener call at all, so the
        // view is left waiting.
        if (response != null && response.code() == 200) {
            List<SelectPharmacyModel> selectPharmacyModels = (List<SelectPharmacyModel>) response.body();
            modelListener.selectPharmacyViewModelSuccessResponse(selectPharmacyModels);
        }
    }

    @Override
    public void onFailure(String error) {
        modelListener.selectPharmacyViewModelFailureResponse(error);
    }

    public void callAddPharmacy(String zipCode) {
        SearchPharmacy searchPharmacy = new SearchPharmacy();
        searchPharmacy.setZipcode(zipCode);

        JsonObject searchPharmacyJsonBody = new JsonObject();
        // per_page 30 and radius 15 are fixed, and only the zip code varies between calls.
        searchPharmacyJsonBody.addProperty("zipcode", zipCode);
        searchPharmacyJsonBody.addProperty("per_page", 30);
        searchPharmacyJsonBody.addProperty("radius", 15);

        if (Constants.API_CALL_FLAG) {
            // String.valueOf turns a stored null into the text "null" instead of throwing, unlike
            // the plain cast used elsewhere.
            final String mdlive_sso = String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", ""));
            int mdlive_patientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);

            MDLiveService.getInstance().callSearchPharmacyApi(mdlive_sso, mdlive_patientId, this, mContext,
                    "searchPharmacy", searchPharmacyJsonBody);
        } else {
            // The TypeToken keeps the List element type, so Gson builds SelectPharmacyModel
            // objects rather than generic maps.
            Type type = new TypeToken<List<SelectPharmacyModel>>() {}.getType();
            String jsonString = Utilities.parseJsonData(mContext, "MockJsons/select_pharmacy.json");
            List<SelectPharmacyModel> selectPharmacyModels = new Gson().fromJson(jsonString, type);
            modelListener.selectPharmacyViewModelSuccessResponse(selectPharmacyModels);
        }
    }

    public interface SelectPharmacyViewModelListener {

        void selectPharmacyViewModelSuccessResponse(List<SelectPharmacyModel> mListSelectPharmacyModel);

        void selectPharmacyViewModelFailureResponse(String error);
    }
}
