/*
 * Manages the user's primary care physician records through MDLiveService: retrieve, add, update
 * or edit, and delete. Each request method reads the SSO value and patient id from preferences,
 * passes this object as the callback and adds a tag string. onSuccess switches on that tag,
 * sending retrieve, add and update replies through parsePCPResponse and a delete straight to
 * deletePhysicainSuccess. parsePCPResponse and onFailure share one status-to-message table, and
 * statuses outside it only raise a toast.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlive.CommonPCPModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class PCPViewModel implements ServiceCallBack {


    PCPViewModelListener modelListener;
    Context mContext;

    public PCPViewModel(Context context, PCPViewModelListener listener) {
        modelListener = listener;
        this.mContext = context;

    }

    @Override
    public void onSuccess(Response response, String type) {

        // The cases match the tag strings passed by the request methods below. A tag with no
        // matching case is silently ignored, so the strings must stay identical on both sides.
        switch (type) {
            case "reterivePcp":
                parsePCPResponse(response);
                break;
            case "deletePcp":
                // A delete never looks at the status code or body, so any reply delivered to
                // onSuccess with this tag counts as success.
                modelListener.deletePhysicainSuccess();
                break;
            case "AddPcp":
                parsePCPResponse(response);
                break;
            case "pcpUpdateOrEdit":
                parsePCPResponse(response);
                break;

        }

    }

    /**
     * Parses the retrieve, add and update replies. A 200 or 201 passes the body as a
     * CommonPCPModel, known error codes map to string resources, and 422 passes the body's string
     * form. Any other code shows only a toast with the number, such as "500".
     */
    private void parsePCPResponse(Response response) {
        if (response.code() == 200 || response.code() == 201) {
            CommonPCPModel pcPModel = (CommonPCPModel) response.body();
            modelListener.pCPViewModelSuccessResponse(pcPModel);
        } else {

            if (response.code() == 204) {

                modelListener.pCPViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.no_body));

            } else if (response.code() == 400) {

                modelListener.pCPViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.missing));

            } else if (response.code() == 401) {

                modelListener.pCPViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.not_auth));

            } else if (response.code() == 404) {

                modelListener.pCPViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.resource_not));

            } else if (response.code() == 409) {

                modelListener.pCPViewModelFailureResponse(mContext.getResources()
                        .getString(R.string.conflict_server));


            } else if (response.code() == 422) {

                modelListener.pCPViewModelFailureResponse(response.body().toString());


            } else {
                Toast.makeText(mContext, String.valueOf(response.code()), Toast.LENGTH_SHORT)
                        .show();
            }

        }
    }

    @Override
    public void onFailure(String error) {

        // Applies the same table to the error text when it is exactly a status code; for example,
        // "401" gives R.string.not_auth. A "422" is passed through as the text itself, and
        // anything else, such as a network message, is only toasted.
        if (error.equalsIgnoreCase(String.valueOf(204))) {

            modelListener.pCPViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.no_body));

        } else if (error.equalsIgnoreCase(String.valueOf(400))) {
            modelListener.pCPViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.missing));

        } else if (error.equalsIgnoreCase(String.valueOf(401))) {

            modelListener.pCPViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.not_auth));

        } else if (error.equalsIgnoreCase(String.valueOf(404))) {

            modelListener.pCPViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.resource_not));

        } else if (error.equalsIgnoreCase(String.valueOf(409))) {

            modelListener.pCPViewModelFailureResponse(mContext.getResources()
                    .getString(R.string.conflict_server));


        } else if (error.equalsIgnoreCase(String.valueOf(422))) {

            modelListener.pCPViewModelFailureResponse(error);


        } else {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Sends an add-or-update request tagged "pcpUpdateOrEdit" with the JSON payload and primaryPcp
     * as given. The patient id is read from preferences under mdlive_patientId and cast to int.
     */
    public void addOrEditPcp(JsonObject object, int primaryPcp) {
        MDLiveService
                .getInstance()
                .addorUpdatePCPApi(
                        String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")),
                        (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), this, mContext, "pcpUpdateOrEdit", object, primaryPcp);

    }

    /**
     * Requests the stored PCP data for the patient; the reply is tagged "reterivePcp" and goes
     * through parsePCPResponse.
     */
    public void reterivePcp() {
        Log.e("retrirve", "yes");
        MDLiveService
                .getInstance()
                .reterivePCPApi(
                        String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")),
                        (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), this, mContext, "reterivePcp");

    }

    /**
     * Deletes the physician with the given provider id. Completion reaches the listener through
     * deletePhysicainSuccess without any parsed model.
     */
    public void deletePhysician(int providerId) {
        MDLiveService
                .getInstance()
                .deletePcp(
                        String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")),
                        (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), this, mContext, "deletePcp", providerId);

    }

    /**
     * Adds a physician from the JSON payload under the tag "AddPcp", and the reply is parsed the
     * same way as a retrieve.
     */
    public void addPcp(JsonObject object) {
        MDLiveService
                .getInstance()
                .addPcp(String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")),
                        (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), this, mContext, "AddPcp", object);
    }


    public interface PCPViewModelListener {
        void pCPViewModelSuccessResponse(CommonPCPModel model);

        void deletePhysicainSuccess();

        void pCPViewModelFailureResponse(String error);
    }

}
