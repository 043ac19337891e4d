/*
 * Request body carrying a userId and password, email, first and last name, date of birth, plan,
 * medica, medicare and member identifiers, an SSN, and a list of security question answers.
 * Callers fill it through setters. Gson writes it as one JSON object in which questions becomes an
 * array of objects with question and questionAnswer keys.
 */
package com.galveto.android.optima.models.activation.guestsignup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserStepUpRequestModel {
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("emailId")
    private String emailId;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @Expose
    @SerializedName("planId")
    private String planId;
    /**
     * Written under medicaId, a key distinct from medicareId below; the two are set separately.
     */
    @Expose
    @SerializedName("medicaId")
    private String medicaId;
    @Expose
    @SerializedName("medicareId")
    private String medicareId;
    @Expose
    @SerializedName("ssn")
    private String ssn;
    @Expose
    @SerializedName("memberId")
    private String memberId;
    @Expose
    @SerializedName("questions")
    private List<Question> questions;

    /**
     * userId and password are the only fields with getters, so the rest cannot be read back from
     * this object.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setMedicaId(String medicaId) {
        this.medicaId = medicaId;
    }

    public void setMedicareId(String medicareId) {
        this.medicareId = medicareId;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * Non-static inner class, so each entry is built through an existing model, as in model.new
     * Question(), then collected into the list passed to setQuestions.
     */
    public class Question {
        @Expose
        @SerializedName("question")
        private String mQuestion;
        @Expose
        @SerializedName("questionAnswer")
        private String questionAnswer;

        public void setmQuestion(String mQuestion) {
            this.mQuestion = mQuestion;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }
    }
}
