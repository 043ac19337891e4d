/*
 * Loads a member's dependents for the authorization filter through the member ID card service's
 * order-replacement call and passes the result to a FilterAuthorizationViewModelListener.
 * getDependentsAPI starts the request. Status 200 sends the body to filterAuthSuccess, and every
 * other code or transport error goes to filterAuthFailure.
 */
package com.galveto.android.optima.viewmodel.login.authorization;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.FilterCheckBoxModel;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.services.apiservice.MemberIdCardService;

import java.util.List;

import retrofit2.Response;

public class FilterAuthorizationViewModel implements ServiceCallBack {
    private Context context;
    private FilterAuthorizationViewModelListener filterAuthorizationViewModelListener;
    /**
     * Unlike the other view models here, this constructor takes the listener first and the context
     * second.
     */
    public FilterAuthorizationViewModel(FilterAuthorizationViewModelListener filterAuthorizationViewModelListener,
                                        Context context){
        this.filterAuthorizationViewModelListener = filterAuthorizationViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response data, String serviceName) {
        if (data.code() == 200) {
            // The cast relies on the service having deserialized the body as
            // OrderReplacementResponseModel.
            OrderReplacementResponseModel depedentLists = (OrderReplacementResponseModel) data.body();
            // The checkbox list argument is always null from this class, so the listener cannot
            // rely on it for this reply.
            filterAuthorizationViewModelListener.filterAuthSuccess(depedentLists, null);
        } else if (data.code() == 400) {
            filterAuthorizationViewModelListener.filterAuthFailure("Bad Request");
        } else if (data.code() == 404) {
            filterAuthorizationViewModelListener.filterAuthFailure("Resources Not found");
        } else if (data.code() == 500) {
            filterAuthorizationViewModelListener.filterAuthFailure("Internal Server Error");
        } else {
            // No 204 branch exists here, so a 204 reaches this point and passes the response's
            // HTTP status message.
            filterAuthorizationViewModelListener.filterAuthFailure(data.message());
        }
    }

    @Override
    public void onFailure(String message) {
        filterAuthorizationViewModelListener.filterAuthFailure(message);
    }

    public void getDependentsAPI(String memberID) {

        // This object is passed as the callback, so the reply arrives asynchronously in onSuccess
        // or onFailure.
        MemberIdCardService.getInstance().getOrderReplacementAPI(this.context, this,
                "YOUR_BEARER_TOKEN", memberID);
    }

    public interface FilterAuthorizationViewModelListener {
        void filterAuthSuccess(OrderReplacementResponseModel orderReplacementResponseModel, List<FilterCheckBoxModel> list);
        void filterAuthFailure(String message);
    }
}
