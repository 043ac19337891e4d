/*
 * Holds a list under pcp_questions whose entries each carry one question string; only getters
 * exist, so instances are filled from JSON.
 */
package com.galveto.android.optima.models.mdlive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PcpQuestionRequestModel {
    @Expose
    @SerializedName("pcp_questions")
    private List<PcpQuestion> pcpQuestions;

    public List<PcpQuestion> getPcpQuestions() {
        return pcpQuestions;
    }

    public static class PcpQuestion {
        @Expose
        @SerializedName("question")
        private String question;

        public String getQuestion() {
            return question;
        }
    }
}
