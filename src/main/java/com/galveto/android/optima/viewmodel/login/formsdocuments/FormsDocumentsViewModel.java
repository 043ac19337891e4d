/*
 * Fetches the forms and documents list through FormsAndDocumentsServices and forwards it to a
 * listener. Each request is tagged with API_NAME. onSuccess delivers the body only when the status
 * is 200 and the same name comes back. Failures reported through onFailure are passed on unchanged
 * as error text.
 */
package com.galveto.android.optima.viewmodel.login.formsdocuments;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.formsdocuments.FormsDocumentsModel;
import com.galveto.android.optima.services.apiservice.FormsAndDocumentsServices;

import java.util.List;

import retrofit2.Response;

public class FormsDocumentsViewModel implements ServiceCallBack {
    private FormsDocumentsViewModelListener formsDocumentsViewModelListener;
    /**
     * Sent with every request and compared case-insensitively in onSuccess; "forms and documents"
     * would also match.
     */
    private final static String API_NAME = "Forms and documents";

    public interface FormsDocumentsViewModelListener {
        void formsDocumentsViewModelSuccess(List<FormsDocumentsModel> forms);

        void formsDocumentsViewModelError(String error);

    }

    //constructor for initialising the listener
    public FormsDocumentsViewModel(FormsDocumentsViewModelListener formsDocumentsViewModelListener) {
        this.formsDocumentsViewModelListener = formsDocumentsViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
        // Any other status, or a different api name, returns without calling the listener, so
        // neither success nor error is reported.
        if (response.code() == 200 && apiName.equalsIgnoreCase(API_NAME)) {
            List<FormsDocumentsModel> formsList = (List<FormsDocumentsModel>) response.body();
            formsDocumentsViewModelListener.formsDocumentsViewModelSuccess(formsList);
        }
    }

    //getting list of forms
    public void getFormsDocumentsList(Context context) {


        FormsAndDocumentsServices.getInstance().getFormsAndDocumentsServices(context, this, API_NAME);
    }

    @Override
    public void onFailure(String errorMessage) {
        formsDocumentsViewModelListener.formsDocumentsViewModelError(errorMessage);
    }
}
