/*
 * A header row in a sectioned list of member views, carrying a view name, a view id and a
 * primary-account flag from JSON. It reports the header type code so that list code can tell it
 * apart from event rows.
 */
package com.galveto.android.optima.models.memberidcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Header extends SectionData {



    @Expose
    @SerializedName("member_view_name")
    private String memberViewName;
    @Expose
    @SerializedName("member_view_id")
    private String memberViewId;
    /**
     * The flag is kept as a string as received, not as a boolean, so any test of it works on its
     * text.
     */
    @Expose
    @SerializedName("primary_acnt_flag")
    private String primaryAcntFlag;

    public String getMemberViewId() {
        return memberViewId;
    }

    public void setMemberViewId(String memberViewId) {
        this.memberViewId = memberViewId;
    }

    public String getMemberViewName() {
        return memberViewName;
    }

    public void setMemberViewName(String memberViewName) {
        this.memberViewName = memberViewName;
    }

    public String getPrimaryAcntFlag() {
        return primaryAcntFlag;
    }

    public void setPrimaryAcntFlag(String primaryAcntFlag) {
        this.primaryAcntFlag = primaryAcntFlag;
    }

    /**
     * Returns the header code for every Header, whatever its field values.
     */
    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
