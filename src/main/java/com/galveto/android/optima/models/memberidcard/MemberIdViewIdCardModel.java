/*
 * Maps an ID card view reply with one string value and six loosely typed fields. Only value has a
 * fixed type. The others are declared Object, so Gson fills each with whatever shape the JSON
 * holds, and callers must check the runtime type before using it.
 */
package com.galveto.android.optima.models.memberidcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberIdViewIdCardModel {

    @Expose
    @SerializedName("value")
    private String value;
    /**
     * For an Object field, Gson yields a String, Double, Boolean, List or map depending on the
     * JSON; for example, a JSON number 3 is read back as the Double 3.0.
     */
    @Expose
    @SerializedName("field")
    private Object field;
    @Expose
    @SerializedName("search")
    private Object search;
    @Expose
    @SerializedName("style")
    private Object style;
    @Expose
    @SerializedName("getResults")
    private Object getResults;
    @Expose
    @SerializedName("license_Key")
    private Object licenseKey;
    @Expose
    @SerializedName("url")
    private Object url;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Object getField() {
        return field;
    }

    public void setField(Object field) {
        this.field = field;
    }

    public Object getSearch() {
        return search;
    }

    public void setSearch(Object search) {
        this.search = search;
    }

    public Object getStyle() {
        return style;
    }

    public void setStyle(Object style) {
        this.style = style;
    }

    public Object getGetResults() {
        return getResults;
    }

    public void setGetResults(Object getResults) {
        this.getResults = getResults;
    }

    public Object getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(Object licenseKey) {
        this.licenseKey = licenseKey;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }


}
