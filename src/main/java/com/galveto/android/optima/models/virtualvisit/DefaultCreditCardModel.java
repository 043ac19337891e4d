/*
 * Gson wrapper that reads the object under the "credit_card" key into the nested CreditCard type
 * of AddDebitRequestModel, reusing that class instead of declaring its own card fields. It stays
 * null if the key is missing.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galveto.android.optima.models.AddDebitRequestModel;

public class DefaultCreditCardModel {

    @SerializedName("credit_card")
    @Expose
    private AddDebitRequestModel.CreditCard creditCard;

    public AddDebitRequestModel.CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(AddDebitRequestModel.CreditCard creditCard) {
        this.creditCard = creditCard;
    }

}
