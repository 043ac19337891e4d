/*
 * Runs logout through LoginService and passes the outcome to a listener. getLogoutFromApp hands
 * this object to the service as its callback, and onSuccess or onFailure forward the Response or
 * the error code unchanged. The listener given to the constructor must be non-null, since both
 * callbacks call it without a check.
 */
package com.galveto.android.optima.viewmodel.login.login;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.apiservice.LoginService;

import retrofit2.Response;

public class LogoutViewModel implements ServiceCallBack {

    private Context mContext;

    private LogoutViewModelListener logoutViewModelListener;

    public LogoutViewModel(Context context, LogoutViewModelListener listener) {

        mContext = context;
        logoutViewModelListener = listener;
    }

    @Override
    public void onSuccess(Response response, String code) {

        logoutViewModelListener.logoutViewModelListenerSuccess(response);
    }

    @Override
    public void onFailure(String code) {
        logoutViewModelListener.logoutViewModelListenerError(code);
    }

    public void getLogoutFromApp() {

        LoginService.getInstance().getLogoutUser(mContext, this);
    }

    public interface LogoutViewModelListener {
        void logoutViewModelListenerSuccess(Response response);

        void logoutViewModelListenerError(String code);
    }
}
