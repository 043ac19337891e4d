/*
 * Callbacks that let a view model toggle progress, show alerts, set field errors and trigger a
 * service call.
 */
package com.galveto.android.optima.view.activity.callback;

public interface UIListener {
    void showProgress();

    void showAlert(String message);

    void hideProgress();

    void setUsernameError(String message);

    void setPasswordError(String message);

    void callAPIService(boolean isUser);
}
