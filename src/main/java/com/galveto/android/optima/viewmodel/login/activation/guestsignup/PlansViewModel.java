/*
 * Loads the guest sign-up plans and hands them to a PlansListener, either from the activation
 * service or from a bundled JSON resource. A global flag chooses between the two. On the network
 * path, ActivationService calls back into onSuccess or onFailure, which map the outcome to one
 * listener call. On the local path, getPlansData parses the resource with Gson and calls the
 * success method before returning.
 */
package com.galveto.android.optima.viewmodel.login.activation.guestsignup;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.guestsignup.PlansModel;
import com.galveto.android.optima.services.apiservice.ActivationService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PlansViewModel implements ServiceCallBack {

    private PlansListener plansListener;
    private Context context;

    public PlansViewModel(Context context, PlansListener plansListener) {
        this.context = context;
        this.plansListener = plansListener;
    }

    public interface PlansListener {
        void plansViewModelSuccess(List<PlansModel> plansModel);

        void plansViewModelFailure(String errorMessage);
    }

    @Override
    public void onSuccess(Response data, String serviceName) {

        // Only exactly 200 counts as success; another 2xx such as 201 falls to the last branch and
        // is reported as a failure.
        if (data.code() == 200) {

            // Because the callback is raw, body returns Object; this unchecked cast relies on the
            // service having deserialized a list of PlansModel.
            List<PlansModel> plansModel = (List<PlansModel>) data.body();
            plansListener.plansViewModelSuccess(plansModel);

        } else if (data.code() == 204) {

            plansListener.plansViewModelFailure("No Content Available");

        } else if (data.code() == 400) {

            plansListener.plansViewModelFailure("Bad Request");

        } else if (data.code() == 404) {

            plansListener.plansViewModelFailure("Resources Not found");

        } else if (data.code() == 500) {

            plansListener.plansViewModelFailure("Internal Server Error");

        } else {

            // Unlisted codes, for example 401 or 503, pass the HTTP status message carried by the
            // response.
            plansListener.plansViewModelFailure(data.message());
        }
    }

    @Override
    public void onFailure(String message) {

        // The transport error text is forwarded unchanged to the same failure method used for bad
        // status codes.
        plansListener.plansViewModelFailure(message);
    }


    public void getPlansData() {
         // When the flag is set, the result arrives later through onSuccess or onFailure;
         // otherwise it is delivered before this method returns.
         if (Constants.API_CALL_FLAG) {
            ActivationService.getInstance().getPlansAPICall(context, this);
        } else {
            // The plans_json string resource is handed to Utilities.parseJsonData, and its result
            // is parsed below as JSON.
            String resourcePlans = Utilities.parseJsonData(context, context.getString(R.string.plans_json));
            // The anonymous TypeToken subclass keeps the generic List<PlansModel> type at runtime,
            // so Gson builds PlansModel elements rather than generic maps.
            Type plansList = new TypeToken<List<PlansModel>>() {
            }.getType();
            ArrayList<PlansModel> plansDataList = new Gson().fromJson(resourcePlans, plansList);
            plansListener.plansViewModelSuccess(plansDataList);
        }
    }
}
