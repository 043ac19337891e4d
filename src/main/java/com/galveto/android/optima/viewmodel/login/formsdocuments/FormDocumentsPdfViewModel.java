/*
 * Reads form and document PDF URLs from the file MockJsons/form_documents_url.json through
 * Utilities.parseJsonData and hands the parsed FormDocumentsPdfUrl to a listener. It implements
 * ServiceCallBack, but both callbacks have empty bodies, so getFormsDocumentsListofUrl is the only
 * path that reaches the listener.
 */
package com.galveto.android.optima.viewmodel.login.formsdocuments;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.models.formsdocuments.FormDocumentsPdfUrl;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.callbacks.ServiceCallBack;

import retrofit2.Response;

public class FormDocumentsPdfViewModel implements ServiceCallBack {
    private final String mTAG = OptimaApplication.class.getSimpleName();

    private Context mContext;
    private FormDocumentsPdfViewModelListener mFormDocumentsPdfViewModelListener;

    public interface FormDocumentsPdfViewModelListener {
        void formDocumentsPdfViewModelSuccess(FormDocumentsPdfUrl formDocumentsPdfUrl);

        void ormDocumentsPdfViewModelError(String error);

    }


    //constructor class to initialise the necessary values
    public FormDocumentsPdfViewModel(Context context, FormDocumentsPdfViewModelListener formDocumentsPdfViewModelListener) {
        this.mContext = context;
        this.mFormDocumentsPdfViewModelListener = formDocumentsPdfViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String apiName) {

    }

    @Override
    public void onFailure(String errorMessage) {

    }

    // getting the forms and documents url from the mock json file

    public void getFormsDocumentsListofUrl() {
        try {
            String formsDocumentsData = Utilities.parseJsonData(mContext, "MockJsons/form_documents_url.json");
            // A null or empty read ends the method with no listener call, so the caller gets
            // neither the success nor the error callback.
            if (formsDocumentsData != null && !formsDocumentsData.isEmpty()) {
                Gson gson = new Gson();
                // Gson maps the JSON text onto FormDocumentsPdfUrl by field names and annotations;
                // malformed text throws JsonSyntaxException, a subclass of JsonParseException,
                // which is caught below.
                FormDocumentsPdfUrl formDocumentsPdfUrl = gson.fromJson(formsDocumentsData, FormDocumentsPdfUrl.class);
                mFormDocumentsPdfViewModelListener.formDocumentsPdfViewModelSuccess(formDocumentsPdfUrl);
            }
        } catch (IllegalStateException e) {
            Log.e(mTAG, e.getLocalizedMessage());
        } catch (ClassCastException e) {
            Log.e(mTAG, e.getLocalizedMessage());
        } catch (JsonParseException e) {
            Log.e(mTAG, e.getLocalizedMessage());
        }

    }
}
