/*
 * Maps the waiting-room JSON: a list of appointments, each with its own provider and wait details,
 * all read by Gson through @SerializedName keys. Appointment refers to the Provider and WaitInfo
 * classes declared below inside this class. Neither the outer class nor its nested classes
 * implement Serializable. All three nested classes are inner rather than static, so creating one
 * with new needs an enclosing instance, as in model.new Appointment().
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaitingRoomModel {

	/**
	 * Null when "appointments" is missing or null rather than an empty list. Callers must check it
	 * before iterating.
	 */
	@SerializedName("appointments")
	@Expose
	private List<Appointment> mAppointments = null;

	public List<Appointment> getAppointments() {
		return mAppointments;
	}

	public void setAppointments(List<Appointment> mAppointments) {
		this.mAppointments = mAppointments;
	}

	public class Appointment {

		@SerializedName("id")
		@Expose
		private Integer mAppointmentId;
		/**
		 * Inside WaitingRoomModel the name Provider means the nested class below. This field is
		 * therefore read with the keys "full_name" and "provider_type", not the top-level
		 * Provider's "fullname".
		 */
		@SerializedName("provider")
		@Expose
		private Provider mAppointmentProvider;
		/**
		 * Kept as the raw JSON string; nothing here parses it into a date or checks its format.
		 */
		@SerializedName("start_date")
		@Expose
		private String startDate;
		@SerializedName("appointment_by")
		@Expose
		private String appointmentBy;
		/**
		 * The Boolean flags in Appointment stay null when their keys are missing. Unboxing them
		 * without a check throws NullPointerException.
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
		@SerializedName("wait_info")
		@Expose
		private WaitInfo waitInfo;
		@SerializedName("on_waiting_room")
		@Expose
		private Boolean onWaitingRoom;
		@SerializedName("provider_ready")
		@Expose
		private Boolean providerReady;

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

		public Boolean getProviderReady() {
			return providerReady;
		}

		public void setProviderReady(Boolean providerReady) {
			this.providerReady = providerReady;
		}

	}

	/**
	 * Shadows com.galveto.android.optima.models.virtualvisit.Provider for all code in
	 * WaitingRoomModel. Code outside must write WaitingRoomModel.Provider to reach this class.
	 */
	public class Provider {

		@SerializedName("id")
		@Expose
		private Integer mProviderId;
		@SerializedName("full_name")
		@Expose
		private String fullName;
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
			return fullName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		public String getProviderType() {
			return providerType;
		}

		public void setProviderType(String providerType) {
			this.providerType = providerType;
		}

	}

	/**
	 * Every field is Object, so Gson gives a number as Double (a queue of 4 reads as 4.0), text as
	 * String and null as null. Callers must check the type before casting.
	 */
	public class WaitInfo {

		@SerializedName("average_wait_time")
		@Expose
		private Object averageWaitTime;
		@SerializedName("patients_in_queue")
		@Expose
		private Object patientsInQueue;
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
