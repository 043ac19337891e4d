/*
 * Gson-mapped holder for two card fields, encCreditNo and encCreditCvvNo, each read and written
 * through plain getters and setters. Implementing Serializable lets the object be passed as a
 * Serializable extra.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreaditCardInfoModel implements Serializable {
    @SerializedName("encCreditNo")
    @Expose
    private String encCreditNo;

    @SerializedName("encCreditCvvNo")
    @Expose
    private String encCreditCvvNo;

    public String getEncCreditNo() {
        return encCreditNo;
    }

    public void setEncCreditNo(String encCreditNo) {
        this.encCreditNo = encCreditNo;
    }

    public String getEncCreditCvvNo() {
        return encCreditCvvNo;
    }

    public void setEncCreditCvvNo(String encCreditCvvNo) {
        this.encCreditCvvNo = encCreditCvvNo;
    }
}
