package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultProviderType {

    @SerializedName("id")
    @Expose
    private Integer mProviderTypeId;

    @SerializedName("name")
    @Expose
    private String mProviderTypeName;

    @SerializedName("had_consult_24_hr")
    @Expose
    private Boolean hadConsult24Hr;

    @SerializedName("key")
    @Expose
    private String mKey;

    public Integer getId() {
        return mProviderTypeId;
    }

    public void setId(Integer mProviderTypeId) {
        this.mProviderTypeId = mProviderTypeId;
    }

    public String getName() {
        return mProviderTypeName;
    }

    public void setName(String mProviderTypeName) {
        this.mProviderTypeName = mProviderTypeName;
    }

    public Boolean getHadConsult24Hr() {
        return hadConsult24Hr;
    }

    public void setHadConsult24Hr(Boolean hadConsult24Hr) {
        this.hadConsult24Hr = hadConsult24Hr;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

}
