/*
 * Holds a list of SecurityQuestionModel entries behind a getter and setter. The list is stored as
 * given and stays null until it is set.
 */
package com.galveto.android.optima.viewmodel.login.login;

import java.util.List;

public class QuestionsModel {

    private List<SecurityQuestionModel> securityList;

    public List<SecurityQuestionModel> getSecurityList() {
        return securityList;
    }

    public void setSecurityList(List<SecurityQuestionModel> securityList) {
        this.securityList = securityList;
    }
}
