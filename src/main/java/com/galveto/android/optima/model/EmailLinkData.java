package com.galveto.android.optima.model;

/*This class contains getter and setter methods for member ID and claim ID*/
public class EmailLinkData {

    /**
     * Both IDs are null until their setters run, and nothing here checks the values.
     */
    private String memberID;
    private String claimID;

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setClaimID(String claimID) {
        this.claimID = claimID;
    }

    public String getClaimID() {
        return claimID;
    }
}
