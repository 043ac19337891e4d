package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Specialty {

    @SerializedName("id")
    @Expose
    private Integer mSpecialtyId;

    @SerializedName("name")
    @Expose
    private String mSpecialtyName;

    @SerializedName("code")
    @Expose
    private String mSpecialtyCode;

    /**
     * Timestamps are kept as the raw strings from the response. No parsing or time zone
     * handling happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return mSpecialtyId;
    }

    public void setId(Integer mSpecialtyId) {
        this.mSpecialtyId = mSpecialtyId;
    }

    public String getName() {
        return mSpecialtyName;
    }

    public void setName(String mSpecialtyName) {
        this.mSpecialtyName = mSpecialtyName;
    }

    public String getCode() {
        return mSpecialtyCode;
    }

    public void setCode(String mSpecialtyCode) {
        this.mSpecialtyCode = mSpecialtyCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
