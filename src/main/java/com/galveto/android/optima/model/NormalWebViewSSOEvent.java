/*
 * Carries six strings for a web view sign-in event through paired setters and getters. The class
 * has no constructor, so every field stays null until set. Readers must check each value for null,
 * because no field is required.
 */
package com.galveto.android.optima.model;

/**
 * This Class contains getters and setters for event that takes place during normal webviews autologin
 */

public class NormalWebViewSSOEvent {

    /**
     * All six fields are declared on one line, so each is a private String that starts as null.
     * The setters store values as given, with no trimming or null checks.
     */
    private String encryptAuthToken, emailID, memberID, title, fromWebViewLink, fromWebView;

    public void setEncryptAuthToken(String encryptAuthToken) {
        this.encryptAuthToken = encryptAuthToken;
    }
    public String getEncryptAuthToken() {
        return encryptAuthToken;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }
    public String getEmailID() {
        return emailID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }
    public String getMemberID() {
        return memberID;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setFromWebViewLink(String fromWebViewLink) {
        this.fromWebViewLink = fromWebViewLink;
    }
    public String getFromWebViewLink() {
        return fromWebViewLink;
    }

    public void setFromWebView(String fromWebView) {
        this.fromWebView = fromWebView;
    }
    public String getFromWebView() {
        return fromWebView;
    }
}
