/*
 * One security question that Gson reads from id and questionText; the id can also be set, while
 * the question text is only read.
 */
package com.galveto.android.optima.viewmodel.login.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityQuestionModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("questionText")
    @Expose
    private String questionText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionText() {
        return questionText;
    }
}
