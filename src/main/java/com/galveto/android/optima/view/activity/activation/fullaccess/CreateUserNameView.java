package com.galveto.android.optima.view.activity.activation.fullaccess;

/**
 * Create user name UI View.
 */

public interface CreateUserNameView {

    /**
     * notify Validation failure
     */
    void onValidationFailure();


    /**
     * notify Validation Success
     */
    void onValidationSuccess();


    /**
     * Carries the message shown for an invalid user name.
     */
    void userNameError(String errorMessage);

    void userNameValidationSuccess();


    void passwordError(String pwd1);


    void confirmPasswordError(String pwd2);


    /**
     * Takes no message, unlike the other password errors.
     */
    void passwordMatchError();

    /**
     * space used for header Title.
     */
    void headerTitle(boolean isFirstPage,String headerTitle);
}
