/*
 * Reads the same five JSON keys as ProviderSearchModel, binding "providers" to a field of that
 * name. It does not implement Serializable, so an instance cannot go through Java serialization.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {

	@SerializedName("providers")
	@Expose
	private List<Provider> providers = null;
	/**
	 * Boxed Boolean, so a missing key leaves null. This lets absent be told apart from false, but
	 * unboxing it without a null check, as in an if test, throws NullPointerException.
	 */
	@SerializedName("doctor_on_call")
	@Expose
	private Boolean doctorOnCall;
	@SerializedName("video_waiting_room_open")
	@Expose
	private Boolean videoWaitingRoomOpen;
	@SerializedName("is_telemedicine_restricted")
	@Expose
	private Boolean isTelemedicineRestricted;
	@SerializedName("refine_search_options")
	@Expose
	private RefineSearchOptions refineSearchOptions;

	public List<Provider> getProviders() {
		return providers;
	}

	public void setProviders(List<Provider> providers) {
		this.providers = providers;
	}

	public Boolean getDoctorOnCall() {
		return doctorOnCall;
	}

	public void setDoctorOnCall(Boolean doctorOnCall) {
		this.doctorOnCall = doctorOnCall;
	}

	public Boolean getVideoWaitingRoomOpen() {
		return videoWaitingRoomOpen;
	}

	public void setVideoWaitingRoomOpen(Boolean videoWaitingRoomOpen) {
		this.videoWaitingRoomOpen = videoWaitingRoomOpen;
	}

	public Boolean getIsTelemedicineRestricted() {
		return isTelemedicineRestricted;
	}

	public void setIsTelemedicineRestricted(Boolean isTelemedicineRestricted) {
		this.isTelemedicineRestricted = isTelemedicineRestricted;
	}

	public RefineSearchOptions getRefineSearchOptions() {
		return refineSearchOptions;
	}

	public void setRefineSearchOptions(RefineSearchOptions refineSearchOptions) {
		this.refineSearchOptions = refineSearchOptions;
	}

}
