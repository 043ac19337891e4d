/*
 * Maps a JSON response whose top-level "appointment" key holds one appointment object into typed
 * Java fields via Gson. The outer class only wraps that object. The inner Appointment class
 * mirrors each key with a @SerializedName field, typed Integer or String where the shape is fixed
 * and Object where it is not. Nothing here parses, converts or validates: times stay raw strings,
 * and every field stays null when its key is missing.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This Model contains the getter setter methode of
 * {@link Appointment}.
 */
public class AppointmentModel {

    /**
     * Null when the response has no "appointment" key. getAppointment then returns null, and
     * callers must check it before reading any inner field.
     */
    @SerializedName("appointment")
    @Expose
    private Appointment appointment;

    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    /**
     * Appointment is a non-static inner class, so code outside needs an AppointmentModel instance
     * to construct one directly. Each accessor reads or writes its field unchanged, so a missing
     * or JSON-null key yields null for every field, the Integer ones included. Unboxing such an
     * Integer into an int throws NullPointerException.
     */
    public class Appointment {

        @SerializedName("cust_appointment_type")
        @Expose
        private String custAppointmentType;
        /**
         * Declared as Object, so Gson fills it with whatever JSON type arrives. A string stays a
         * String, a number becomes a Double (12 arrives as 12.0), an object becomes a map and null
         * stays null. Callers must check the runtime type before casting.
         */
        @SerializedName("chief_complaint_comments")
        @Expose
        private Object chiefComplaintComments;
        /**
         * Integer rather than int lets a missing key stay null instead of 0. A JSON value of 42
         * arrives as Integer 42, while a fractional value such as 4.5 makes Gson's Integer parsing
         * fail.
         */
        @SerializedName("order_id")
        @Expose
        private Integer orderId;
        @SerializedName("video_backend")
        @Expose
        private String videoBackend;
        @SerializedName("appointment_method_id")
        @Expose
        private Integer appointmentMethodId;
        @SerializedName("state_id")
        @Expose
        private Integer stateId;
        @SerializedName("physician_type_id")
        @Expose
        private Integer physicianTypeId;
        /**
         * Typed Object like chief_complaint_comments. A numeric token would come back as a Double,
         * so turning it into text gives 123.0 for a JSON value of 123.
         */
        @SerializedName("consultation_token")
        @Expose
        private Object consultationToken;
        @SerializedName("cs_support_cases_id")
        @Expose
        private Object csSupportCasesId;
        @SerializedName("affiliation_id")
        @Expose
        private Integer affiliationId;
        @SerializedName("chief_complaint")
        @Expose
        private String chiefComplaint;
        /**
         * Kept as the raw JSON string, with no date parsing, so any format handling and time zone
         * choice belong to the caller.
         */
        @SerializedName("start_time")
        @Expose
        private String startTime;
        @SerializedName("appointment_status_id")
        @Expose
        private Integer appointmentStatusId;
        /**
         * Unlike start_time this is Object, so it may hold null, a String or another JSON type.
         * String.valueOf on a null value gives the text "null".
         */
        @SerializedName("end_time")
        @Expose
        private Object endTime;
        @SerializedName("phys_availability_id")
        @Expose
        private Object physAvailabilityId;
        /**
         * Stored as the raw text sent in "created_at", alongside the updated_at string below.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("user_id")
        @Expose
        private Integer userId;
        @SerializedName("customer_call_in_number")
        @Expose
        private String customerCallInNumber;
        /**
         * This key is camelCase, unlike the snake_case keys around it, so the JSON must spell it
         * exactly "physicianId" or the field stays null.
         */
        @SerializedName("physicianId")
        @Expose
        private Integer physicianId;
        /**
         * The appointment's own identifier, read from the plain "id" key. It is separate from
         * user_id, member_id and order_id.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("provider_chief_complaint")
        @Expose
        private Object providerChiefComplaint;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        @SerializedName("concept_id")
        @Expose
        private Integer conceptId;
        /**
         * Typed Object while user_id is Integer. A numeric member id arrives as a Double (1001
         * becomes 1001.0) and a textual one as a String.
         */
        @SerializedName("member_id")
        @Expose
        private Object memberId;
        /**
         * Null when the key is absent, as with every other boxed field here.
         */
        @SerializedName("customer_on_call_queue_id")
        @Expose
        private Integer customerOnCallQueueId;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Object getPhysAvailabilityId() {
            return physAvailabilityId;
        }

