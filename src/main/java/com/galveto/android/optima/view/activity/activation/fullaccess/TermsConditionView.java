package com.galveto.android.optima.view.activity.activation.fullaccess;

/**
 * Term condition activity UI View.
 */

public interface TermsConditionView {


    /**
     * notify the next step
     */
    void updateProgressView();

    /**
     * notify the validation failed
     */
    void validationFailure();

    /**
     * notify validation success
     */
    void validationSuccess();


    /**
     * space for header title
     */
    void headerTitle(boolean isFirstPage, String headerTitle);
}
