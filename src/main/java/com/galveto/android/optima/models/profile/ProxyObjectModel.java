/*
 * Maps one proxy entry from JSON with capitalized keys: most values stay raw strings, while
 * "AccessClass" becomes an AccessClassModel and "ID" becomes a ProxyIdModel. Its keys match
 * GetProxyModel.Proxies, but it uses top-level types, so it needs no enclosing GetProxyModel
 * instance. Each getter and setter passes values through unchecked, null included.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProxyObjectModel {


    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("RelationshipID")
    @Expose
    private String relationshipID;
    /**
     * A single object despite the plural name; null when the "AccessClass" key is missing.
     */
    @SerializedName("AccessClass")
    @Expose
    private AccessClassModel accessClasses;
    @SerializedName("DisabledReason")
    @Expose
    private String disabledReason;
    /**
     * ToDate and FromDate are kept as the received text, so callers must parse and compare them
     * themselves.
     */
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    @SerializedName("ProxyName")
    @Expose
    private String proxyName;
    /**
     * The JSON value under "ID" must be an object with ID and IDType; a plain string makes Gson
     * throw while parsing.
     */
    @SerializedName("ID")
    @Expose
    private ProxyIdModel iD;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("DeploymentDescriptor")
    @Expose
    private String deploymentDescriptor;
    @SerializedName("Relation")
    @Expose
    private String relation;
    /**
     * Raw status text; nothing here limits it to known values.
     */
    @SerializedName("MyChartStatus")
    @Expose
    private String myChartStatus;

    public AccessClassModel getAccessClasses() {
        return accessClasses;
    }

    public void setAccessClasses(AccessClassModel accessClasses) {
        this.accessClasses = accessClasses;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDeploymentDescriptor() {
        return deploymentDescriptor;
    }

    public void setDeploymentDescriptor(String deploymentDescriptor) {
        this.deploymentDescriptor = deploymentDescriptor;
    }

    public String getDisabledReason() {
        return disabledReason;
    }

    public void setDisabledReason(String disabledReason) {
        this.disabledReason = disabledReason;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getMyChartStatus() {
        return myChartStatus;
    }

    public void setMyChartStatus(String myChartStatus) {
        this.myChartStatus = myChartStatus;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelationshipID() {
        return relationshipID;
    }

    public void setRelationshipID(String relationshipID) {
        this.relationshipID = relationshipID;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * Returns the stored ProxyIdModel itself, so changes to it show through this object.
     */
    public ProxyIdModel getID() {
        return iD;
    }

    public void setID(ProxyIdModel iD) {
        this.iD = iD;
    }

}
