/*
 * Fetches the forms and documents list through BaseService's API client, sending APP_KEY and the
 * auth token AppData holds when the call is made. getInstance creates one shared instance lazily
 * and returns it afterwards, and the reply reaches a ServiceCallBack under a tag chosen by the
 * caller.
 */
package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

public class FormsAndDocumentsServices extends BaseService {
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static FormsAndDocumentsServices formsAndDocumentsServices;

    /**
     * This method returns the instance of class.
     *
     * @return instance.
     */
    public static FormsAndDocumentsServices getInstance() {
        if (formsAndDocumentsServices == null)
            formsAndDocumentsServices = new FormsAndDocumentsServices();

        return formsAndDocumentsServices;
    }
    public void getFormsAndDocumentsServices(Context context, final ServiceCallBack serviceCallBack, String getFormsAndFiles) {
        // The tag is whatever string the caller passes as getFormsAndFiles, so the callback must
        // compare against that same value.
        getApiClient().getFormsDocumentsList(APP_KEY, AppData.getInstance().getmAuthToken() )
                .enqueue(new CustomBaseListener<>(serviceCallBack,context, getFormsAndFiles));
    }
}
