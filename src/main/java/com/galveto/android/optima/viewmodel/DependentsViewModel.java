/*
 * Fetches dependents for a member through MemberIdCardService's order-replacement request and
 * reports the outcome to a listener. getDependentsAPI starts the call with this object as the
 * callback. onSuccess or onFailure then calls dependentsSuccess or dependentsFailure.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.services.apiservice.MemberIdCardService;

import retrofit2.Response;

public class DependentsViewModel implements ServiceCallBack {

    private DependentsViewModelListener dependentsViewModelListener;
    private Context context;

    public DependentsViewModel(DependentsViewModelListener dependentsViewModelListener, Context context) {
        this.dependentsViewModelListener = dependentsViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response response, String url) {
        // Only 400 has a fixed text; every other non-200 status, including 404 and 500, passes
        // Retrofit's status message. A 200 with a null body passes null to dependentsSuccess.
        if (response.code() == 200) {
            OrderReplacementResponseModel model = (OrderReplacementResponseModel) response.body();
            dependentsViewModelListener.dependentsSuccess(model);
        } else if (response.code() == 400) {
            dependentsViewModelListener.dependentsFailure("Bad Request");
        } else {
            dependentsViewModelListener.dependentsFailure(response.message());
        }
    }

    @Override
    public void onFailure(String error) {
        dependentsViewModelListener.dependentsFailure(error);
    }

    public void getDependentsAPI(String memberId) {
        // No connectivity check is made before the request.
        MemberIdCardService.getInstance().getOrderReplacementAPI(context, DependentsViewModel.this, "YOUR_SUBSCRIPTION_KEY", memberId);
    }

    public interface DependentsViewModelListener {
        void dependentsSuccess(OrderReplacementResponseModel model);

        void dependentsFailure(String error);
    }
}
