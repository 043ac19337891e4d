/*
 * Read-only response tree: response holds data, data holds a list of questions, and each question
 * has its text plus a list of options carrying a desc string. Readers walk
 * getResponse().getData().getQuestions() and must check each level for null, since Gson leaves any
 * missing object or list null.
 */
package com.galveto.android.optima.models.activation.guestsignup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmIdentityModel {
    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @Expose
        @SerializedName("data")
        private QuestionData data;

        public QuestionData getData() {
            return data;
        }
    }

    public static class QuestionData {
        @Expose
        @SerializedName("questions")
        private List<Question> questions;

        public List<Question> getQuestions() {
            return questions;
        }
    }

    /**
     * Separate from the activation package's Question class, which has only a desc field.
     */
    public static class Question {
        @Expose
        @SerializedName("identityQuestion")
        private String identityQuestion;
        @Expose
        @SerializedName("options")
        private List<Option> options;

        public String getIdentityQuestion() {
            return identityQuestion;
        }

        public List<Option> getOptions() {
            return options;
        }
    }

    public static class Option {
        @Expose
        @SerializedName("desc")
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
