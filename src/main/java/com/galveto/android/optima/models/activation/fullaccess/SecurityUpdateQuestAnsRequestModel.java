/*
 * Holds one question and answer pair as strings with getters only, so its values can only be
 * filled reflectively, as Gson does from JSON.
 */
package com.galveto.android.optima.models.activation.fullaccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityUpdateQuestAnsRequestModel {
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
