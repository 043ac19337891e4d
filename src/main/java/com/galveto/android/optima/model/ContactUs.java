/*
 * Holds the three contact strings for one contact entry: form, services and number. The class has
 * no constructor, so all three stay null until their setters run. Each getter returns the stored
 * value unchanged.
 */
package com.galveto.android.optima.model;

/**
 * This class has getters and setters of ContactUs data.
 */

public class ContactUs {

    /**
     * Read through getForm and written through setForm, so the accessor names do not match the
     * field name.
     */
    private String contactUsForm;
    private String contactUsServices;
    private String contactUsNumber;

    public String getForm() {
        return contactUsForm;
    }

    public void setForm(String contactUsForm) {
        this.contactUsForm = contactUsForm;
    }

    public String getServices() {
        return contactUsServices;
    }

    public void setServices(String contactUsServices) {
        this.contactUsServices = contactUsServices;
    }

    public String getNumber() {
        return contactUsNumber;
    }

    public void setNumber(String contactUsNumber) {
        this.contactUsNumber = contactUsNumber;
    }
}
