/*
 * Holds payment card fields for Gson mapping: the card number and cvv2 as strings, an HSA flag and
 * a numeric card type id, each bound to its cc_-prefixed JSON key.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCardModel {
    /**
     * Kept as a String, so leading zeros and length are preserved exactly, which a numeric type
     * would not do. No format or checksum validation happens here.
     */
    @SerializedName("cc_num")
    @Expose
    private String ccNum;
    @SerializedName("cc_cvv2")
    @Expose
    private String ccCvv2;
    @SerializedName("cc_hsa")
    @Expose
    private Boolean ccHsa;
    @SerializedName("cc_type_id")
    @Expose
    private Integer ccTypeId;

    public String getCcNum() {
        return ccNum;
    }

    public void setCcNum(String ccNum) {
        this.ccNum = ccNum;
    }

    public String getCcCvv2() {
        return ccCvv2;
    }

    public void setCcCvv2(String ccCvv2) {
        this.ccCvv2 = ccCvv2;
    }

    public Boolean getCcHsa() {
        return ccHsa;
    }

    public void setCcHsa(Boolean ccHsa) {
        this.ccHsa = ccHsa;
    }

    public Integer getCcTypeId() {
        return ccTypeId;
    }

    public void setCcTypeId(Integer ccTypeId) {
        this.ccTypeId = ccTypeId;
    }
}
