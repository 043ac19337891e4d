/*
 * Obtains payment details either from MDLiveService or from a bundled mock file and hands a
 * PaymentInfoModel to a PaymentInfoView. Constants.API_CALL_FLAG chooses the source each time
 * callPaymentInformation runs. The network path answers later through onSuccess or onFailure,
 * while the mock path calls the view before the method returns.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.PaymentInfoModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class PaymentInfoViewModel implements ServiceCallBack {

    private static final String TAG = "PaymentInfoViewModel";
    PaymentInfoView paymentInfoView;
    Context mContext;

    public PaymentInfoViewModel(Context context, PaymentInfoView paymentInfoView) {
        this.mContext = context;
        this.paymentInfoView = paymentInfoView;
    }

    public interface PaymentInfoView {
        void getpaymentDetails(PaymentInfoModel paymentInfoModel);

        void getpaymentDetailsFailure(String message);
    }

    @Override
    public void onSuccess(Response response, String type) {
        if (response != null) {
            // The status code is not examined; whatever body arrives is cast to PaymentInfoModel
            // and its cost is logged before the view receives it.
            PaymentInfoModel paymentInfoModel = (PaymentInfoModel) response.body();
            Log.d(TAG, "onSuccess: " + paymentInfoModel.getCost());
            paymentInfoView.getpaymentDetails(paymentInfoModel);
        }
    }

    @Override
    public void onFailure(String message) {
        // The incoming message is dropped, and the view always receives the fixed text "Service
        // error".
        paymentInfoView.getpaymentDetailsFailure("Service error");
    }

    public void callPaymentInformation(int id, int type) {
        if (Constants.API_CALL_FLAG) {
            // The JWT is read from the MDLiveResponse singleton at call time. id and type are
            // passed as given, together with the tag "paymentdetails".
            MDLiveService.getInstance().getPaymentdetail(mContext,
                    this, MDLiveResponse.getInstance().getJwt(), id, type, "paymentdetails");
        } else {
            String json = Utilities.parseJsonData(mContext, "MockJsons/PaymentInfo.json");
            PaymentInfoModel paymentInfoModel = new Gson().fromJson(json, PaymentInfoModel.class);
            paymentInfoView.getpaymentDetails(paymentInfoModel);
        }
    }
}
