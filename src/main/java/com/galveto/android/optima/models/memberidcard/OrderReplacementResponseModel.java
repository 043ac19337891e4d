/*
 * Maps the reply used when ordering replacement cards: a list of members plus four permission
 * flags about spouse and parent viewing. The nested Member type is separate from the memberdetails
 * Member class and adds a checked status and a second id. The flags and the list are object types,
 * so an absent key leaves them null, while checkedStatus is a primitive and falls back to false.
 */
package com.galveto.android.optima.models.memberidcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderReplacementResponseModel {
    /**
     * Starts as null, so a reply without members yields null rather than an empty list; check for
     * null before iterating.
     */
    @Expose
    @SerializedName("members")
    private List<Member> members = null;
    @Expose
    @SerializedName("canSpouceView")
    private Boolean canSpouceView;
    @Expose
    @SerializedName("parentPermission")
    private Boolean parentPermission;
    @Expose
    @SerializedName("canParentView")
    private Boolean canParentView;


    @Expose
    @SerializedName("spoucePermission")
    private Boolean spoucePermission;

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
     * A non-static inner class, so an instance built in code needs an enclosing object, written as
     * outer.new Member().
     */
    public class Member {

        @Expose
        @SerializedName("checkedStatus")
        private boolean checkedStatus;

        /**
         * mId and memberId are two separate string ids read from different keys; neither is
         * derived from the other here.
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

        public String getmId() {
            return mId;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }
    }

}
