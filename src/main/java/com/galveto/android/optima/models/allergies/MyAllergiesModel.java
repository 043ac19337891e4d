/*
 * Wraps a list of MyAllergyModel entries under the JSON key "allergies". Unlike AllergyListModel,
 * it carries no total count and is not Serializable.
 */
package com.galveto.android.optima.models.allergies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyAllergiesModel
{
    @SerializedName("allergies")
    @Expose
    private List<MyAllergyModel> allergies = null;

    public List<MyAllergyModel> getAllergies()
    {
        return allergies;
    }

    public void setAllergies(List<MyAllergyModel> allergies)
    {
        this.allergies = allergies;
    }
}
