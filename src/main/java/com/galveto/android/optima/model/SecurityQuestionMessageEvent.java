/*
 * Carries a list of GetProfilePrefernceModel.SecurityQuestion objects between components.
 */
package com.galveto.android.optima.model;

import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;

import java.util.List;

/*this class contains getter and setter methods for securityQuestion*/
public class SecurityQuestionMessageEvent {

    /**
     * Package-private and null until set. The setter stores the caller's list reference, so later
     * changes to that list show through the getter.
     */
    List<GetProfilePrefernceModel.SecurityQuestion> securityQuestions = null;

    public void setSecurityQuestions(List<GetProfilePrefernceModel.SecurityQuestion> securityQuestions) {
        this.securityQuestions = securityQuestions;
    }


    public List<GetProfilePrefernceModel.SecurityQuestion> getSecurityQuestions() {
        return securityQuestions;
    }
}
