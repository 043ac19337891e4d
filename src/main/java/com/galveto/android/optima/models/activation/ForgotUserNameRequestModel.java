/*
 * Carries five strings: a token, a secret question and its answer, a channel and a lang. Setters
 * fill it and Gson writes it as JSON. The Parcel constructor and writeToParcel carry the same five
 * strings in the same order.
 */
package com.galveto.android.optima.models.activation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the forgot-username request. Parcelable because it is handed to the security question
 * screen in its arguments bundle.
 */
public class ForgotUserNameRequestModel implements Parcelable {

    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("secretQuestion")
    private String secretQuestion;
    @Expose
    @SerializedName("secretAnswer")
    private String secretAnswer;
    @Expose
    @SerializedName("channel")
    private String channel;
    @Expose
    @SerializedName("lang")
    private String lang;

    public ForgotUserNameRequestModel() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them; adding or reordering a field in
     * one place without the other shifts every later value into the wrong field.
     */
    protected ForgotUserNameRequestModel(Parcel in) {
        token = in.readString();
        secretQuestion = in.readString();
        secretAnswer = in.readString();
        channel = in.readString();
        lang = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ForgotUserNameRequestModel> CREATOR = new Creator<ForgotUserNameRequestModel>() {
        @Override
        public ForgotUserNameRequestModel createFromParcel(Parcel in) {
            return new ForgotUserNameRequestModel(in);
        }

        @Override
        public ForgotUserNameRequestModel[] newArray(int size) {
            return new ForgotUserNameRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(secretQuestion);
        dest.writeString(secretAnswer);
        dest.writeString(channel);
        dest.writeString(lang);
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The only getter, so the secret question is the one value that can be read back, for example
     * after the model is restored from a Parcel.
     */
    public String getSecretQuestion() {
        return secretQuestion;
    }

    public void setSecretQuestion(String secretQuestion) {
        this.secretQuestion = secretQuestion;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
