/*
 * Loads the plan documents list through the PlanDocsService singleton and turns the HTTP reply
 * into a success model or a readable error for PlanDocumentsResponseViewModelListener.
 * getPlansDocumentsList shows progress before the request, and either callback hides it before
 * notifying the listener.
 */
package com.galveto.android.optima.viewmodel.login;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.PlanDocumentsResponseModel;
import com.galveto.android.optima.services.apiservice.PlanDocsService;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class PlanDocumentsResponseViewModel  implements ServiceCallBack {
    private PlanDocumentsResponseViewModelListener mPlanDocumentsResponseViewModelListener;
    private UiProgressListner uiProgressListner;
    private Context mContext;

    public PlanDocumentsResponseViewModel(Context mContext, PlanDocumentsResponseViewModelListener mPlanDocumentsResponseViewModelListener, UiProgressListner uiProgressListner) {
        this.mContext=mContext;
        this.mPlanDocumentsResponseViewModelListener=mPlanDocumentsResponseViewModelListener;
        this.uiProgressListner=uiProgressListner;
    }

    /**
     * The service tag is ignored. A 200 body is cast to PlanDocumentsResponseModel. 400, 404 and
     * 500 get fixed text. Any other code, including other 2xx codes such as 204, passes the HTTP
     * reason phrase from response.message() as the error.
     */
    @Override
    public void onSuccess( Response response, String serviceTag) {
        uiProgressListner.hideProgress();
        if(response.code() == 200){
            mPlanDocumentsResponseViewModelListener.planDocumentsResponseViewModelSuccess((PlanDocumentsResponseModel)response.body());
        }
        else if(response.code() == 400){
            mPlanDocumentsResponseViewModelListener.planDocumentsResponseViewModelError("Bad Request");
        }
        else if(response.code() == 404){
            mPlanDocumentsResponseViewModelListener.planDocumentsResponseViewModelError("Resources Not found");
        } else if(response.code() == 500){
            mPlanDocumentsResponseViewModelListener.planDocumentsResponseViewModelError("Internal Server Error");
        }else {
            mPlanDocumentsResponseViewModelListener.planDocumentsResponseViewModelError(response.message());
        }
    }

    /**
     * Transport failures hide the progress and pass the message through unchanged.
     */
    @Override
    public void onFailure(String errorMessage) {
        uiProgressListner.hideProgress();
        mPlanDocumentsResponseViewModelListener.planDocumentsResponseViewModelError(errorMessage);

    }

    public interface PlanDocumentsResponseViewModelListener {
        public void planDocumentsResponseViewModelSuccess(PlanDocumentsResponseModel  response);
        public void planDocumentsResponseViewModelError(String errorMessage);
    }
    /**
     * When offline, the network dialog is shown and no progress is started, so no callback needs
     * to hide it. The tag passed to the service is not used by onSuccess.
     */
    public void getPlansDocumentsList(){
        if (Utilities.isConnected(mContext)) {
            uiProgressListner.showProgress();
            PlanDocsService.getInstance().getPlanDocsList(mContext, this,"plan_documents_list");
        } else {
            Utilities.networkDialog(mContext);
        }
    }
}