        public void setPhysAvailabilityId(Object physAvailabilityId) {
            this.physAvailabilityId = physAvailabilityId;
        }

        public Integer getPhysicianId() {
            return physicianId;
        }

        public void setPhysicianId(Integer physicianId) {
            this.physicianId = physicianId;
        }

        public Integer getAppointmentStatusId() {
            return appointmentStatusId;
        }

        public void setAppointmentStatusId(Integer appointmentStatusId) {
            this.appointmentStatusId = appointmentStatusId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public Integer getCustomerOnCallQueueId() {
            return customerOnCallQueueId;
        }

        public void setCustomerOnCallQueueId(Integer customerOnCallQueueId) {
            this.customerOnCallQueueId = customerOnCallQueueId;
        }

        public Integer getAppointmentMethodId() {
            return appointmentMethodId;
        }

        public void setAppointmentMethodId(Integer appointmentMethodId) {
            this.appointmentMethodId = appointmentMethodId;
        }

        public String getCustomerCallInNumber() {
            return customerCallInNumber;
        }

        public void setCustomerCallInNumber(String customerCallInNumber) {
            this.customerCallInNumber = customerCallInNumber;
        }

        public String getChiefComplaint() {
            return chiefComplaint;
        }

        public void setChiefComplaint(String chiefComplaint) {
            this.chiefComplaint = chiefComplaint;
        }

        /**
         * Returns the raw Gson value with no conversion.
         */
        public Object getConsultationToken() {
            return consultationToken;
        }

        public void setConsultationToken(Object consultationToken) {
            this.consultationToken = consultationToken;
        }

        public Integer getStateId() {
            return stateId;
        }

        public void setStateId(Integer stateId) {
            this.stateId = stateId;
        }

        public Object getCsSupportCasesId() {
            return csSupportCasesId;
        }

        public void setCsSupportCasesId(Object csSupportCasesId) {
            this.csSupportCasesId = csSupportCasesId;
        }

        public String getCustAppointmentType() {
            return custAppointmentType;
        }

        public void setCustAppointmentType(String custAppointmentType) {
            this.custAppointmentType = custAppointmentType;
        }

        public Integer getPhysicianTypeId() {
            return physicianTypeId;
        }

        public void setPhysicianTypeId(Integer physicianTypeId) {
            this.physicianTypeId = physicianTypeId;
        }

        public Integer getConceptId() {
            return conceptId;
        }

        public void setConceptId(Integer conceptId) {
            this.conceptId = conceptId;
        }

        public Object getChiefComplaintComments() {
            return chiefComplaintComments;
        }

        public void setChiefComplaintComments(Object chiefComplaintComments) {
            this.chiefComplaintComments = chiefComplaintComments;
        }

        public Object getProviderChiefComplaint() {
            return providerChiefComplaint;
        }

        public void setProviderChiefComplaint(Object providerChiefComplaint) {
            this.providerChiefComplaint = providerChiefComplaint;
        }

        public Integer getOrderId() {
            return orderId;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }

        public String getVideoBackend() {
            return videoBackend;
        }

        public void setVideoBackend(String videoBackend) {
            this.videoBackend = videoBackend;
        }

        /**
         * The runtime type depends on the JSON, so cast only after an instanceof check.
         */
        public Object getMemberId() {
            return memberId;
        }

        public void setMemberId(Object memberId) {
            this.memberId = memberId;
        }

        public Integer getAffiliationId() {
            return affiliationId;
        }

        public void setAffiliationId(Integer affiliationId) {
            this.affiliationId = affiliationId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * May return null, a String or another JSON-derived type, depending on the payload.
         */
        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }
    }
}
