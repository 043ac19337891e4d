/*
 * Callbacks that tell a personal-info screen which of three user cases applies, or give an error
 * message for one of four fields.
 */
package com.galveto.android.optima.view.signup;

public interface PersonalInfoView {
    void ssnNewUser();

    void ssnExistingUser();

    void newUser();

    void dobError(String message);

    void firstNameError(String message);

    void lastNameError(String message);

    void emailIdError(String message);
}
