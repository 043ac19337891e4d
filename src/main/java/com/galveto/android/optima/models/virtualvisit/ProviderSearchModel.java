/*
 * Maps a provider search response from JSON: the provider list, three flags and the nested
 * RefineSearchOptions, each tied to its JSON key by @SerializedName. It reads the same keys as
 * SearchResult, but it is Serializable and keeps the flags as primitives.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProviderSearchModel implements Serializable {
	// Holds the providers returned by the search.
	@SerializedName("providers")
	@Expose
	private List<Provider> healthConditions = null;
	/**
	 * Primitive boolean, so a missing key or a JSON null leaves it false. Here absent and false
	 * cannot be told apart, unlike the Boolean fields of SearchResult.
	 */
	@SerializedName("doctor_on_call")
	@Expose
	private boolean doctorOnCall;
	@SerializedName("video_waiting_room_open")
	@Expose
	private boolean videoWaitingRoomOpen;
	@SerializedName("is_telemedicine_restricted")
	@Expose
	private boolean isTelemedicineRestricted;
	@SerializedName("refine_search_options")
	@Expose
	private RefineSearchOptions refineSearchOptions;

	public List<Provider> getHealthConditions() {
		return healthConditions;
	}

	public void setHealthConditions(List<Provider> healthConditions) {
		this.healthConditions = healthConditions;
	}

	public boolean isDoctorOnCall() {
		return doctorOnCall;
	}

	public void setDoctorOnCall(boolean doctorOnCall) {
		this.doctorOnCall = doctorOnCall;
	}

	public boolean isVideoWaitingRoomOpen() {
		return videoWaitingRoomOpen;
	}

	public void setVideoWaitingRoomOpen(boolean videoWaitingRoomOpen) {
		this.videoWaitingRoomOpen = videoWaitingRoomOpen;
	}

	public boolean isTelemedicineRestricted() {
		return isTelemedicineRestricted;
	}

	public void setTelemedicineRestricted(boolean isTelemedicineRestricted) {
		this.isTelemedicineRestricted = isTelemedicineRestricted;
	}

	public RefineSearchOptions getRefineSearchOptions() {
		return refineSearchOptions;
	}

	public void setRefineSearchOptions(RefineSearchOptions refineSearchOptions) {
		this.refineSearchOptions = refineSearchOptions;
	}

}
