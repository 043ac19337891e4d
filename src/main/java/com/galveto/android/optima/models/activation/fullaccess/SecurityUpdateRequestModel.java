/*
 * Wraps a list of question-and-answer entries under the JSON key "questions", for Gson to
 * serialize as a request body.
 */
package com.galveto.android.optima.models.activation.fullaccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecurityUpdateRequestModel
{
    /**
     * Starts null, so with Gson's default null handling, serializing before setQuestions writes no
     * "questions" entry at all.
     */
    @SerializedName("questions")
    @Expose
    private List<SecurityUpdateQuestAnsRequestModel> questions = null;

    public List<SecurityUpdateQuestAnsRequestModel> getQuestions()
    {
        return questions;
    }

    public void setQuestions(List<SecurityUpdateQuestAnsRequestModel> questions)
    {
        this.questions = questions;
    }
}
