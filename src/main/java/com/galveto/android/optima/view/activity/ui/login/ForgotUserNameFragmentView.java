/*
 * Callbacks that a forgot-username screen implements: email and date-of-birth errors, the header
 * title, a retrieved-username result, security-question updates, per-answer errors and moving to
 * the next step.
 */
package com.galveto.android.optima.view.activity.ui.login;

import com.galveto.android.optima.models.activation.RetrieveUserName;
import com.galveto.android.optima.viewmodel.login.login.SecurityQuestionModel;

import java.util.List;

public interface ForgotUserNameFragmentView {

    void emailIdError(String emailError);

    void dobError(String dobError);

    void headerTitle(boolean status,String headerTitle);

    void success(RetrieveUserName retrieveUserName);

    void updateSecurityView( List<SecurityQuestionModel> updateSecurityView);

    void answerError(int position,String stepTwoInValidInput);

     void navigateToNext();


}
