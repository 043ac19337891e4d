package com.galveto.android.optima.view.activity.activation;

/**
 * Activation setup UI View.
 */
public interface ActivationSetupView {

    /**
     * notify the next step
     */
    void updateProgressView();

    /**
     * navigate next step based on view.
     */
    void navigateToNext();

}
