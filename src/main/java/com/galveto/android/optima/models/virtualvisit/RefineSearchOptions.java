/*
 * Carries the filter choices offered with a provider search, read by Gson from the
 * "refine_search_options" object that both ProviderSearchModel and SearchResult hold. Each list
 * field keeps whatever array the JSON holds, and the accessors return and replace those same list
 * objects without copying them. Language has no import, so it is resolved from this package.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch.DefaultProviderType;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch.Specialty;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch.SpecificTimeOption;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RefineSearchOptions implements Serializable {

	/**
	 * Boxed Boolean, so it is null when the key is missing. Callers must check it before unboxing.
	 */
	@SerializedName("disable_24_hour_rule")
	@Expose
	private Boolean disable24HourRule;
	/**
	 * Each list starts as null and stays null when its key is missing or null, while an empty JSON
	 * array gives an empty list. Callers must test for null before iterating.
	 */
	@SerializedName("default_provider_types")
	@Expose
	private List<DefaultProviderType> defaultProviderTypes = null;
	@SerializedName("specialties")
	@Expose
	private List<Specialty> specialties = null;
	@SerializedName("availability_type")
	@Expose
	private List<String> availabilityType = null;
	@SerializedName("languages")
	@Expose
	private List<Language> languages = null;
	@SerializedName("specific_time_options")
	@Expose
	private List<SpecificTimeOption> specificTimeOptions = null;
	/**
	 * Element type Object, so Gson fills these lists with String, Double, map or list values
	 * depending on each JSON element; for example, [1, "a"] gives 1.0 and "a".
	 */
	@SerializedName("population_served")
	@Expose
	private List<Object> populationServed = null;
	@SerializedName("treatment_orientations")
	@Expose
	private List<Object> treatmentOrientations = null;

	public Boolean getDisable24HourRule() {
		return disable24HourRule;
	}

	public void setDisable24HourRule(Boolean disable24HourRule) {
		this.disable24HourRule = disable24HourRule;
	}

	public List<DefaultProviderType> getDefaultProviderTypes() {
		return defaultProviderTypes;
	}

	public void setDefaultProviderTypes(List<DefaultProviderType> defaultProviderTypes) {
		this.defaultProviderTypes = defaultProviderTypes;
	}

	public List<Specialty> getSpecialties() {
		return specialties;
	}

	public void setSpecialties(List<Specialty> specialties) {
		this.specialties = specialties;
	}

	public List<String> getAvailabilityType() {
		return availabilityType;
	}

	public void setAvailabilityType(List<String> availabilityType) {
		this.availabilityType = availabilityType;
	}

	public List<Language> getLanguages() {
		return languages;
	}

	public void setLanguages(List<Language> languages) {
		this.languages = languages;
	}

	public List<SpecificTimeOption> getSpecificTimeOptions() {
		return specificTimeOptions;
	}

	public void setSpecificTimeOptions(List<SpecificTimeOption> specificTimeOptions) {
		this.specificTimeOptions = specificTimeOptions;
	}

	public List<Object> getPopulationServed() {
		return populationServed;
	}

	public void setPopulationServed(List<Object> populationServed) {
		this.populationServed = populationServed;
	}

	public List<Object> getTreatmentOrientations() {
		return treatmentOrientations;
	}

	public void setTreatmentOrientations(List<Object> treatmentOrientations) {
		this.treatmentOrientations = treatmentOrientations;
	}

}
