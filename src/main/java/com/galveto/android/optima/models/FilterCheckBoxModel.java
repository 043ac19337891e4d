/*
 * Holds one selectable member entry for a filter list: a name, a member id, a checked flag and a
 * numeric id, each mapped by Gson to the JSON key in its annotation.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterCheckBoxModel {
    @Expose
    @SerializedName("memberName")
    private String memberName;
    @Expose
    @SerializedName("memberId")
    private String memberId;
    /**
     * Primitive boolean, so an absent "checkedStatus" key reads as false, never null.
     */
    @Expose
    @SerializedName("checkedStatus")
    private boolean checkedStatus;

    /**
     * The field is itemId but the JSON key is "id"; the constructor does not set it, so it stays 0
     * until setItemId runs or Gson reads an "id" key.
     */
    @Expose
    @SerializedName("id")
    private int itemId;

    public FilterCheckBoxModel(String memberName, String memberId, boolean checkedStatus) {
        this.memberName = memberName;
        this.memberId = memberId;
        this.checkedStatus = checkedStatus;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public boolean isCheckedStatus() {
        return checkedStatus;
    }

    public void setCheckedStatus(boolean checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
