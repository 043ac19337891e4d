/*
 * Sends a DocExample to MDLiveService.getDocumentiD under the tag upcoming. The reply status is
 * mapped to one success callback and one error callback on DocumentViewModelListener. The token
 * and patient id are read from preferences at call time.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.DocExample;
import com.galveto.android.optima.models.DocumentModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class DocumentViewModel implements ServiceCallBack {
    private Context mContext;
    private DocumentViewModelListener mDocumentViewModelListener;

    public DocumentViewModel(Context mContext, DocumentViewModelListener mDocumentViewModelListener) {
        this.mContext = mContext;
        this.mDocumentViewModelListener = mDocumentViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
        // Statuses 200 and 201 both deliver the DocumentModel body. Statuses 400, 404 and 500 get
        // fixed messages. Any other status, such as 403, passes on the HTTP reason text from
        // response.message().
        if (response.code() == 200) {
            DocumentModel documentModel = (DocumentModel) response.body();
            mDocumentViewModelListener.documentViewModelSuccess(documentModel);
        } else if (response.code() == 201) {

            DocumentModel documentModel = (DocumentModel) response.body();
            mDocumentViewModelListener.documentViewModelSuccess(documentModel);

        } else if (response.code() == 400) {

            mDocumentViewModelListener.socumentViewModelError("Bad Request");

        } else if (response.code() == 404) {

            mDocumentViewModelListener.socumentViewModelError("Resources Not found");

        } else if (response.code() == 500) {

            mDocumentViewModelListener.socumentViewModelError("Internal Server Error");

        } else {
            mDocumentViewModelListener.socumentViewModelError(response.message());

        }


    }

    @Override
    public void onFailure(String message) {
        // Transport failures reuse the same error callback, so the method alone cannot tell them
        // apart from HTTP errors.
        mDocumentViewModelListener.socumentViewModelError(message);
    }

    public void getDocumentsId(DocExample docExample) {
        if (Constants.API_CALL_FLAG) {

            // String.valueOf turns the stored SSO value into text. The patient id is cast from the
            // stored value, with 0 passed as the default.
            MDLiveService.getInstance().getDocumentiD(mContext, this, String.valueOf(PrefUtils.getFromPrefs(mContext, "mdlive_sso", "")), (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0), "upcoming", docExample);
        }

    }

    public interface DocumentViewModelListener {
        void documentViewModelSuccess(DocumentModel fevResponse);

        void socumentViewModelError(String errorMsg);

    }

}
