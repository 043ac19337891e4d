/*
 * Holds a provider search response that Gson maps from JSON. It has three top-level flags, a
 * RefineSearchOption block describing the filter choices, and a list of Provider entries. Each
 * field's JSON key comes from its @SerializedName and not from its getter name, so renaming a
 * getter leaves the mapping alone while editing an annotation changes it. The nested types are
 * non-static inner classes, so each instance is bound to an enclosing ProviderSearch, and code
 * that builds one needs an outer instance, as in search.new Provider(). Every class implements
 * Serializable, so the whole tree can go through Java serialization.
 */
package com.galveto.android.optima.models.virtualvisit.providersearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galveto.android.optima.models.virtualvisit.ProviderDetailsModel;

import java.io.Serializable;
import java.util.List;

public class ProviderSearch implements Serializable {
    /**
     * Boxed Boolean flags stay null when the key is missing from the JSON, so code that unboxes
     * them into boolean must check for null first or it throws NullPointerException.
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

    /**
     * Holds the filter choices offered with the results; it is null when the response has no
     * refine_search_options key.
     */
    @SerializedName("refine_search_options")
    @Expose
    private RefineSearchOption mRefineSearchOption;

    /**
     * Because it starts as null, a response without a providers key leaves getProvider() returning
     * null rather than an empty list, while a JSON [] gives an empty list.
     */
    @SerializedName("providers")
    @Expose
    private List<Provider> mProvider = null;

    public List<Provider> getProvider() {
        return mProvider;
    }

    /**
     * The given list itself is stored and not copied, so later changes to that list show through
     * getProvider.
     */
    public void setProvider(List<Provider> mProvider) {
        this.mProvider = mProvider;
    }

    /**
     * Represents one search hit. As an inner class, each Provider keeps a hidden reference to its
     * enclosing ProviderSearch, so Java-serializing a single Provider also writes that whole
     * enclosing object, including its full provider list.
     */
    public class Provider implements Serializable{
        private ProviderDetailsModel providerProfileDetails = null;
        @SerializedName("id")
        @Expose
        private Integer mProviderId;

        @SerializedName("fullname")
        @Expose
        private String mProviderFullname;

        @SerializedName("specialty")
        @Expose
        private String mProviderSpecialty;

        @SerializedName("gender")
        @Expose
        private String mProviderGender;

        @SerializedName("photo_url")
        @Expose
        private String photoUrl;

        /**
         * Because the field is typed as Object, Gson picks the Java type from the JSON shape. A
         * string gives String, an array gives a List, an object gives a map, and a number gives
         * Double, so 3 becomes 3.0. Check the type with instanceof before casting.
         */
        @SerializedName("group_name")
        @Expose
        private Object mProviderGroupNames;

        @SerializedName("is_mental_health_provider")
        @Expose
        private Boolean isMentalHealthProvider;

        @SerializedName("is_visit_now_available")
        @Expose
        private Boolean isVisitNowAvailable;

        @SerializedName("patient_can_request_appointment")
        @Expose
        private Boolean patientCanRequestAppointment;

        /**
         * Read and written through getStatus and setStatus under the JSON key status. As with
         * mProviderGroupNames, its runtime type follows the JSON value.
         */
        @SerializedName("status")
        @Expose
        private Object statuss;

        /**
         * This field is also Object-typed, so a JSON text value arrives as a String and JSON null
         * arrives as null. No date parsing happens in this class.
         */
        @SerializedName("next_appt_available_date")
        @Expose
        private Object nextApptAvailableDates;

        @SerializedName("availability_type")
        @Expose
        private Object availabilityTypes;

        public ProviderDetailsModel getProviderProfileDetails() {
            return providerProfileDetails;
        }

        public void setProviderProfileDetails(ProviderDetailsModel providerProfileDetails) {
            this.providerProfileDetails = providerProfileDetails;
        }

        public Integer getId() {
            return mProviderId;
        }

        public void setId(Integer id) {
            this.mProviderId = id;
        }

        public String getFullname() {
            return mProviderFullname;
        }

        public void setFullname(String fullname) {
            this.mProviderFullname = fullname;
        }

        public String getGender() {
            return mProviderGender;
        }

