/*
 * Callbacks for a personal-info step: email, date-of-birth and SSN errors, the header title, and
 * validation success.
 */
package com.galveto.android.optima.view.activity.ui.login;

public interface ForgotUserNamePersonalInfoView {

    void emailIdError(String errormsg);

    void dobError(String errormsg);

    void ssnIdError(String errormsg);

    void headerTitle(boolean istrue, String headerTitle);

    void validationSuccess();

}
