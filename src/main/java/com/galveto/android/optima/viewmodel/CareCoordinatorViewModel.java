/*
 * Loads care coordinator details through ActivationService when the device is online and hands a
 * successful body to a listener. Non-200 statuses are shown as short toasts and never reach the
 * listener. Transport failures go to the listener's error method.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.authorization.CareCordinatorModel;
import com.galveto.android.optima.services.apiservice.ActivationService;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class CareCoordinatorViewModel implements ServiceCallBack {

    private Context mContext;
    private CareCoordinatorViewModelListener mCareCoordinatorViewModelListener;

    public CareCoordinatorViewModel(Context context, CareCoordinatorViewModelListener careCoordinatorViewModelListener) {
        mContext = context;
        mCareCoordinatorViewModelListener = careCoordinatorViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String call) {
        // Only 400 and 404 have fixed texts; 500 and every other code show Retrofit's status
        // message.
        if (response.code() == 200) {
            mCareCoordinatorViewModelListener.careCoordinatorServiceViewModelSuccess((CareCordinatorModel) response.body());
        } else if (response.code() == 400) {
            Toast.makeText(mContext, "Bad Request", Toast.LENGTH_SHORT).show();
        } else if (response.code() == 404) {
            Toast.makeText(mContext, "Resources Not found", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String error) {
        // Unlike HTTP errors, which only produce a toast, this path lets the screen react through
        // its listener.
        mCareCoordinatorViewModelListener.careCoordinatorServiceViewModelError(error);
    }


    public interface CareCoordinatorViewModelListener {
        void careCoordinatorServiceViewModelSuccess(CareCordinatorModel careCordinatorModel);
        void careCoordinatorServiceViewModelError(String error);
    }

    public void getCareCordinator() {

        // When offline, no request is made; a toast with the check_internet_connection_error
        // string appears instead, and the listener is not called.
        if (Utilities.isConnected(mContext)) {
            ActivationService.getInstance().getCareCoordinatorDetails(mContext, CareCoordinatorViewModel.this);

        } else {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection_error));
        }

    }
}
