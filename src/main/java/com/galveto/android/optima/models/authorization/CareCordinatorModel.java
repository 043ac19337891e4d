/*
 * Read-only contact record holding first name, last name and phone as strings from JSON; the phone
 * stays in whatever format the JSON carries.
 */
package com.galveto.android.optima.models.authorization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CareCordinatorModel {
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("phone")
    private String phone;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }
}
