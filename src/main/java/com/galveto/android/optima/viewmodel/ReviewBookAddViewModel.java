/*
 * Books an appointment through MDLiveService from a JSON payload and reports the result to a
 * ReviewBookAddViewModelListener. addReviewBook reads the SSO value and patient id from
 * preferences and sends the request tagged "reviewbook" with this object as the callback. On 200
 * or 201 the new appointment id is stored in the AppData singleton before the listener sees the
 * model. Every other status and every failure ends in reviewBookAddViewModelFailureResponse rather
 * than a toast.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.google.gson.JsonObject;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.AppointmentModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class ReviewBookAddViewModel implements ServiceCallBack {


    ReviewBookAddViewModelListener modelListener;
    Context mContext;

    public ReviewBookAddViewModel(Context context, ReviewBookAddViewModelListener listener) {
        modelListener = listener;
        this.mContext = context;

    }

    @Override
    public void onSuccess(Response response, String type) {

        // Success is 200 or 201. The appointment id is saved first, so it is already in AppData
        // when the listener runs.
        if (response.code() == 200 || response.code() == 201) {

            AppointmentModel model = (AppointmentModel) response.body();
            AppData.getInstance().setAppointmentId(model.getAppointment().getId());
            modelListener.reviewBookAddViewModelSuccessResponse(model);

        } else {

            if (response.code() == 204) {

                modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.no_body));

            } else if (response.code() == 400) {

                modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.missing));

            } else if (response.code() == 401) {

                modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.not_auth));

            } else if (response.code() == 404) {

                modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.resource_not));

            } else if (response.code() == 409) {

                modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.conflict_server));


            } else if (response.code() == 422) {

                // A 422 status gets the fixed ongoing-appointment message rather than text from
                // the server.
                modelListener.reviewBookAddViewModelFailureResponse("you have already an ongoing appointment");


            } else {
                // Statuses outside the table, such as 403 or 500, also get the ongoing-appointment
                // message, so this class shows no toast.
                modelListener.reviewBookAddViewModelFailureResponse("you have already an ongoing appointment");
            }

        }

    }

    @Override
    public void onFailure(String error) {

        // The error text is matched against status codes written as decimal strings, ignoring
        // case; for example, "409" gives R.string.conflict_server.
        if (error.equalsIgnoreCase(String.valueOf(204))) {

            modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.no_body));

        } else if (error.equalsIgnoreCase(String.valueOf(400))) {
            modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.missing));

        } else if (error.equalsIgnoreCase(String.valueOf(401))) {

            modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.not_auth));

        } else if (error.equalsIgnoreCase(String.valueOf(404))) {

            modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.resource_not));

        } else if (error.equalsIgnoreCase(String.valueOf(409))) {

            modelListener.reviewBookAddViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.conflict_server));


        } else if (error.equalsIgnoreCase(String.valueOf(422))) {

            // Here a 422 forwards the text "422" itself, unlike the success path, which sends a
            // fixed message.
            modelListener.reviewBookAddViewModelFailureResponse(error);


        } else {
            // Any other text, such as a transport error message, reaches the listener unchanged.
            modelListener.reviewBookAddViewModelFailureResponse(error);
        }

    }


    public void addReviewBook(JsonObject object) {
        // The patient id is read under mdlive_patientId and cast to int, and the JSON object is
        // passed as given.
        MDLiveService
                .getInstance()
                .addreviewBookAPI(
                        String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")),
                        (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), this, mContext, "reviewbook", object
                );
    }


    public interface ReviewBookAddViewModelListener {
        void reviewBookAddViewModelSuccessResponse(AppointmentModel model);

        void reviewBookAddViewModelFailureResponse(String error);
    }

}
