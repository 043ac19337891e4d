/*
 * Maps a member record from JSON: ids, three Boolean membership flags, an activation flag, an SSN
 * and a nested Person with name, email and birth date. Every field is a reference type, so Gson
 * fills each from its annotated key and leaves missing ones null. The accessors only read and
 * write fields; nothing validates the ids or checks that the flags agree with each other.
 */
package com.galveto.android.optima.models.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberDetails {

    @Expose
    @SerializedName("medicaidId")
    private String medicaidId;
    @Expose
    @SerializedName("medicareId")
    private String medicareId;
    /**
     * Boxed Booleans are null when absent, so unboxing one directly in a condition throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("individualMember")
    private Boolean individualMember;
    @Expose
    @SerializedName("medicaidMember")
    private Boolean medicaidMember;
    @Expose
    @SerializedName("medicareMember")
    private Boolean medicareMember;
    @Expose
    @SerializedName("memberId")
    private String memberId;
    @Expose
    @SerializedName("person")
    private Person person;
    /**
     * The JSON key is "isActivated", but the accessors are getActivated and setActivated, not
     * isActivated.
     */
    @Expose
    @SerializedName("isActivated")
    private Boolean isActivated;

    /**
     * Held as a plain String; this class does no masking or formatting.
     */
    @Expose
    @SerializedName("ssn")
    private String ssn;

    public Boolean getActivated() {
        return isActivated;
    }

    public void setActivated(Boolean activated) {
        isActivated = activated;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Boolean getMedicareMember() {
        return medicareMember;
    }

    public void setMedicareMember(Boolean medicareMember) {
        this.medicareMember = medicareMember;
    }

    public Boolean getMedicaidMember() {
        return medicaidMember;
    }

    public void setMedicaidMember(Boolean medicaidMember) {
        this.medicaidMember = medicaidMember;
    }

    public Boolean getIndividualMember() {
        return individualMember;
    }

    public void setIndividualMember(Boolean individualMember) {
        this.individualMember = individualMember;
    }

    public String getMedicareId() {
        return medicareId;
    }

    public void setMedicareId(String medicareId) {
        this.medicareId = medicareId;
    }

    public String getMedicaidId() {
        return medicaidId;
    }

    public void setMedicaidId(String medicaidId) {
        this.medicaidId = medicaidId;
    }

    public String getSsn() {
        return ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    /**
     * Non-static inner class, so creating one outside Gson needs an enclosing instance, as in
     * details.new Person(). Gson fills it from the "person" object.
     */
    public class Person {

        /**
         * dateOfBirth and dob are separate JSON keys filled independently. Either, both or neither
         * may be set, and no accessor falls back from one to the other.
         */
        @Expose
        @SerializedName("dateOfBirth")
        private String dateOfBirth;

        @Expose
        @SerializedName("firstName")
        private String firstName;
        @Expose
        @SerializedName("lastName")
        private String lastName;
        @Expose
        @SerializedName("emailAddress")
        private String emailAddress;
        @Expose
        @SerializedName("dob")
        private String dob;

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        /**
         * The setter sits before its getter; both touch only dateOfBirth, not dob.
         */
        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }
    }
}
