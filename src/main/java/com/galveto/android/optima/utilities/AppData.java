/*
 * Holds session-wide values in one eagerly created instance returned by getInstance: tokens, the
 * user name, a rule list and map, an appointment id, a device id and two flags. Values stay null,
 * false or zero until their setters run, and every caller reads and writes the same object.
 */
package com.galveto.android.optima.utilities;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppData {
    private static final AppData appData = new AppData();
    private boolean mdLiveVideoFlag = false;
    private boolean waitingFlag = false;
    private String ssoToken;
    private String mUserName;
    private String mMDLivePrior;
    private String mMDLivePost;
    private String mAuthToken;
    private String mDeviceId;
    private int appointmentId;

    /**
     * Both start empty so their getters return non-null collections before any setter runs; the
     * getters hand out the live objects, so edits through them change the shared state.
     */
    private List<String> ruleList = new ArrayList<>();
    private Map<String, Boolean> ruleMap = new HashMap<>();

    public static AppData getInstance() {
        return appData;
    }

    public int getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getmMDLivePrior() {
        return mMDLivePrior;
    }

    public void setmMDLivePrior(String mMDLivePrior) {
        this.mMDLivePrior = mMDLivePrior;
    }

    public String getmMDLivePost() {
        return mMDLivePost;
    }

    public void setmMDLivePost(String mMDLivePost) {
        this.mMDLivePost = mMDLivePost;
    }

    public List<String> getRuleList() {
        return ruleList;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes to that list show here,
     * and passing null makes getRuleList return null.
     */
    public void setRuleList(List<String> ruleList) {
        this.ruleList = ruleList;
    }

    public Map<String, Boolean> getRuleMap() {
        return ruleMap;
    }

    public void setRuleMap(Map<String, Boolean> ruleMap) {
        this.ruleMap = ruleMap;
    }

    public String getmAuthToken() {
        return mAuthToken;
    }

    public void setmAuthToken(String mAuthToken) {
        this.mAuthToken = mAuthToken;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Appends the literal suffix play to the device's ANDROID_ID, so an id of abc123 is stored as
     * abc123play; a null ANDROID_ID yields nullplay through string concatenation.
     */
    public void setDeviceId(Context context) {
       mDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) +
               ("play".replace(" ", "")).trim();
    }

    public boolean isWaitingFlag() {
        return waitingFlag;
    }

    public void setWaitingFlag(boolean waitingFlag) {
        this.waitingFlag = waitingFlag;
    }

    public boolean isMdLiveVideoFlag() {
        return mdLiveVideoFlag;
    }

    public void setMdLiveVideoFlag(boolean mdLiveVideoFlag) {
        this.mdLiveVideoFlag = mdLiveVideoFlag;
    }
}
