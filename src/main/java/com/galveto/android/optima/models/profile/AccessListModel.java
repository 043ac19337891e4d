/*
 * Maps one access-list entry from JSON whose keys are capitalized, such as "PatientName" and
 * "ToDate". Most values stay raw strings, while "AccessClass" and "PatientID" become nested
 * AccessClassModel and PatientIdModel objects that Gson builds from the inner JSON objects. Every
 * field has a matching getter and setter with no checks, so any value, null included, passes
 * straight through.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessListModel {

    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("RelationshipID")
    @Expose
    private String relationshipID;
    /**
     * Holds a single object despite the plural name; null here means the "AccessClass" key was
     * absent or null.
     */
    @SerializedName("AccessClass")
    @Expose
    private AccessClassModel accessClasses;
    @SerializedName("DisabledReason")
    @Expose
    private String disabledReason;
    /**
     * FromDate and ToDate are stored as the text received; no order between them is checked.
     */
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    /**
     * The JSON value under "PatientID" must be an object carrying ID and IDType; a bare string
     * there makes Gson throw.
     */
    @SerializedName("PatientID")
    @Expose
    private PatientIdModel patientID;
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
     * Kept as the raw status text; nothing here limits it to a fixed set of values.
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


    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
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

    public PatientIdModel getPatientID() {
        return patientID;
    }

    public void setPatientID(PatientIdModel patientID) {
        this.patientID = patientID;
    }
}
