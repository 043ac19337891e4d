/*
 * Groups a profile reply: lists of access grants, proxies and questions plus one UserProfile, each
 * under its JSON key with a getter and setter. A static instance is also created when the class
 * loads and is handed out by getInstance.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProfileModel {

    /**
     * Gson skips static fields by default, and fromJson builds new objects, so this shared
     * instance is filled only through its setters; changes made through it are visible to every
     * caller of getInstance.
     */
    private static final GetProfileModel mGetProfileModel = new GetProfileModel();
    @SerializedName("accessGiven")
    @Expose
    private List<AccessGivenModel> accessGiven;
    @SerializedName("proxies")
    @Expose
    private List<ProxiesModel> proxies;
    @SerializedName("user")
    @Expose
    private UserProfile user;
    @SerializedName("questions")
    @Expose
    private List<ProfileQuestions> questions;

    public static GetProfileModel getInstance() {
        return mGetProfileModel;
    }

    public List<AccessGivenModel> getAccessGiven() {
        return accessGiven;
    }

    public void setAccessGiven(List<AccessGivenModel> accessGiven) {
        this.accessGiven = accessGiven;
    }

    public List<ProxiesModel> getProxies() {
        return proxies;
    }

    public void setProxies(List<ProxiesModel> proxies) {
        this.proxies = proxies;
    }

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public List<ProfileQuestions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ProfileQuestions> questions) {
        this.questions = questions;
    }


}
