/*
 * Carries one question entry read from JSON by Gson: its text under "questionTextName" and its id
 * under "id", both Strings left null when the key is absent.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotUserNameQuestionResponse {

    @SerializedName("questionTextName")
    @Expose
    private String questionTextName;

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionTextName() {
        return questionTextName;
    }

    public void setQuestionTextName(String questionTextName) {
        this.questionTextName = questionTextName;
    }
}
