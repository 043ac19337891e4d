/*
 * Holds two strings, a title name and a name, each null until its setter runs. There is no
 * constructor and no validation, so any string, including null, is stored as given.
 */
package com.galveto.android.optima.model;

/**
 *This ModelClass gives information about MemberDetails and their setters and getters
 **/

public class MemberDetailsModel {

    private String mMemberDetailsTitleName;
    private String mMemberDetailsName;

    public String getmMemberDetailsTitleName() {
        return mMemberDetailsTitleName;
    }

    public void setmMemberDetailsTitleName(String mMemberDetailsTitleName) {
        this.mMemberDetailsTitleName = mMemberDetailsTitleName;
    }

    public String getmMemberDetailsName() {
        return mMemberDetailsName;
    }

    public void setmMemberDetailsName(String mMemberDetailsName) {
        this.mMemberDetailsName = mMemberDetailsName;
    }


}
