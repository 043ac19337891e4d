/*
 * Holds a provider type's id and name, read from the JSON keys "id" and "name". The accessors are
 * named after those keys rather than after the fields.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VirtualCareProviderType implements Serializable {

	/**
	 * Stays a String even when the JSON holds a number: Gson reads 7 as "7".
	 */
	@SerializedName("id")
	@Expose
	private String virtualCareProviderId;
	@SerializedName("name")
	@Expose
	private String virtualCareProviderName;

	public String getId() {
		return virtualCareProviderId;
	}

	public void setId(String virtualCareProviderId) {
		this.virtualCareProviderId = virtualCareProviderId;
	}

	public String getName() {
		return virtualCareProviderName;
	}

	public void setName(String virtualCareProviderName) {
		this.virtualCareProviderName = virtualCareProviderName;
	}

}
