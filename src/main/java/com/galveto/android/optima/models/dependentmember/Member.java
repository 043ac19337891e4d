/*
 * Dependent member record with three readable and writable strings; it implements Serializable so
 * it can be placed in an Intent or Bundle.
 */
package com.galveto.android.optima.models.dependentmember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Member implements Serializable {
    /**
     * Written under the key mId, which stays separate from memberId; its getter and setter are
     * named getmId and setmId.
     */
    @Expose
    @SerializedName("mId")
    private String mId;
    @Expose
    @SerializedName("memberId")
    private String memberId;
    @Expose
    @SerializedName("memberName")
    private String memberName;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
