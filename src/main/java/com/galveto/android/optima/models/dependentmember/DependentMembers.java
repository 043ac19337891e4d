/*
 * Gson reads a members list, five Boolean flags and an mId string from one JSON object. The flags
 * are wrapper types, so each is null when the payload omits it. Check a flag for null before using
 * it in a condition, because unboxing null throws.
 */
package com.galveto.android.optima.models.dependentmember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DependentMembers {

    @SerializedName("members")
    @Expose
    private List<Member> members = null;

    @SerializedName("canParentView")
    @Expose
    private Boolean canParentView;

    /**
     * Key literals such as "canSpouceView" and "spoucePermission" must match the server's keys
     * letter for letter. Any change to the spelling here leaves these fields null.
     */
    @SerializedName("canSpouceView")
    @Expose
    private Boolean canSpouceView;

    @SerializedName("parentPermission")
    @Expose
    private Boolean parentPermission;

    @SerializedName("spoucePermission")
    @Expose
    private Boolean spoucePermission;

    @SerializedName("isDependent")
    @Expose
    private Boolean isDependent;

    @SerializedName("mId")
    @Expose
    private String mId;


    public List<Member> getMembers() {
        return members;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }

    public Boolean getCanParentView() {
        return canParentView;
    }

    public void setCanParentView(Boolean canParentView) {
        this.canParentView = canParentView;
    }

    public Boolean getCanSpouceView() {
        return canSpouceView;
    }

    public void setCanSpouceView(Boolean canSpouceView) {
        this.canSpouceView = canSpouceView;
    }

    public Boolean getParentPermission() {
        return parentPermission;
    }

    public void setParentPermission(Boolean parentPermission) {
        this.parentPermission = parentPermission;
    }

    public Boolean getSpoucePermission() {
        return spoucePermission;
    }

    public void setSpoucePermission(Boolean spoucePermission) {
        this.spoucePermission = spoucePermission;
    }

    /**
     * The getter and setter drop the "is" prefix of isDependent. The JSON key stays "isDependent".
     */
    public Boolean getDependent() {
        return isDependent;
    }

    public void setDependent(Boolean dependent) {
        isDependent = dependent;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
