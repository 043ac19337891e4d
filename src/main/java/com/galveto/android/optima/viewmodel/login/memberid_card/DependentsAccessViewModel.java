/*
 * Connects the member ID card service to a screen that reads and updates dependents' access. The
 * caller implements the nested listener and calls getDependentsAccessAPI or
 * updateDependentsAccessAPI. The service then calls back into onSuccess or onFailure on this
 * object. onSuccess routes by the method name the service reports, and each parse method turns the
 * HTTP status into either a typed model or an error string for the matching listener pair. The
 * listener and context given to the constructor are kept for the life of the object and used by
 * every request.
 */
package com.galveto.android.optima.viewmodel.login.memberid_card;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.memberidcard.DependentAccessModel;
import com.galveto.android.optima.models.memberidcard.DependentAccessRequestModel;
import com.galveto.android.optima.services.apiservice.MemberIdCardService;

import retrofit2.Response;

public class DependentsAccessViewModel implements ServiceCallBack {
    private DependentsAccessViewModelListener dependentsAccessViewModelListener;
    private Context context;

    public DependentsAccessViewModel(DependentsAccessViewModelListener dependentsAccessViewModelListener, Context context) {
        this.dependentsAccessViewModelListener = dependentsAccessViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response response, String methodName) {
        // The method name is compared ignoring case, and a name that matches neither branch is
        // dropped without any listener call.
        if (methodName.equalsIgnoreCase("getDependentsAccess")) {
            parseDependentAccessResponse(response);
        } else if (methodName.equalsIgnoreCase("updateDependentsAccess")) {
            parseUpdateDependentAccessResponse(response);
        }
    }

    private void parseUpdateDependentAccessResponse(Response response) {
        // Status 200 casts the body to DependentAccessModel, and 204, 400, 404 and 500 get fixed
        // messages; any other code, for example 401, passes on the server's reason phrase from
        // response.message().
        if (response.code() == 200) {
            DependentAccessModel dependentAccessModel = (DependentAccessModel) response.body();
            dependentsAccessViewModelListener.updateDependentsAccessSuccess(dependentAccessModel);
        } else if (response.code() == 204) {
            dependentsAccessViewModelListener.updateDependentsAccessFailure("No Content Available");
        } else if (response.code() == 400) {
            dependentsAccessViewModelListener.updateDependentsAccessFailure("Bad Request");
        } else if (response.code() == 404) {
            dependentsAccessViewModelListener.updateDependentsAccessFailure("Resources Not found");
        } else if (response.code() == 500) {
            dependentsAccessViewModelListener.updateDependentsAccessFailure("Internal Server Error");
        } else {
            dependentsAccessViewModelListener.updateDependentsAccessFailure(response.message());
        }
    }

    /**
     * Uses the same status mapping as the update parser but reports through the read-side listener
     * methods.
     */
    private void parseDependentAccessResponse(Response response) {
        if (response.code() == 200) {
            DependentAccessModel dependentAccessModel = (DependentAccessModel) response.body();
            dependentsAccessViewModelListener.dependentsAccessSuccess(dependentAccessModel);
        } else if (response.code() == 204) {
            dependentsAccessViewModelListener.dependentsAccessFailure("No Content Available");
        } else if (response.code() == 400) {
            dependentsAccessViewModelListener.dependentsAccessFailure("Bad Request");
        } else if (response.code() == 404) {
           dependentsAccessViewModelListener.dependentsAccessFailure("Resources Not found");
        } else if (response.code() == 500) {
            dependentsAccessViewModelListener.dependentsAccessFailure("Internal Server Error");
        } else {
            dependentsAccessViewModelListener.dependentsAccessFailure(response.message());
        }
    }

    /**
     * A transport failure from either request arrives here without a method name, so it is always
     * reported through dependentsAccessFailure, even when it came from an update.
     */
    @Override
    public void onFailure(String message) {
        dependentsAccessViewModelListener.dependentsAccessFailure(message);
    }

    public void getDependentsAccessAPI() {
        // Passes this object as the callback, so the result comes back through onSuccess or
        // onFailure above.
        MemberIdCardService.getInstance().getDependentsAccess(this.context, this, "YOUR_API_KEY");
    }

    public void updateDependentsAccessAPI(DependentAccessRequestModel requestModel) {
        MemberIdCardService.getInstance().updateDependentsAccess(this.context, this, "YOUR_API_KEY", requestModel);
    }

    /**
     * Read results arrive through the first pair of methods and update results through the second
     * pair.
     */
    public interface DependentsAccessViewModelListener {
        void dependentsAccessSuccess(DependentAccessModel dependentsAccessList);

        void dependentsAccessFailure(String errorMessage);

        void updateDependentsAccessSuccess(DependentAccessModel dependentAccessModel);

        void updateDependentsAccessFailure(String errorMessage);
    }
}
