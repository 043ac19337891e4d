/*
 * Asks MDLiveService for the not-PCP data using the stored MDLive SSO value and maps the outcome
 * onto an MDLiveNotViewModelListener. notPcp starts the request tagged "notPCP" with this object
 * as the callback. onSuccess treats 200 and 201 as success and turns known error statuses into
 * resource strings. onFailure applies the same status table to the error text when that text is a
 * bare status code. Codes outside the table only raise a toast, so the listener hears nothing for
 * them.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlive.MdliveNotAvailable;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class MDLiveNotViewModel implements ServiceCallBack {


    MDLiveNotViewModelListener modelListener;
    Context mContext;

    public MDLiveNotViewModel(Context context, MDLiveNotViewModelListener listener) {
        modelListener = listener;
        this.mContext = context;

    }

    @Override
    public void onSuccess(Response response, String type) {

        // Both 200 and 201 count as success, and the body, cast to MdliveNotAvailable, goes to the
        // listener.
        if (response.code() == 200 || response.code() == 201) {
            MdliveNotAvailable mdliveNotAvailable = (MdliveNotAvailable) response.body();
            modelListener.mDLiveNotViewModelSuccessResponse(mdliveNotAvailable);
        } else {

            if (response.code() == 204) {

                modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.no_body));

            } else if (response.code() == 400) {

                modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.missing));

            } else if (response.code() == 401) {

                modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.not_auth));

            } else if (response.code() == 404) {

                modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.resource_not));

            } else if (response.code() == 409) {

                modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.conflict_server));


            } else if (response.code() == 422) {

                // For 422 the listener gets the string form of the body instead of a resource
                // message.
                modelListener.mDLiveNotViewModelFailureResponse(response.body().toString());


            } else {
                // Any other status, such as 403 or 500, shows the bare number as a short toast,
                // and no listener method runs.
                Toast.makeText(mContext, String.valueOf(response.code()), Toast.LENGTH_SHORT)
                        .show();
            }

        }

    }

    @Override
    public void onFailure(String error) {

        // The error text is compared with status codes written as decimal strings, ignoring case,
        // so an error of "404" maps to R.string.resource_not.
        if (error.equalsIgnoreCase(String.valueOf(204))) {

            modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.no_body));

        } else if (error.equalsIgnoreCase(String.valueOf(400))) {
            modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.missing));

        } else if (error.equalsIgnoreCase(String.valueOf(401))) {

            modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.not_auth));

        } else if (error.equalsIgnoreCase(String.valueOf(404))) {

            modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.resource_not));

        } else if (error.equalsIgnoreCase(String.valueOf(409))) {

            modelListener.mDLiveNotViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.conflict_server));


        } else if (error.equalsIgnoreCase(String.valueOf(422))) {

            // Only an error equal to "422" reaches this branch, so the listener receives the
            // literal text "422".
            modelListener.mDLiveNotViewModelFailureResponse(error);


        } else {
            // Any text that is not one of the listed codes, such as a network message, goes only
            // to a toast.
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    public void notPcp() {
        // The SSO value is read from preferences under mdlive_sso and converted with
        // String.valueOf before being sent along with the "notPCP" tag.
        MDLiveService
                .getInstance()
                .notPCPCall(
                        String.valueOf(PrefUtils
                                .getFromPrefs(mContext, "mdlive_sso", "")), this, mContext,
                        "notPCP");

    }

    public interface MDLiveNotViewModelListener {
        void mDLiveNotViewModelSuccessResponse(MdliveNotAvailable mdLiveSSO);

        void mDLiveNotViewModelFailureResponse(String error);
    }

}
