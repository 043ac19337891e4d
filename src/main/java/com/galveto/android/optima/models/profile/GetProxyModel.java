/*
 * Maps a proxy reply with capitalized keys into three lists: AccessList entries, Proxies entries
 * and AccessCodes entries. The element types are inner classes declared here, and AccessClass and
 * PatientID serve as nested value objects inside both AccessList and Proxies. Data goes from the
 * JSON top level into the lists and then down into each entry's AccessClass and PatientID. Each
 * class exposes plain getters and setters that store and return values without checks.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProxyModel {

    /**
     * Null when the "AccessList" key is missing; a present but empty array gives an empty list
     * instead.
     */
    @SerializedName("AccessList")
    @Expose
    private List<AccessList> accessLists;
    /**
     * Filled from "Proxies"; each element is one Proxies entry, and the list order follows the
     * JSON array.
     */
    @SerializedName("Proxies")
    @Expose
    private List<Proxies> proxiesList;
    @SerializedName("AccessCodes")
    @Expose
    private List<AccessCodes> accessCodesList;

    public List<AccessCodes> getAccessCodesList() {
        return accessCodesList;
    }

    public void setAccessCodesList(List<AccessCodes> accessCodesList) {
        this.accessCodesList = accessCodesList;
    }

    public List<AccessList> getAccessLists() {
        return accessLists;
    }

    public void setAccessLists(List<AccessList> accessLists) {
        this.accessLists = accessLists;
    }

    public List<Proxies> getProxiesList() {
        return proxiesList;
    }

    public void setProxiesList(List<Proxies> proxiesList) {
        this.proxiesList = proxiesList;
    }

    /**
     * An inner class, not a static nested one, so code outside GetProxyModel needs an existing
     * GetProxyModel to create it, as in model.new AccessClass(). Holds the ID and Name of an
     * access class.
     */
    public class AccessClass {

        @SerializedName("ID")
        @Expose
        private String mAccessClassID;
        @SerializedName("Name")
        @Expose
        private String mAccessClassName;

        /**
         * Returns the "ID" value as text; null if the key was missing.
         */
        public String getID() {
            return mAccessClassID;
        }

        public void setID(String id) {
            this.mAccessClassID = id;
        }

        public String getName() {
            return mAccessClassName;
        }

        public void setName(String name) {
            this.mAccessClassName = name;
        }

    }

    /**
     * Declares no fields, so each element keeps no values from its JSON object, and only the
     * number of entries in the list carries information.
     */
    public class AccessCodes {

    }

    /**
     * Same fields and keys as AccessListModel, but typed with this file's AccessClass and
     * PatientID rather than AccessClassModel and PatientIdModel, so objects of the two classes
     * can't be passed to each other's setters.
     */
    public class AccessList {

        @SerializedName("Comments")
        @Expose
        private String mALComments;
        /**
         * One object, not a list, despite the plural accessor names; null if the key is absent.
         */
        @SerializedName("AccessClass")
        @Expose
        private AccessClass mALAccessClasses;
        @SerializedName("DisabledReason")
        @Expose
        private String mALDisabledReason;
        @SerializedName("PatientName")
        @Expose
        private String mALPatientName;
        /**
         * Expects a JSON object with ID and IDType under "PatientID"; a plain string there makes
         * Gson fail.
         */
        @SerializedName("PatientID")
        @Expose
        private PatientID mALPatientID;
        @SerializedName("FromDate")
        @Expose
        private String mALFromDate;
        @SerializedName("ToDate")
        @Expose
        private String mALToDate;
        @SerializedName("DeploymentDescriptor")
        @Expose
        private String mALDeploymentDescriptor;
        @SerializedName("Relation")
        @Expose
        private String mALRelation;
        /**
         * Read from "MyChartStatus" into mALChartStatus; the accessor pair uses the MyChartStatus
         * name.
         */
        @SerializedName("MyChartStatus")
        @Expose
        private String mALChartStatus;
        @SerializedName("RelationshipID")
        @Expose
        private String mALRelationshipID;



        /**
         * Returns the AccessClass object itself, so changes made to it show in this entry.
         */
        public AccessClass getAccessClasses() {
            return mALAccessClasses;
        }

        public void setAccessClasses(AccessClass accessClasses) {
            this.mALAccessClasses = accessClasses;
        }

        public String getComments() {
            return mALComments;
        }

        public void setComments(String comments) {
            this.mALComments = comments;
        }

        public String getDeploymentDescriptor() {
            return mALDeploymentDescriptor;
        }

        public void setDeploymentDescriptor(String deploymentDescriptor) {
            this.mALDeploymentDescriptor = deploymentDescriptor;
        }

        public String getDisabledReason() {
            return mALDisabledReason;
        }

        public void setDisabledReason(String disabledReason) {
            this.mALDisabledReason = disabledReason;
        }

        public String getFromDate() {
            return mALFromDate;
        }

        public void setFromDate(String fromDate) {
            this.mALFromDate = fromDate;
        }

        public String getMyChartStatus() {
            return mALChartStatus;
        }

        public void setMyChartStatus(String myChartStatus) {
            this.mALChartStatus = myChartStatus;
        }


        public String getPatientName() {
            return mALPatientName;
        }

        public void setPatientName(String patientName) {
            this.mALPatientName = patientName;
        }

        public String getRelation() {
            return mALRelation;
        }

        public void setRelation(String relation) {
            this.mALRelation = relation;
        }

        public String getRelationshipID() {
            return mALRelationshipID;
        }

        public void setRelationshipID(String relationshipID) {
            this.mALRelationshipID = relationshipID;
        }

        public String getToDate() {
            return mALToDate;
        }

        public void setToDate(String toDate) {
            this.mALToDate = toDate;
        }

        public PatientID getPatientID() {
            return mALPatientID;
        }

        public void setPatientID(PatientID patientID) {
            this.mALPatientID = patientID;
        }
    }

    /**
     * Used twice, under "PatientID" in AccessList and under "ID" in Proxies, since both carry the
     * same ID and IDType pair.
     */
    public class PatientID {

        @SerializedName("ID")
        @Expose
        private String mPatientID;
        @SerializedName("IDType")
        @Expose
        private String mPatientIDType;

        public String getID() {
            return mPatientID;
        }

        /**
         * Stores the value unchanged; no format is enforced on the ID.
         */
        public void setID(String id) {
            this.mPatientID = id;
        }

        public String getIDType() {
            return mPatientIDType;
        }

        public void setIDType(String idType) {
            this.mPatientIDType = idType;
        }

    }

    /**
     * A proxy entry with the same fields as AccessList, except that the person is named by
     * "ProxyName" and identified by "ID" instead of PatientName and PatientID.
     */
    public class Proxies {

        @SerializedName("AccessClass")
        @Expose
        private AccessClass accessClasses;
        @SerializedName("Comments")
        @Expose
        private String mComments;
        /**
         * The "ID" object reuses PatientID, so getID and setID work with a PatientID even though
         * it identifies the proxy.
         */
        @SerializedName("ID")
        @Expose
        private PatientID mProxiesID;
        @SerializedName("DisabledReason")
        @Expose
        private String mDisabledReason;
        /**
         * ToDate and FromDate stay as text; neither their order nor a date format is checked.
         */
        @SerializedName("ToDate")
        @Expose
        private String mToDate;
        @SerializedName("ProxyName")
        @Expose
        private String mProxyName;
        @SerializedName("RelationshipID")
        @Expose
        private String mRelationshipID;
        @SerializedName("FromDate")
        @Expose
        private String mFromDate;
        @SerializedName("Relation")
        @Expose
        private String mRelation;
        @SerializedName("DeploymentDescriptor")
        @Expose
        private String mDeploymentDescriptor;
        @SerializedName("MyChartStatus")
        @Expose
        private String mChartStatus;


        /**
         * Gives the same object Gson created for "AccessClass"; null when that key is absent.
         */
        public AccessClass getAccessClasses() {
            return accessClasses;
        }

        public void setAccessClasses(AccessClass accessClasses) {
            this.accessClasses = accessClasses;
        }

        public String getComments() {
            return mComments;
        }

        public void setComments(String comments) {
            this.mComments = comments;
        }

        public String getDeploymentDescriptor() {
            return mDeploymentDescriptor;
        }

        public void setDeploymentDescriptor(String deploymentDescriptor) {
            this.mDeploymentDescriptor = deploymentDescriptor;
        }

        public String getDisabledReason() {
            return mDisabledReason;
        }

        public void setDisabledReason(String disabledReason) {
            this.mDisabledReason = disabledReason;
        }

        public String getFromDate() {
            return mFromDate;
        }

        public void setFromDate(String fromDate) {
            this.mFromDate = fromDate;
        }

        public String getMyChartStatus() {
            return mChartStatus;
        }

        public void setMyChartStatus(String myChartStatus) {
            this.mChartStatus = myChartStatus;
        }

        public String getProxyName() {
            return mProxyName;
        }

        public void setProxyName(String proxyName) {
            this.mProxyName = proxyName;
        }

        public String getRelation() {
            return mRelation;
        }

        public void setRelation(String relation) {
            this.mRelation = relation;
        }

        public String getRelationshipID() {
            return mRelationshipID;
        }

        public void setRelationshipID(String relationshipID) {
            this.mRelationshipID = relationshipID;
        }

        public String getToDate() {
            return mToDate;
        }

        public void setToDate(String toDate) {
            this.mToDate = toDate;
        }

        public PatientID getID() {
            return mProxiesID;
        }

        public void setID(PatientID id) {
            this.mProxiesID = id;
        }

    }
}
