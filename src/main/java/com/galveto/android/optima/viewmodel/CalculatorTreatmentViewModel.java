/*
 * Fetches a calculator-treatment link from WebviewService and relays the outcome to a listener.
 * getCalculatorTreatMent starts the request with this object as the callback. onSuccess maps the
 * HTTP status to the listener's success or error method, and onFailure forwards the failure text
 * to the error method.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.services.apiservice.WebviewService;

import retrofit2.Response;

public class CalculatorTreatmentViewModel implements ServiceCallBack {

    private CalculatorTreatmentViewModelListener mCalculatorTreatmentViewModelListener;
    private Context mContext;

    public CalculatorTreatmentViewModel(Context context, CalculatorTreatmentViewModelListener calculatorTreatmentViewModelListener) {
        mContext = context;
        mCalculatorTreatmentViewModelListener = calculatorTreatmentViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String call) {

        // The call key is ignored, so every response is read as an SSOCommonModel. 400, 404 and
        // 500 get fixed messages, and any other non-200 code passes Retrofit's status message.
        if (response.code() == 200) {
            mCalculatorTreatmentViewModelListener.calculatorTreatmentViewModelSuccess((SSOCommonModel) response.body());
        } else if (response.code() == 400) {
            mCalculatorTreatmentViewModelListener.calculatorTreatmentViewModelError("Bad Request");
        } else if (response.code() == 404) {
            mCalculatorTreatmentViewModelListener.calculatorTreatmentViewModelError("Resources Not found");
        } else if (response.code() == 500) {
            mCalculatorTreatmentViewModelListener.calculatorTreatmentViewModelError("Internal Server Error");
        } else {
            mCalculatorTreatmentViewModelListener.calculatorTreatmentViewModelError(response.message());
        }

    }

    @Override
    public void onFailure(String error) {

        mCalculatorTreatmentViewModelListener.calculatorTreatmentViewModelError(error);

    }

    public interface CalculatorTreatmentViewModelListener {
        void calculatorTreatmentViewModelSuccess(SSOCommonModel ssoCommonModel);

        void calculatorTreatmentViewModelError(String error);
    }

    /**
     * No connectivity check is made before the request, unlike most of the other view models here.
     */
    public void getCalculatorTreatMent() {

            WebviewService.getInstance().getCalculatorTreatLinks(mContext, CalculatorTreatmentViewModel.this);

    }

}
