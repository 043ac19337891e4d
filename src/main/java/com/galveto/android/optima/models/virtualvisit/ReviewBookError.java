/*
 * Reads an error body shaped {"errors":{"provider_type":[...]}} and gives the list of messages for
 * the provider type. Either errors or the list is null when absent.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewBookError {

    @SerializedName("errors")
    @Expose
    private Errors errors;

    public Errors getErrors() {
        return errors;
    }

    public static class Errors {

        @SerializedName("provider_type")
        @Expose
        private List<String> providerType;

        public List<String> getProviderType() {
            return providerType;
        }
    }
}
