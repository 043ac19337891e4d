/*
 * Reports the outcome of a fingerprint check as either success or failure.
 */
package com.galveto.android.optima.view.activity.ui.login;

public interface FingerPrintListener {
    void fingerPrintSuccess();
    void fingerPrintFailure();
}
