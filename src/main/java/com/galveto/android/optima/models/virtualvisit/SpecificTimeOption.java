package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecificTimeOption {

    @SerializedName("id")
    @Expose
    private String mSpecificTimeId;

    @SerializedName("name")
    @Expose
    private String mSpecificTimeName;

    public String getId() {
        return mSpecificTimeId;
    }

    public void setId(String mSpecificTimeId) {
        this.mSpecificTimeId = mSpecificTimeId;
    }

    public String getName() {
        return mSpecificTimeName;
    }

    public void setName(String mSpecificTimeName) {
        this.mSpecificTimeName = mSpecificTimeName;
    }

}
