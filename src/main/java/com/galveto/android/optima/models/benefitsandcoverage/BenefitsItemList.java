/*
 * Holds the list of BenefitsItem entries that Gson fills from the JSON key "benefits_items". The
 * list stays null, not empty, when that key is absent.
 */
package com.galveto.android.optima.models.benefitsandcoverage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BenefitsItemList {

    @SerializedName("benefits_items")
    @Expose
    private List<BenefitsItem> benefitsItems = null;

    public List<BenefitsItem> getBenefitsItems() {
        return benefitsItems;
    }

    public void setBenefitsItems(List<BenefitsItem> benefitsItems) {
        this.benefitsItems = benefitsItems;
    }

}
