/*
 * Wraps the list of members returned under view_claim_list. Each ViewClaimList row holds a member
 * name, a member number and two tax values for the last and current year, all as strings. The
 * outer list is null when the key is absent and empty when the array is empty. Rows have no
 * fallbacks, so each getter returns null for a missing key.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewClaims {
    @SerializedName("view_claim_list")
    @Expose
    private List<ViewClaimList> viewClaimList = null;

    public List<ViewClaimList> getViewClaimList() {
        return viewClaimList;
    }

    public void setViewClaimList(List<ViewClaimList> viewClaimList) {
        this.viewClaimList = viewClaimList;
    }


    /**
     * Row keys mix styles: member_Name and member_Number have capitals after the underscore, while
     * last_year_tax and current_year_tax are all lowercase. Each must match the payload exactly,
     * or its field stays null.
     */
    public class ViewClaimList {
        @SerializedName("member_Name")
        @Expose
        private String memberName;
        @SerializedName("member_Number")
        @Expose
        private String memberNumber;
        @SerializedName("last_year_tax")
        @Expose
        private String lastYearTax;
        @SerializedName("current_year_tax")
        @Expose
        private String currentYearTax;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberNumber() {
            return memberNumber;
        }

        public void setMemberNumber(String memberNumber) {
            this.memberNumber = memberNumber;
        }

        public String getLastYearTax() {
            return lastYearTax;
        }

        public void setLastYearTax(String lastYearTax) {
            this.lastYearTax = lastYearTax;
        }

        public String getCurrentYearTax() {
            return currentYearTax;
        }

        public void setCurrentYearTax(String currentYearTax) {
            this.currentYearTax = currentYearTax;
        }

    }

}
