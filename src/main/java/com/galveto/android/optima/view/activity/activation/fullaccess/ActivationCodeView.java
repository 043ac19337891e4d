/*
 * Callbacks that a view model uses to report activation-code errors, activation-type errors and
 * activation outcomes.
 */
package com.galveto.android.optima.view.activity.activation.fullaccess;

/**
 * Activation code activity UI View.
 */

public interface ActivationCodeView {


    void activationCodeError(String message);

    void activationTypeError(String message);

    void onActivationValid();

    void onActivatoinInValidExpiry();
}
