/*
 * Fetches order-replacement information for a member and passes it to a listener.
 * getOrderReplacementAPI starts the service call with this object as the callback, and the service
 * later invokes onSuccess with the HTTP response or onFailure with a message.
 */
package com.galveto.android.optima.viewmodel.login.memberid_card;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.services.apiservice.MemberIdCardService;

import retrofit2.Response;

public class OrderReplacementViewModel implements ServiceCallBack {
    private OrderReplacementViewModelListener orderReplacementViewModelListener;
    private Context context;

    public OrderReplacementViewModel(OrderReplacementViewModelListener orderReplacementViewModelListener, Context context) {
        this.orderReplacementViewModelListener = orderReplacementViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response response, String methodName) {
        // A null response is ignored, so the listener hears nothing in that case. For other
        // responses, 200 maps to the typed model, 204 to a no-records message, 400 and 500 to
        // fixed texts, and any other code, such as 404, to the server's reason phrase.
        if (response != null) {
            if (response.code() == 200) {
                OrderReplacementResponseModel orderReplacementResponseModel = (OrderReplacementResponseModel) response.body();
                orderReplacementViewModelListener.orderReplacementSuccess(orderReplacementResponseModel);
            } else if (response.code() == 204) {
                orderReplacementViewModelListener.orderReplacementFailure("No Records Found.");
            } else if (response.code() == 400) {
                orderReplacementViewModelListener.orderReplacementFailure("Bad Request");
            } else if (response.code() == 500) {
                orderReplacementViewModelListener.orderReplacementFailure("Internal Server Error");
            } else {
                orderReplacementViewModelListener.orderReplacementFailure(response.message());
            }
        }
    }

    @Override
    public void onFailure(String message) {
        orderReplacementViewModelListener.orderReplacementFailure(message);
    }

    public void getOrderReplacementAPI(String memberId) {
        // Unlike the fax request, no connectivity check runs before this call.
        MemberIdCardService.getInstance().getOrderReplacementAPI(this.context, this, "YOUR_API_KEY", memberId);
    }

    public interface OrderReplacementViewModelListener {
        void orderReplacementSuccess(OrderReplacementResponseModel orderReplacementList);

        void orderReplacementFailure(String errorMessage);
    }
}
