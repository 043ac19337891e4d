/*
 * Holds one provider entry read from JSON by Gson: each field's @SerializedName gives the JSON key
 * it is read from and written to, and @Expose keeps the field when Gson is built to skip
 * unannotated fields. The getters and setters only read and replace the fields, with no checking
 * or conversion. Implementing Serializable lets a whole instance go through Java serialization,
 * for example inside an Android Bundle.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Provider implements Serializable {
	/**
	 * Boxed Integer, so a missing or null "id" stays null instead of becoming 0. Unboxing it into
	 * an int without a check throws NullPointerException.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("fullname")
	@Expose
	private String fullname;
	@SerializedName("gender")
	@Expose
	private String gender;
	/**
	 * Typed as Object, so Gson picks the runtime type from the JSON. A string arrives as String, a
	 * number as Double (3 becomes 3.0), an object as a map, and null stays null, so callers must
	 * check the type before casting. The same holds for the other Object fields here.
	 */
	@SerializedName("photo_url")
	@Expose
	private Object photoUrl;
	@SerializedName("specialty")
	@Expose
	private String specialty;
	@SerializedName("group_name")
	@Expose
	private Object groupName;
	@SerializedName("is_mental_health_provider")
	@Expose
	private Boolean isMentalHealthProvider;
	@SerializedName("is_visit_now_available")
	@Expose
	private Boolean isVisitNowAvailable;
	@SerializedName("patient_can_request_appointment")
	@Expose
	private Boolean patientCanRequestAppointment;
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("next_appt_available_date")
	@Expose
	private Object nextApptAvailableDate;
	/**
	 * Holds a single value per provider. The same "availability_type" key inside
	 * RefineSearchOptions is read as a list of strings instead.
	 */
	@SerializedName("availability_type")
	@Expose
	private Object availabilityType;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Object getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(Object photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public Object getGroupName() {
		return groupName;
	}

	public void setGroupName(Object groupName) {
		this.groupName = groupName;
	}

	public Boolean getIsMentalHealthProvider() {
		return isMentalHealthProvider;
	}

	public void setIsMentalHealthProvider(Boolean isMentalHealthProvider) {
		this.isMentalHealthProvider = isMentalHealthProvider;
	}

	public Boolean getIsVisitNowAvailable() {
		return isVisitNowAvailable;
	}

	public void setIsVisitNowAvailable(Boolean isVisitNowAvailable) {
		this.isVisitNowAvailable = isVisitNowAvailable;
	}

	public Boolean getPatientCanRequestAppointment() {
		return patientCanRequestAppointment;
	}

	public void setPatientCanRequestAppointment(Boolean patientCanRequestAppointment) {
		this.patientCanRequestAppointment = patientCanRequestAppointment;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Object getNextApptAvailableDate() {
		return nextApptAvailableDate;
	}

	public void setNextApptAvailableDate(Object nextApptAvailableDate) {
		this.nextApptAvailableDate = nextApptAvailableDate;
	}

	public Object getAvailabilityType() {
		return availabilityType;
	}

	public void setAvailabilityType(Object availabilityType) {
		this.availabilityType = availabilityType;
	}

}
