/*
 * Callbacks for an identity confirmation screen: set its header, report whether validation passed
 * or failed, and receive security question data.
 */
package com.galveto.android.optima.view.signup;

import com.galveto.android.optima.models.activation.guestsignup.ConfirmIdentityModel;

public interface ConfirmIdentityView {
    void headerTitle(boolean isMsg, String title);

    void identityValidationSuccess();

    void identityValidationFailure();

    void securityQuestionSuccess(ConfirmIdentityModel.QuestionData questionData);
}