        public void setGender(String gender) {
            this.mProviderGender = gender;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getSpecialty() {
            return mProviderSpecialty;
        }

        public void setSpecialty(String specialty) {
            this.mProviderSpecialty = specialty;
        }

        /**
         * Returns the raw deserialized value, so the caller must cast it according to the
         * instanceof rules noted on the field.
         */
        public Object getGroupName() {
            return mProviderGroupNames;
        }

        public void setGroupName(Object groupName) {
            this.mProviderGroupNames = groupName;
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

        public Object getStatus() {
            return statuss;
        }

        public void setStatus(Object status) {
            this.statuss = status;
        }

        public Object getNextApptAvailableDates() {
            return nextApptAvailableDates;
        }

        public void setNextApptAvailableDates(Object nextApptAvailableDates) {
            this.nextApptAvailableDates = nextApptAvailableDates;
        }

        public Object getAvailabilityTypes() {
            return availabilityTypes;
        }

        public void setAvailabilityTypes(Object availabilityTypes) {
            this.availabilityTypes = availabilityTypes;
        }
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

    /**
     * The accessor name is plural while the field name is singular, but both refer to the single
     * refine_search_options object.
     */
    public RefineSearchOption getRefineSearchOptions() {
        return mRefineSearchOption;
    }

    public void setRefineSearchOptions(RefineSearchOption refineSearchOptions) {
        this.mRefineSearchOption = refineSearchOptions;
    }

    /**
     * Lists the filter values the response offers. Each list stays null when its key is missing
     * and otherwise keeps entries in the order the JSON gives them.
     */
    public class RefineSearchOption implements Serializable {

        /**
         * Like the top-level flags, this is null when absent, so check it before unboxing.
         */
        @SerializedName("disable_24_hour_rule")
        @Expose
        private Boolean disable24HourRule;

        @SerializedName("default_provider_types")
        @Expose
        private List<DefaultProviderType> defaultProviderTypes = null;

        @SerializedName("specialties")
        @Expose
        private List<Specialty> mSpecialties = null;

        /**
         * Entries here are plain strings, whereas Provider.availabilityTypes is an untyped Object.
         * The same JSON key availability_type is therefore read into two different shapes at the
         * two levels.
         */
        @SerializedName("availability_type")
        @Expose
        private List<String> availabilityType = null;

        @SerializedName("languages")
        @Expose
        private List<Language> mLanguages = null;

        @SerializedName("specific_time_options")
        @Expose
        private List<SpecificTimeOption> specificTimeOptions = null;

        /**
         * Elements are untyped, so each entry becomes a String, Double, map or list depending on
         * its JSON form. The same holds for treatmentOrientations.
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
            return mSpecialties;
        }

        public void setSpecialties(List<Specialty> specialties) {
            this.mSpecialties = specialties;
        }

        public List<String> getAvailabilityType() {
            return availabilityType;
        }

        public void setAvailabilityType(List<String> availabilityType) {
            this.availabilityType = availabilityType;
        }

        public List<Language> getLanguages() {
            return mLanguages;
        }

        public void setLanguages(List<Language> languages) {
            this.mLanguages = languages;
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

    /**
     * Represents one entry of default_provider_types. Its key is a separate String from the
     * numeric id, and both come straight from the JSON.
     */
    public class DefaultProviderType implements Serializable {

        @SerializedName("id")
        @Expose
        private Integer mProviderTypeId;

        @SerializedName("name")
        @Expose
        private String mProviderTypeName;

        /**
         * Null when the response omits had_consult_24_hr, so check it before unboxing.
         */
        @SerializedName("had_consult_24_hr")
        @Expose
        private Boolean hadConsult24Hr;

        @SerializedName("key")
        @Expose
        private String mKey;

        public Integer getId() {
            return mProviderTypeId;
        }

        public void setId(Integer mProviderTypeId) {
            this.mProviderTypeId = mProviderTypeId;
        }

        public String getName() {
            return mProviderTypeName;
        }

        public void setName(String mProviderTypeName) {
            this.mProviderTypeName = mProviderTypeName;
        }

        public Boolean getHadConsult24Hr() {
            return hadConsult24Hr;
        }

        public void setHadConsult24Hr(Boolean hadConsult24Hr) {
            this.hadConsult24Hr = hadConsult24Hr;
        }

        public String getKey() {
            return mKey;
        }

        public void setKey(String mKey) {
            this.mKey = mKey;
        }

    }

    /**
     * Represents one entry of the languages list, holding a numeric id and a display name.
     */
    public class Language implements Serializable {

        @SerializedName("id")
        @Expose
        private Integer mLanguageId;

        @SerializedName("name")
        @Expose
        private String mLanguageName;

        public Integer getId() {
            return mLanguageId;
        }

        public void setId(Integer mLanguageId) {
            this.mLanguageId = mLanguageId;
        }

        public String getName() {
            return mLanguageName;
        }

        public void setName(String mLanguageName) {
            this.mLanguageName = mLanguageName;
        }

    }

    /**
     * Unlike the other option types, the id here is a String. Gson's string reader also accepts a
     * bare JSON number, so an id of 7 is stored as "7".
     */
    public class SpecificTimeOption implements Serializable {

        @SerializedName("id")
        @Expose
        private String mSpecificTimeId;

        @SerializedName("name")
        @Expose
        private String mSpecificTimeName;

        public String getId() {
            return mSpecificTimeId;
        }

        public void setId(String mSpecificTimeId) {
            this.mSpecificTimeId = mSpecificTimeId;
        }

        public String getName() {
            return mSpecificTimeName;
        }

        public void setName(String mSpecificTimeName) {
            this.mSpecificTimeName = mSpecificTimeName;
        }

    }

    /**
     * Represents one entry of the specialties list, holding an id, name and code plus two
     * timestamps.
     */
    public class Specialty implements Serializable {

        @SerializedName("id")
        @Expose
        private Integer mSpecialtyId;

        @SerializedName("name")
        @Expose
        private String mSpecialtyName;

        @SerializedName("code")
        @Expose
        private String mSpecialtyCode;

        /**
         * Timestamps are kept as the raw JSON strings and are never parsed into dates here.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        public Integer getId() {
            return mSpecialtyId;
        }

        public void setId(Integer mSpecialtyId) {
            this.mSpecialtyId = mSpecialtyId;
        }

        public String getName() {
            return mSpecialtyName;
        }

        public void setName(String mSpecialtyName) {
            this.mSpecialtyName = mSpecialtyName;
        }

        public String getCode() {
            return mSpecialtyCode;
        }

        public void setCode(String mSpecialtyCode) {
            this.mSpecialtyCode = mSpecialtyCode;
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

    }
}
