/*
 * Gson request body for adding a card, nested as {"credit_card": {"billing_data": {...},
 * "card_data": {...}}}. The three inner classes are non-static, so each instance is created
 * through an AddDebitRequestModel, as in model.new CreditCard(). The caller fills the tree with
 * setters before serialising it.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddDebitRequestModel {
    /**
     * This is the only top-level key. With default Gson settings, a null creditCard leaves the key
     * out, so the body becomes {}.
     */
    @Expose
    @SerializedName("credit_card")
    private CreditCard creditCard;

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    /**
     * Groups the billing address and the card details under one credit_card object.
     */
    public class CreditCard {
        @Expose
        @SerializedName("billing_data")
        private BillingData billingData;
        @Expose
        @SerializedName("card_data")
        private CardData cardData;

        public BillingData getBillingData() {
            return billingData;
        }

        public void setBillingData(BillingData billingData) {
            this.billingData = billingData;
        }

        public CardData getCardData() {
            return cardData;
        }

        public void setCardData(CardData cardData) {
            this.cardData = cardData;
        }
    }

    /**
     * All address fields are strings; address2 has only a setter here.
     */
    public class BillingData {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("address1")
        private String address1;
        @Expose
        @SerializedName("address2")
        private String address2;
        @Expose
        @SerializedName("state_abbrev")
        private String stateAbbrev;
        @Expose
        @SerializedName("city")
        private String city;
        /**
         * Kept as a String so that a code such as "01234" keeps its leading zero.
         */
        @Expose
        @SerializedName("zip")
        private String zip;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getStateAbbrev() {
            return stateAbbrev;
        }

        public void setStateAbbrev(String stateAbbrev) {
            this.stateAbbrev = stateAbbrev;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }
    }

    public class CardData {
        /**
         * A String because a 16-digit number does not fit in an int, whose maximum is
         * 2,147,483,647.
         */
        @Expose
        @SerializedName("card_number")
        private String cardNumber;
        /**
         * A String so that a code like "012" keeps its leading zero.
         */
        @Expose
        @SerializedName("cvv")
        private String cvv;
        /**
         * A boxed Integer, so an unset value is null. Default Gson leaves null fields out, so
         * setting only the month sends "expiration_month": 7 with no year key.
         */
        @Expose
        @SerializedName("expiration_month")
        private Integer expirationMonth;
        @Expose
        @SerializedName("expiration_year")
        private Integer expirationYear;

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCvv() {
            return cvv;
        }

        public void setCvv(String cvv) {
            this.cvv = cvv;
        }

        public Integer getExpirationMonth() {
            return expirationMonth;
        }

        public void setExpirationMonth(Integer expirationMonth) {
            this.expirationMonth = expirationMonth;
        }

        public Integer getExpirationYear() {
            return expirationYear;
        }

        public void setExpirationYear(Integer expirationYear) {
            this.expirationYear = expirationYear;
        }
    }
}
