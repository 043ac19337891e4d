/*
 * Response carrying a token and a list of Question entries; getQuestions returns null, not an
 * empty list, when the key is missing.
 */
package com.galveto.android.optima.models.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveUserName {
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("questions")
    private List<Question> questions;

    public String getToken() {
        return token;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
