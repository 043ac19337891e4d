package com.galveto.android.optima.view.activity.activation.fullaccess;

import com.galveto.android.optima.models.profile.UpdateSecurityQuestionsModel;
import com.galveto.android.optima.viewmodel.login.login.SecurityQuestionModel;

import java.util.List;

/**
 * Security question Activity UI view.
 */

public interface SecurityQuestionView {


    /**
     * Set question in view
     */
    void securityQuestions(List<SecurityQuestionModel> resultData);


    /**
     *
     * Answer error
     */
    void answerError(int position, String error);


    /**
     *
     * question error
     */
    void questionError(int position, String error);

    /**
     * notify validation failure
     */
    void validationFailure(String error);


    /**
     * notify validation success
     */
    void validationSuccess(UpdateSecurityQuestionsModel questionsModel);


    /**
     * header title.
     */
    void headerTitle(boolean isFirstPage, String headerTitle);
}
