/*
 * Response listing allergies, each a name and source string pair. Allergy implements Serializable,
 * unlike the outer holder, so a single entry can go into a Bundle through putSerializable.
 */
package com.galveto.android.optima.models.allergies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllergyModel {
    @Expose
    @SerializedName("allergies")
    private List<Allergy> allergies;

    public List<Allergy> getAllergies() {
        return allergies;
    }

    public static class Allergy implements Serializable {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("source")
        private String source;

        public String getName() {
            return name;
        }

        public String getSource() {
            return source;
        }
    }
}
