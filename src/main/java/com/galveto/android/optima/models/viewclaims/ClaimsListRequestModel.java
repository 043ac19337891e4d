/*
 * Carries the parameters of a claims list request as strings for Gson to serialise into a JSON
 * body with keys limit, offset, startDate, endDate, memberId, claimtype, byStatus and fromFilter.
 * Paging values are strings too, so a caller passes for example "10" and "20", and the JSON holds
 * them quoted. Fields left unset stay null, and a default Gson omits null fields from its output,
 * so such a request lacks those keys entirely.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimsListRequestModel {

    @SerializedName("limit")
    @Expose
    private String limit;
    @SerializedName("offset")
    @Expose
    private String offset;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("memberId")
    @Expose
    private String memberId;
    /**
     * The JSON key is claimtype, all lowercase, matching the Java name exactly.
     */
    @SerializedName("claimtype")
    @Expose
    private String claimtype;
    @SerializedName("byStatus")
    @Expose
    private String byStatus;
    @SerializedName("fromFilter")
    @Expose
    private String fromFilter;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


    public String getClaimtype() {
        return claimtype;
    }


    public void setClaimtype(String claimtype) {
        this.claimtype = claimtype;
    }

    public String getByStatus() {
        return byStatus;
    }

    public void setByStatus(String byStatus) {
        this.byStatus = byStatus;
    }

    public String getFromFilter() {
        return fromFilter;
    }

    public void setFromFilter(String fromFilter) {
        this.fromFilter = fromFilter;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getOffset() {
        return offset;
    }


    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
