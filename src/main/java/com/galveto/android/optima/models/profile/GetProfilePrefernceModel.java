/*
 * Maps the profile preference response: name and email, three account flags, and lists of
 * addresses, phones, security questions, dependents and delivery preferences. Each list element is
 * read into one of the nested static classes. There are only getters, so callers read the object
 * after parsing and do not set it. A missing boolean reads as false and a missing list or string
 * as null, so lists need a null check before iterating. The getters return the lists themselves,
 * so changes made through them alter this object.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProfilePrefernceModel {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Reads as false when the key is absent or null, the same as an explicit false, so these cases
     * cannot be told apart here.
     */
    @SerializedName("hideAccountSettings")
    @Expose
    private boolean hideAccountSettings;
    @SerializedName("canChangeContactInfo")
    @Expose
    private boolean canChangeContactInfo;
    @SerializedName("correspondenceFlag")
    @Expose
    private boolean correspondenceFlag;
    /**
     * The key is the singular "address" but holds an array; a JSON object in its place makes Gson
     * throw while parsing instead of wrapping it in a one-element list.
     */
    @SerializedName("address")
    @Expose
    private List<Address> address;
    @SerializedName("phones")
    @Expose
    private List<Phone> phones;
    /**
     * Each element carries both a question and its stored answer, so the answer text is held with
     * the rest of the profile.
     */
    @SerializedName("securityQuestions")
    @Expose
    private List<SecurityQuestion> securityQuestions;
    @SerializedName("dependents")
    @Expose
    private List<Dependent> dependents;
    @SerializedName("deliveryPreferences")
    @Expose
    private List<DeliveryPreference> deliveryPreferences;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public boolean isHideAccountSettings() {
        return hideAccountSettings;
    }

    public boolean isCanChangeContactInfo() {
        return canChangeContactInfo;
    }

    public boolean getCorrespondenceFlag() {
        return correspondenceFlag;
    }

    public List<Address> getAddress() {
        return address;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public List<SecurityQuestion> getSecurityQuestions() {
        return securityQuestions;
    }

    public List<Dependent> getDependents() {
        return dependents;
    }

    public List<DeliveryPreference> getDeliveryPreferences() {
        return deliveryPreferences;
    }

    /**
     * One address entry. The zip code is a String, so a code such as "02134" keeps its leading
     * zero.
     */
    public static class Address {

        @SerializedName("addressType")
        @Expose
        private String addressType;
        @SerializedName("street")
        @Expose
        private String street;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("zipCode")
        @Expose
        private String zipCode;

        public String getAddressType() {
            return addressType;
        }

        public String getStreet() {
            return street;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getZipCode() {
            return zipCode;
        }
    }

    /**
     * One phone entry. The number is a String, so dashes or a leading plus sign are kept exactly
     * as received.
     */
    public static class Phone {

        @SerializedName("phoneType")
        @Expose
        private String phoneType;
        @SerializedName("phoneNumber")
        @Expose
        private String phoneNumber;

        public String getPhoneType() {
            return phoneType;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    public static class SecurityQuestion {

        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("questionAnswer")
        @Expose
        private String questionAnswer;

        public String getQuestion() {
            return question;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }
    }

    /**
     * One dependent. The id is a String, so an id such as "007" keeps its leading zeros rather
     * than becoming 7.
     */
    public static class Dependent {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("pcpName")
        @Expose
        private String pcpName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPcpName() {
            return pcpName;
        }
    }

    /**
     * Delivery choice for one document. electronically and usMail are separate booleans, so both,
     * one or neither may be true, and a missing key reads as false.
     */
    public static class DeliveryPreference {

        @SerializedName("document")
        @Expose
        private String document;
        @SerializedName("electronically")
        @Expose
        private boolean electronically;
        @SerializedName("usMail")
        @Expose
        private boolean usMail;

        public String getDocument() {
            return document;
        }

        public boolean getElectronically() {
            return electronically;
        }

        public boolean getUsMail() {
            return usMail;
        }
    }
}
