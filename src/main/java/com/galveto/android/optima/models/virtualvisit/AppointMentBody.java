/*
 * Holds one appointment request or response as a Gson data object, with each private field bound
 * to one JSON key by @SerializedName and marked by @Expose for Gson setups that honor that
 * annotation. Wrapper types and a null default list let a missing key stay null rather than become
 * 0, false or an empty list. PcpQuestion holds the entries of the pcp_questions array, and
 * CardBody nests a whole AppointMentBody under an "appointment" key. Callers fill and read it
 * through plain setters and getters, with no validation.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointMentBody {

    @SerializedName("provider_id")
    @Expose
    private Integer providerId;

    @SerializedName("provider_type_id")
    @Expose
    private Integer providerTypeId;

    @SerializedName("state_abbrev")
    @Expose
    private String stateAbbrev;

    @SerializedName("customer_call_in_number")
    @Expose
    private String customerCallInNumber;

    /**
     * This is a nullable Integer, so if it is never set it stays null, and Gson by default leaves
     * it out of the output instead of sending 0.
     */
    @SerializedName("start_time")
    @Expose
    private Integer startTime;

    /**
     * Unlike the other keys, this one is camelCase, so the annotation string must stay exactly
     * "surveyAnswer".
     */
    @SerializedName("surveyAnswer")
    @Expose
    private String surveyAnswer;

    @SerializedName("appointment_method")
    @Expose
    private String appointmentMethod;

    @SerializedName("chief_complaint")
    @Expose
    private String chiefComplaint;

    @SerializedName("concept_id")
    @Expose
    private Integer conceptId;

    /**
     * The Boolean wrappers give three states: true, false, or null when the value was never set or
     * was missing from the JSON.
     */
    @SerializedName("agrees_to_informed_consent")
    @Expose
    private Boolean agreesToInformedConsent;

    @SerializedName("agrees_to_privacy_agreement")
    @Expose
    private Boolean agreesToPrivacyAgreement;

    @SerializedName("consent_user_initials")
    @Expose
    private String consentUserInitials;

    /**
     * The list starts null rather than empty, so callers must check for null before they iterate
     * over it.
     */
    @SerializedName("pcp_questions")
    @Expose
    private List<PcpQuestion> pcpQuestions = null;

    public Integer getProviderId() {
        return providerId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public Integer getProviderTypeId() {
        return providerTypeId;
    }

    public void setProviderTypeId(Integer providerTypeId) {
        this.providerTypeId = providerTypeId;
    }

    public String getStateAbbrev() {
        return stateAbbrev;
    }

    public void setStateAbbrev(String stateAbbrev) {
        this.stateAbbrev = stateAbbrev;
    }

    public String getCustomerCallInNumber() {
        return customerCallInNumber;
    }

    public void setCustomerCallInNumber(String customerCallInNumber) {
        this.customerCallInNumber = customerCallInNumber;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public String getSurveyAnswer() {
        return surveyAnswer;
    }

    public void setSurveyAnswer(String surveyAnswer) {
        this.surveyAnswer = surveyAnswer;
    }

    public String getAppointmentMethod() {
        return appointmentMethod;
    }

    public void setAppointmentMethod(String appointmentMethod) {
        this.appointmentMethod = appointmentMethod;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public Integer getConceptId() {
        return conceptId;
    }

    public void setConceptId(Integer conceptId) {
        this.conceptId = conceptId;
    }


    public Boolean getAgreesToInformedConsent() {
        return agreesToInformedConsent;
    }

    public void setAgreesToInformedConsent(Boolean agreesToInformedConsent) {
        this.agreesToInformedConsent = agreesToInformedConsent;
    }

    public Boolean getAgreesToPrivacyAgreement() {
        return agreesToPrivacyAgreement;
    }

    public void setAgreesToPrivacyAgreement(Boolean agreesToPrivacyAgreement) {
        this.agreesToPrivacyAgreement = agreesToPrivacyAgreement;
    }

    public String getConsentUserInitials() {
        return consentUserInitials;
    }

    public void setConsentUserInitials(String consentUserInitials) {
        this.consentUserInitials = consentUserInitials;
    }

    public List<PcpQuestion> getPcpQuestions() {
        return pcpQuestions;
    }

    public void setPcpQuestions(List<PcpQuestion> pcpQuestions) {
        this.pcpQuestions = pcpQuestions;
    }


    /**
     * This is a non-static inner class, so creating one in code needs an enclosing AppointMentBody
     * instance, as in outer.new PcpQuestion(). The answer is a nullable Boolean, so an unanswered
     * question stays null.
     */
    public class PcpQuestion {

        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("answer")
        @Expose
        private Boolean answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public Boolean getAnswer() {
            return answer;
        }

        public void setAnswer(Boolean answer) {
            this.answer = answer;
        }

    }

    /**
     * Wraps an appointment one level down, so it maps JSON of the form {"appointment": {...}}. As
     * an inner class it also needs an enclosing AppointMentBody to be built in code, and that
     * enclosing object is separate from the one stored in appointment.
     */
    public class CardBody {

        @SerializedName("appointment")
        @Expose
        private AppointMentBody appointment;

        public AppointMentBody getAppointment() {
            return appointment;
        }

        public void setAppointment(AppointMentBody appointment) {
            this.appointment = appointment;
        }

    }
}
