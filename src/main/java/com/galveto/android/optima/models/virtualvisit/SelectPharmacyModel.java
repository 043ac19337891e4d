/*
 * Holds one selectable pharmacy read from JSON: id, name, address, phone, coordinates and the
 * 24-hour flag.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectPharmacyModel {

    /**
     * Boxed Integer, so a missing id stays null and must be checked before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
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
     * Primitive doubles, so missing coordinates read as 0.0 instead of null. A pharmacy without
     * them therefore lands at latitude 0, longitude 0, which callers cannot tell apart from a real
     * point there.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    /**
     * A missing or null flag reads as false.
     */
    @SerializedName("twenty_four_hour_flag")
    @Expose
    private boolean twentyFourHourFlag;

    public Integer getId() {
        return id;
    }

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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean getTwentyFourHourFlag() {
        return twentyFourHourFlag;
    }
}
