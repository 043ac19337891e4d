/*
 * Pharmacy search parameters that Gson maps to and from JSON. Location is given by city, state and
 * zipcode or by nested Coordinates, with name, radius, a 24-hour flag and paging through page and
 * per_page. Every field is a wrapper or object type, so an unset field stays null. Under Gson's
 * default settings a null field is left out of the JSON rather than sent as null.
 */
package com.galveto.android.optima.models.mdlive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchPharmacy {

    /**
     * Field names carry a searchPharmacy prefix, while the accessors and JSON keys use the plain
     * words. For example, setCity writes searchPharmacyCity, which Gson emits as "city".
     */
    @SerializedName("city")
    @Expose
    private String searchPharmacyCity;

    @SerializedName("state")
    @Expose
    private String searchPharmacyState;

    @SerializedName("zipcode")
    @Expose
    private String searchPharmacyZipcode;

    /**
     * page, per_page and radius are Integer, not int. An unset value is therefore null and
     * omitted, rather than sent as 0.
     */
    @SerializedName("page")
    @Expose
    private Integer searchPharmacyPage;

    @SerializedName("per_page")
    @Expose
    private Integer perPage;

    @SerializedName("radius")
    @Expose
    private Integer radius;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("twenty_four_hour_pharmacy")
    @Expose
    private Boolean twentyFourHourPharmacy;

    @SerializedName("coordinates")
    @Expose
    private Coordinates coordinates;

    public String getCity() {
        return searchPharmacyCity;
    }

    public void setCity(String searchPharmacyCity) {
        this.searchPharmacyCity = searchPharmacyCity;
    }

    public String getState() {
        return searchPharmacyState;
    }

    public void setState(String searchPharmacyState) {
        this.searchPharmacyState = searchPharmacyState;
    }

    public String getZipcode() {
        return searchPharmacyZipcode;
    }

    public void setZipcode(String searchPharmacyZipcode) {
        this.searchPharmacyZipcode = searchPharmacyZipcode;
    }

    public Integer getPage() {
        return searchPharmacyPage;
    }

    public void setPage(Integer searchPharmacyPage) {
        this.searchPharmacyPage = searchPharmacyPage;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getTwentyFourHourPharmacy() {
        return twentyFourHourPharmacy;
    }

    public void setTwentyFourHourPharmacy(Boolean twentyFourHourPharmacy) {
        this.twentyFourHourPharmacy = twentyFourHourPharmacy;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Latitude and longitude are strings, so callers must format numeric values themselves before
     * setting them. As a non-static inner class, a new instance needs an enclosing SearchPharmacy,
     * as in search.new Coordinates().
     */
    public class Coordinates {

        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

    }
}
