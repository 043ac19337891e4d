/*
 * Holds one contact section: a header string from the JSON key "item" and a list of detail rows
 * from "details". Each row is a ContactUsChildModel with form, services and number strings. The
 * three constructors let the section be built empty, with a header only, or with both parts.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*This Model class contains data of Contact us
data like : item, details like: Form, Services and Number*/
public class ContactUsModel {

    @SerializedName("item")
    @Expose
    private String mItemHeader;

    /**
     * Null when "details" is missing or when the object was built without a list.
     */
    @SerializedName("details")
    @Expose
    private List<ContactUsChildModel> contactChildModels;

    /**
     * Leaves contactChildModels null, so a section built this way has no details until
     * setContactChildModels runs.
     */
    public ContactUsModel(String mItemHeader) {
        this.mItemHeader = mItemHeader;
    }

    public ContactUsModel() {
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getContactChildModels.
     */
    public ContactUsModel(String mItemHeader, List<ContactUsChildModel> contactChildModels) {
        this.mItemHeader = mItemHeader;
        this.contactChildModels = contactChildModels;
    }

    public String getmItemHeader() {
        return mItemHeader;
    }

    public void setmItemHeader(String mItemHeader) {
        this.mItemHeader = mItemHeader;
    }

    public List<ContactUsChildModel> getContactChildModels() {
        return contactChildModels;
    }

    public void setContactChildModels(List<ContactUsChildModel> contactChildModels) {
        this.contactChildModels = contactChildModels;
    }

    /**
     * A non-static inner class, so building a row outside this class needs an outer instance, for
     * example outer.new ContactUsChildModel(form, services, number).
     */
    public class ContactUsChildModel {

        @SerializedName("form")
        @Expose
        private String form;
        @SerializedName("services")
        @Expose
        private String services;
        @SerializedName("number")
        @Expose
        private String number;

        /**
         * Leaves all three strings null.
         */
        public ContactUsChildModel() {
        }

        public ContactUsChildModel(String form, String services, String number) {
            this.form = form;
            this.services = services;
            this.number = number;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getServices() {
            return services;
        }

        public void setServices(String services) {
            this.services = services;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
