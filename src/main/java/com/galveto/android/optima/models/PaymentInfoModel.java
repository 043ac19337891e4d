/*
 * Maps a payment JSON object into boxed fields, so any key the server omits stays null rather than
 * zero or false. The copay, deductable, co-insurance, out-of-pocket and auth-only keys appear both
 * at the top level and inside the nested PaymentBreakup. Gson fills the two copies independently,
 * so they can differ or one of them can be null. No method here computes or checks anything;
 * callers read the values through plain getters.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Suppresses unused-member warnings for the whole class, including the nested PaymentBreakup.
 */
@SuppressWarnings("unused")
public class PaymentInfoModel {

    /**
     * Nested object under "payment_breakup"; null when the key is missing or the JSON value is
     * null.
     */
    @SerializedName("payment_breakup")
    @Expose
    private PaymentBreakup paymentBreakup;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a Boolean for true or false,
     * a Double for any number, a String, a map for an object or a list for an array. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("skip_payment")
    @Expose
    private Object skipPayment;
    /**
     * Boxed Boolean: an absent key gives null, and unboxing null in an if or && throws
     * NullPointerException.
     */
    @SerializedName("copay_blank")
    @Expose
    private Boolean copayBlank;
    /**
     * Amounts are Double; an amount missing from the JSON is null, so test for null before doing
     * arithmetic or formatting it with %f.
     */
    @SerializedName("copay")
    @Expose
    private Double copay;
    @SerializedName("deductable")
    @Expose
    private Double deductable;
    @SerializedName("co_insurance")
    @Expose
    private Double coInsurance;
    /**
     * Kept as a String, unlike the Double co_insurance beside it, so any text the server sends is
     * kept as is; the caller must parse it to do arithmetic.
     */
    @SerializedName("co_insurance_percent")
    @Expose
    private String coInsurancePercent;
    @SerializedName("out_of_pocket")
    @Expose
    private Boolean outOfPocket;
    @SerializedName("auth_only")
    @Expose
    private Boolean authOnly;
    /**
     * final_amount, cost, consultation_charge and cost_with_no_promocode are independent fields.
     * None is derived from another here, so any total shown must come from the JSON as sent.
     */
    @SerializedName("final_amount")
    @Expose
    private Double finalAmount;
    @SerializedName("cost")
    @Expose
    private Double cost;
    @SerializedName("consultation_charge")
    @Expose
    private Double consultationCharge;

    /**
     * Mapped like the others: null when "cost_with_no_promocode" is absent, and never filled from
     * cost or final_amount.
     */
    @SerializedName("cost_with_no_promocode")
    @Expose
    private Double costWithNoPromocode;

    /**
     * The only accessor pair without Javadoc; it behaves like the rest and returns null when the
     * JSON lacked the key.
     */
    public Double getCostWithNoPromocode() {
        return costWithNoPromocode;
    }

    public void setCostWithNoPromocode(Double costWithNoPromocode) {
        this.costWithNoPromocode = costWithNoPromocode;
    }

    /**
     * @return The finalAmount
     */
    public Double getFinalAmount() {
        return finalAmount;
    }

    /**
     * @param finalAmount The final_amount
     */
    public void setFinalAmount(Double finalAmount) {
        this.finalAmount = finalAmount;
    }

    /**
     * @return The cost
     */
    public Double getCost() {
        return cost;
    }

    /**
     * @param cost The cost
     */
    public void setCost(Double cost) {
        this.cost = cost;
    }

    /**
     * @return The consultationCharge
     */
    public Double getConsultationCharge() {
        return consultationCharge;
    }

    /**
     * @param consultationCharge The consultation_charge
     */
    public void setConsultationCharge(Double consultationCharge) {
        this.consultationCharge = consultationCharge;
    }

    /**
     * @return The paymentBreakup
     */
    public PaymentBreakup getPaymentBreakup() {
        return paymentBreakup;
    }

    /**
     * @param paymentBreakup The payment_breakup
     */
    public void setPaymentBreakup(PaymentBreakup paymentBreakup) {
        this.paymentBreakup = paymentBreakup;
    }

    /**
     * @return The skipPayment
     */
    public Object getSkipPayment() {
        return skipPayment;
    }

    /**
     * @param skipPayment The skip_payment
     */
    public void setSkipPayment(Object skipPayment) {
        this.skipPayment = skipPayment;
    }

    /**
     * @return The copayBlank
     */
    public Boolean getCopayBlank() {
        return copayBlank;
    }

    /**
     * @param copayBlank The copay_blank
     */
    public void setCopayBlank(Boolean copayBlank) {
        this.copayBlank = copayBlank;
    }

