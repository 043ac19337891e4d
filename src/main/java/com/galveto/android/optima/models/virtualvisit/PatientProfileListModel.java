/*
 * Maps the patient_profile response: personal details, provider types, chosen pharmacy, consent
 * texts and two appointment lists. The JSON is nested, with patient_profile holding pharmacy,
 * affiliation and appointments, and each nested object has its own static class here. Upcoming and
 * completed appointments share the UpcomingAppointment shape, and each appointment may hold a
 * Physician. There are only getters; missing objects and lists come back null, so each level needs
 * a null check before use.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PatientProfileListModel {

    @SerializedName("patient_profile")
    @Expose
    private PatientProfile patientProfile;

    public PatientProfile getPatientProfile() {
        return patientProfile;
    }

    public static class PatientProfile {

        @SerializedName("full_name")
        @Expose
        private String fullName;
        /**
         * Age is kept as a string, so a value like "34" must be parsed before any comparison.
         */
        @SerializedName("age")
        @Expose
        private String age;
        @SerializedName("gender")
        @Expose
        private String gender;
        /**
         * The inner lists are untyped, so Gson's default reading turns numbers into Double and
         * strings into String; for example [[1,"a"]] yields an inner list of 1.0 and "a".
         */
        @SerializedName("provider_types")
        @Expose
        private List<List<Object>> providerTypes;
        @SerializedName("pharmacy")
        @Expose
        private Pharmacy pharmacy;
        @SerializedName("affiliation")
        @Expose
        private Affiliation affiliation;
        @SerializedName("upcoming_appointments")
        @Expose
        private List<UpcomingAppointment> upcomingAppointments;
        /**
         * Uses the same class as the upcoming list, so both lists accept the same keys, and either
         * list may be missing.
         */
        @SerializedName("completed_appointments")
        @Expose
        private List<UpcomingAppointment> completedAppointments;

        public String getFullName() {
            return fullName;
        }

        public String getAge() {
            return age;
        }

        public String getGender() {
            return gender;
        }

        public List<List<Object>> getProviderTypes() {
            return providerTypes;
        }

        public Pharmacy getPharmacy() {
            return pharmacy;
        }

        public Affiliation getAffiliation() {
            return affiliation;
        }

        public List<UpcomingAppointment> getUpcomingAppointments() {
            return upcomingAppointments;
        }

        public List<UpcomingAppointment> getCompletedAppointments() {
            return completedAppointments;
        }
    }

    /**
     * Serializable, unlike PatientProfile, so one pharmacy can be passed on through Java
     * serialization without its parent.
     */
    public static class Pharmacy implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("address1")
        @Expose
        private String address1;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("zipcode")
        @Expose
        private String zipcode;
        @SerializedName("phone")
        @Expose
        private String phone;
        /**
         * Boxed Double, so missing coordinates stay null rather than 0.0; unboxing a null into a
         * double throws NullPointerException.
         */
        @SerializedName("latitude")
        @Expose
        private Double latitude;
        @SerializedName("longitude")
        @Expose
        private Double longitude;
        /**
         * Primitive boolean, so a missing flag reads as false.
         */
        @SerializedName("twenty_four_hour_flag")
        @Expose
        private boolean twentyFourHourFlag;

        public String getName() {
            return name;
        }

        public String getAddress1() {
            return address1;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getZipcode() {
            return zipcode;
        }

        public String getPhone() {
            return phone;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public boolean getTwentyFourHourFlag() {
            return twentyFourHourFlag;
        }
    }

    /**
     * Holds the consent and privacy questions and texts exactly as sent, so any markup inside them
     * is left for the display code to handle.
     */
    public static class Affiliation {

        @SerializedName("informed_consent_question")
        @Expose
        private String informedConsentQuestion;
        @SerializedName("informed_consent_text")
        @Expose
        private String informedConsentText;
        @SerializedName("privacy_policy_question")
        @Expose
        private String privacyPolicyQuestion;
        @SerializedName("privacy_policy_text")
        @Expose
        private String privacyPolicyText;

        public String getInformedConsentQuestion() {
            return informedConsentQuestion;
        }

        public String getInformedConsentText() {
            return informedConsentText;
        }

        public String getPrivacyPolicyQuestion() {
            return privacyPolicyQuestion;
        }

        public String getPrivacyPolicyText() {
            return privacyPolicyText;
        }
    }

    /**
     * One appointment entry. id and physicianId are boxed Integer, so they are null when missing
     * rather than 0.
     */
    public static class UpcomingAppointment {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("start_time")
        @Expose
        private String startTime;
        @SerializedName("consultation")
        @Expose
        private String consultation;
        @SerializedName("physician_id")
        @Expose
        private Integer physicianId;
        /**
         * The physician's name sits here beside the nested physician object, which carries only
         * the specialty and photo URL.
         */
        @SerializedName("physician_name")
        @Expose
        private String physicianName;
        @SerializedName("physician")
        @Expose
        private Physician physician;
        /**
         * The call-in number is kept as a string, so dashes or a leading plus sign survive as
         * sent.
         */
        @SerializedName("customer_call_in_number")
        @Expose
        private String customerCallInNumber;

        public Integer getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getConsultation() {
            return consultation;
        }

        public Integer getPhysicianId() {
            return physicianId;
        }

        public String getPhysicianName() {
            return physicianName;
        }

        public Physician getPhysician() {
            return physician;
        }

        public String getCustomerCallInNumber() {
            return customerCallInNumber;
        }
    }

    /**
     * Holds only the specialty and photo URL. The URL is a plain string, and nothing here checks
     * its format.
     */
    public static class Physician {

        @SerializedName("specialty")
        @Expose
        private String specialty;
        @SerializedName("photo_url")
        @Expose
        private String photoUrl;

        public String getSpecialty() {
            return specialty;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
