/*
 * Loads the state list through BenefitsService with itself as the callback, then hands the raw
 * List to SelectStateView. Connectivity is checked first; without a connection only a toast is
 * shown and neither listener method runs.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.interfaces.virtualvisits.SelectStateView;
import com.galveto.android.optima.services.apiservice.BenefitsService;
import com.galveto.android.optima.utilities.Utilities;

import java.util.List;

import retrofit2.Response;

public class StateListViewModel implements ServiceCallBack {

    private Context mContext;
    private SelectStateView mListener;

    public StateListViewModel(Context context, SelectStateView selectStateView) {
        this.mContext = context;
        this.mListener = selectStateView;

    }

    @Override
    public void onSuccess(Response response, String fromAPICall) {
        // Codes other than 200 are dropped without a callback. The list is passed untyped, so
        // SelectStateView decides its element type.
        if (response.code() == 200) {
            List responseData = (List) response.body();
            mListener.onStateSuccess(responseData);
        }
    }

    @Override
    public void onFailure(String error) {
        mListener.onFailure(error);
    }

    public void getStateAPICall() {
        if (Utilities.isConnected(mContext)) {
            BenefitsService.getInstance().getStateList(mContext, this);
        } else {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection_error));
        }
    }
}