    /**
     * @return The copay
     */
    public Double getCopay() {
        return copay;
    }

    /**
     * @param copay The copay
     */
    public void setCopay(Double copay) {
        this.copay = copay;
    }

    /**
     * @return The deductable
     */
    public Double getDeductable() {
        return deductable;
    }

    /**
     * @param deductable The deductable
     */
    public void setDeductable(Double deductable) {
        this.deductable = deductable;
    }

    /**
     * @return The coInsurance
     */
    public Double getCoInsurance() {
        return coInsurance;
    }

    /**
     * @param coInsurance The co_insurance
     */
    public void setCoInsurance(Double coInsurance) {
        this.coInsurance = coInsurance;
    }

    /**
     * @return The coInsurancePercent
     */
    public String getCoInsurancePercent() {
        return coInsurancePercent;
    }

    /**
     * @param coInsurancePercent The co_insurance_percent
     */
    public void setCoInsurancePercent(String coInsurancePercent) {
        this.coInsurancePercent = coInsurancePercent;
    }

    /**
     * @return The outOfPocket
     */
    public Boolean getOutOfPocket() {
        return outOfPocket;
    }

    /**
     * @param outOfPocket The out_of_pocket
     */
    public void setOutOfPocket(Boolean outOfPocket) {
        this.outOfPocket = outOfPocket;
    }

    /**
     * @return The authOnly
     */
    public Boolean getAuthOnly() {
        return authOnly;
    }

    /**
     * @param authOnly The auth_only
     */
    public void setAuthOnly(Boolean authOnly) {
        this.authOnly = authOnly;
    }


    /**
     * Non-static inner class: created outside Gson, it needs an enclosing PaymentInfoModel, as in
     * info.new PaymentBreakup(). Its seven fields reuse the top-level key names, so the same JSON
     * shape can fill either level.
     */
    public class PaymentBreakup {

        /**
         * Boxed like the outer copies, so each field is null when payment_breakup lacks its key.
         */
        @SerializedName("copay_blank")
        @Expose
        private Boolean copayBlank;
        @SerializedName("copay")
        @Expose
        private Double copay;
        @SerializedName("deductable")
        @Expose
        private Double deductable;
        @SerializedName("co_insurance")
        @Expose
        private Double coInsurance;
        /**
         * A String here too, matching the outer co_insurance_percent field rather than the Double
         * co_insurance.
         */
        @SerializedName("co_insurance_percent")
        @Expose
        private String coInsurancePercent;
        @SerializedName("out_of_pocket")
        @Expose
        private Boolean outOfPocket;
        @SerializedName("auth_only")
        @Expose
        private Boolean authOnly;

        /**
         * @return The copayBlank
         */
        public Boolean getCopayBlank() {
            return copayBlank;
        }

        /**
         * @param copayBlank The copay_blank
         */
        public void setCopayBlank(Boolean copayBlank) {
            this.copayBlank = copayBlank;
        }

        /**
         * @return The copay
         */
        public Double getCopay() {
            return copay;
        }

        /**
         * @param copay The copay
         */
        public void setCopay(Double copay) {
            this.copay = copay;
        }

        /**
         * @return The deductable
         */
        public Double getDeductable() {
            return deductable;
        }

        /**
         * @param deductable The deductable
         */
        public void setDeductable(Double deductable) {
            this.deductable = deductable;
        }

        /**
         * @return The coInsurance
         */
        public Double getCoInsurance() {
            return coInsurance;
        }

        /**
         * @param coInsurance The co_insurance
         */
        public void setCoInsurance(Double coInsurance) {
            this.coInsurance = coInsurance;
        }

        /**
         * @return The coInsurancePercent
         */
        public String getCoInsurancePercent() {
            return coInsurancePercent;
        }

        /**
         * @param coInsurancePercent The co_insurance_percent
         */
        public void setCoInsurancePercent(String coInsurancePercent) {
            this.coInsurancePercent = coInsurancePercent;
        }

        /**
         * @return The outOfPocket
         */
        public Boolean getOutOfPocket() {
            return outOfPocket;
        }

        /**
         * @param outOfPocket The out_of_pocket
         */
        public void setOutOfPocket(Boolean outOfPocket) {
            this.outOfPocket = outOfPocket;
        }

        /**
         * @return The authOnly
         */
        public Boolean getAuthOnly() {
            return authOnly;
        }

        /**
         * @param authOnly The auth_only
         */
        public void setAuthOnly(Boolean authOnly) {
            this.authOnly = authOnly;
        }

    }
}
