/*
 * Maps a JSON response holding an "appointments" array into a list of Appointment objects via
 * Gson. Each Appointment may carry a nested "provider" object, read as Provider, and a nested
 * "wait_info" object, read as WaitInfo; the same Gson pass fills all three levels. Several Java
 * field names differ from their JSON keys, so the @SerializedName strings decide the mapping. A
 * caller reading getAppointmentList().get(0).getProvider().getFullName() must check the list, the
 * provider and the name in turn, because missing keys leave fields null at every level.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This POJO class contains the getter and setter method
 * for appointment, appoinmtent provider and wait info.
 */
public class Appointments {

    /**
     * Null when "appointments" is absent and empty when the array is empty. Check both cases
     * before calling get(0).
     */
    @SerializedName("appointments")
    @Expose
    private List<Appointment> appointmentList = null;

    public List<Appointment> getAppointmentList() {
        return appointmentList;
    }

    public void setAppointmentList(List<Appointment> appointmentList) {
        this.appointmentList = appointmentList;
    }


    /**
     * Non-static inner class, so code outside needs an Appointments instance to construct one
     * directly.
     */
    public class Appointment {
        /**
         * The field is named mAppointmentId but is exposed through getId and setId and read from
         * the JSON key "id".
         */
        @SerializedName("id")
        @Expose
        private Integer mAppointmentId;

        /**
         * Filled from the nested "provider" object and null when that key is missing.
         */
        @SerializedName("provider")
        @Expose
        private Provider mAppointmentProvider;

        @SerializedName("start_date")
        @Expose
        private String startDate;

        @SerializedName("appointment_by")
        @Expose
        private String appointmentBy;

        /**
         * Boxed Boolean, so a missing key gives null, and unboxing it in a condition throws
         * NullPointerException. The same holds for onWaitingRoom.
         */
        @SerializedName("in_progress")
        @Expose
        private Boolean inProgress;

        @SerializedName("customer_call_in_number")
        @Expose
        private String customerCallInNumber;

        @SerializedName("chief_complaint")
        @Expose
        private String chiefComplaint;

        /**
         * Filled from the nested "wait_info" object, whose members are all untyped Object values.
         */
        @SerializedName("wait_info")
        @Expose
        private WaitInfo waitInfo;

        @SerializedName("on_waiting_room")
        @Expose
        private Boolean onWaitingRoom;

        /**
         * Returns the value from the "id" key via mAppointmentId.
         */
        public Integer getId() {
            return mAppointmentId;
        }

        public void setId(Integer mAppointmentId) {
            this.mAppointmentId = mAppointmentId;
        }

        public Provider getProvider() {
            return mAppointmentProvider;
        }

        public void setProvider(Provider mAppointmentProvider) {
            this.mAppointmentProvider = mAppointmentProvider;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getAppointmentBy() {
            return appointmentBy;
        }

        public void setAppointmentBy(String appointmentBy) {
            this.appointmentBy = appointmentBy;
        }

        public Boolean getInProgress() {
            return inProgress;
        }

        public void setInProgress(Boolean inProgress) {
            this.inProgress = inProgress;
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

        public WaitInfo getWaitInfo() {
            return waitInfo;
        }

        public void setWaitInfo(WaitInfo waitInfo) {
            this.waitInfo = waitInfo;
        }

        public Boolean getOnWaitingRoom() {
            return onWaitingRoom;
        }

        public void setOnWaitingRoom(Boolean onWaitingRoom) {
            this.onWaitingRoom = onWaitingRoom;
        }



    }

    /**
     * Also uses the key "id", which causes no clash because Gson maps each nested object into its
     * own class.
     */
    public class Provider {
        @SerializedName("id")
        @Expose
        private Integer mProviderId;

        /**
         * getFullName and setFullName read and write this field, which holds the JSON "full_name"
         * value.
         */
        @SerializedName("full_name")
        @Expose
        private String mProviderFullName;

        @SerializedName("provider_type")
        @Expose
        private String providerType;

        public Integer getId() {
            return mProviderId;
        }

        public void setId(Integer mProviderId) {
            this.mProviderId = mProviderId;
        }

        public String getFullName() {
            return mProviderFullName;
        }

        public void setFullName(String mProviderFullName) {
            this.mProviderFullName = mProviderFullName;
        }

        public String getProviderType() {
            return providerType;
        }

        public void setProviderType(String providerType) {
            this.providerType = providerType;
        }
    }

    /**
     * Every field is Object, so Gson picks the runtime type from the JSON. Callers must check the
     * type before using a value as a number or text.
     */
    public class WaitInfo {

        /**
         * A JSON number here becomes a Double, so a wait of 5 reads back as 5.0. A JSON string
         * stays a String.
         */
        @SerializedName("average_wait_time")
        @Expose
        private Object averageWaitTime;
        @SerializedName("patients_in_queue")
        @Expose
        private Object patientsInQueue;
        /**
         * Read from the key "message" and exposed as getMessage and setMessage, despite the
         * field's longer name.
         */
        @SerializedName("message")
        @Expose
        private Object mWaitInfoMessage;
        @SerializedName("over_time_message")
        @Expose
        private Object overTimeMessage;

        public Object getAverageWaitTime() {
            return averageWaitTime;
        }

        public void setAverageWaitTime(Object averageWaitTime) {
            this.averageWaitTime = averageWaitTime;
        }

        public Object getPatientsInQueue() {
            return patientsInQueue;
        }

        public void setPatientsInQueue(Object patientsInQueue) {
            this.patientsInQueue = patientsInQueue;
        }

        /**
         * Returns the raw value stored under "message", which may be null.
         */
        public Object getMessage() {
            return mWaitInfoMessage;
        }

        public void setMessage(Object mWaitInfoMessage) {
            this.mWaitInfoMessage = mWaitInfoMessage;
        }

        public Object getOverTimeMessage() {
            return overTimeMessage;
        }

        public void setOverTimeMessage(Object overTimeMessage) {
            this.overTimeMessage = overTimeMessage;
        }

    }
}
