/*
 * Maps the same member-record keys as MemberDetails, except isActivated, but types most of them as
 * Object. Gson then stores whatever JSON type arrives in those fields, so callers must test the
 * runtime type before casting. Only memberId and the Person names are typed String, and Person has
 * no dateOfBirth key.
 */
package com.galveto.android.optima.models.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlansMediacaIdModel {
    /**
     * For an Object field, Gson yields a String for a JSON string, a Double for any number, a
     * Boolean for true or false, a map for an object and a list for an array. It yields null for
     * JSON null or a missing key.
     */
    @Expose
    @SerializedName("medicaidId")
    private Object medicaidId;
    @Expose
    @SerializedName("medicareId")
    private Object medicareId;
    @Expose
    @SerializedName("individualMember")
    private Object individualMember;
    @Expose
    @SerializedName("medicaidMember")
    private Object medicaidMember;
    @Expose
    @SerializedName("medicareMember")
    private Object medicareMember;
    /**
     * memberId is the one top-level String, so it can be used without a cast.
     */
    @Expose
    @SerializedName("memberId")
    private String memberId;
    @Expose
    @SerializedName("person")
    private Person person;
    @Expose
    @SerializedName("ssn")
    private Object ssn;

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

    public Object getMedicareMember() {
        return medicareMember;
    }

    public void setMedicareMember(Object medicareMember) {
        this.medicareMember = medicareMember;
    }

    public Object getMedicaidMember() {
        return medicaidMember;
    }

    public void setMedicaidMember(Object medicaidMember) {
        this.medicaidMember = medicaidMember;
    }

    public Object getIndividualMember() {
        return individualMember;
    }

    public void setIndividualMember(Object individualMember) {
        this.individualMember = individualMember;
    }

    public Object getMedicareId() {
        return medicareId;
    }

    public void setMedicareId(Object medicareId) {
        this.medicareId = medicareId;
    }

    public Object getMedicaidId() {
        return medicaidId;
    }

    public void setMedicaidId(Object medicaidId) {
        this.medicaidId = medicaidId;
    }

    public Object getSsn() {
        return ssn;
    }

    public void setSsn(Object ssn) {
        this.ssn = ssn;
    }


    /**
     * A non-static inner class separate from MemberDetails.Person. Outside Gson it needs an
     * enclosing instance, as in model.new Person().
     */
    public class Person {

        @Expose
        @SerializedName("lastName")
        private String lastName;
        @Expose
        @SerializedName("firstName")
        private String firstName;
        /**
         * emailAddress and dob are Object, so dob holds a String for a quoted date but a Double
         * for a numeric one.
         */
        @Expose
        @SerializedName("emailAddress")
        private Object emailAddress;
        @Expose
        @SerializedName("dob")
        private Object dob;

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

        public Object getEmailAddress() {
            return emailAddress;
        }

        public void setEmailAddress(Object emailAddress) {
            this.emailAddress = emailAddress;
        }

        public Object getDob() {
            return dob;
        }

        public void setDob(Object dob) {
            this.dob = dob;
        }
    }
}
