/*
 * Holds the Gson mapping for a benefits payload made of two lists of key/value string pairs, one
 * under the JSON key "generalVisits" and one under "discountedNetwork". Gson fills the fields by
 * reflection, and the accessors pass the lists and strings through by reference without copying or
 * checking them.
 */
package com.galveto.android.optima.models.benefits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeneFitsGroupModel {

    /**
     * Stays null when the JSON has no "generalVisits" key, so callers must null-check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("generalVisits")
    @Expose
    private List<GeneralVisit> generalVisits = null;
    @SerializedName("discountedNetwork")
    @Expose
    private List<DiscountedNetwork> discountedNetwork = null;

    public List<GeneralVisit> getGeneralVisits() {
        return generalVisits;
    }

    public void setGeneralVisits(List<GeneralVisit> generalVisits) {
        this.generalVisits = generalVisits;
    }

    public List<DiscountedNetwork> getDiscountedNetwork() {
        return discountedNetwork;
    }

    public void setDiscountedNetwork(List<DiscountedNetwork> discountedNetwork) {
        this.discountedNetwork = discountedNetwork;
    }

    public class DiscountedNetwork {

        @SerializedName("key")
        @Expose
        private String discountedNetworkKey;
        @SerializedName("value")
        @Expose
        private String discountedNetworkValue;

        public String getKey() {
            return discountedNetworkKey;
        }

        public void setKey(String discountedNetworkKey) {
            this.discountedNetworkKey = discountedNetworkKey;
        }

        public String getValue() {
            return discountedNetworkValue;
        }

        public void setValue(String discountedNetworkValue) {
            this.discountedNetworkValue = discountedNetworkValue;
        }

    }

    /**
     * Same shape as DiscountedNetwork; a JSON number in "value" arrives as its text, so 20 is
     * stored as "20".
     */
    public class GeneralVisit {

        @SerializedName("key")
        @Expose
        private String generalVisitKey;
        @SerializedName("value")
        @Expose
        private String generalVisitValue;

        public String getKey() {
            return generalVisitKey;
        }

        public void setKey(String generalVisitKey) {
            this.generalVisitKey = generalVisitKey;
        }

        public String getValue() {
            return generalVisitValue;
        }

        public void setValue(String generalVisitValue) {
            this.generalVisitValue = generalVisitValue;
        }

    }
}
