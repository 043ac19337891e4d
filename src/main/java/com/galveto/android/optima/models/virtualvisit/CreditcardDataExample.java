/*
 * Unwraps a response nested two levels deep, first credit_card and then card_data, down to expiry
 * month, expiry year and the last four digits.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditcardDataExample {

    @SerializedName("credit_card")
    @Expose
    private CreditCard creditCard;

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public static class CreditCard {

        @SerializedName("card_data")
        @Expose
        private CardData cardData;

        public CardData getCardData() {
            return cardData;
        }
    }

    public static class CardData {

        /**
         * Boxed Integer, so a missing month stays null, and unboxing it into an int throws
         * NullPointerException.
         */
        @SerializedName("expiration_month")
        @Expose
        private Integer expirationMonth;
        @SerializedName("expiration_year")
        @Expose
        private Integer expirationYear;
        /**
         * Kept as a string so leading zeros survive, for example "0042" rather than the 42 a
         * number would give.
         */
        @SerializedName("last_four")
        @Expose
        private String lastFour;

        public Integer getExpirationMonth() {
            return expirationMonth;
        }

        public Integer getExpirationYear() {
            return expirationYear;
        }

        public String getLastFour() {
            return lastFour;
        }
    }
}
