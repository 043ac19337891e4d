/*
 * Holds three benefit phone numbers that Gson reads from or writes to JSON. Each field is bound to
 * its JSON key by @SerializedName and is reached through a plain getter and setter.
 */
package com.galveto.android.optima.models.activation.fullaccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberServiceModel
{
    /**
     * All three are plain strings with no format check, and a key missing from the JSON leaves its
     * field null.
     */
    @SerializedName("benefitPhone1800")
    @Expose
    private String benefitPhone1800;
    @SerializedName("benefitPhoneLocal")
    @Expose
    private String benefitPhoneLocal;
    @SerializedName("benefitPhone")
    @Expose
    private String benefitPhone;

    public String getBenefitPhone1800()
    {
        return benefitPhone1800;
    }

    public void setBenefitPhone1800(String benefitPhone1800)
    {
        this.benefitPhone1800 = benefitPhone1800;
    }

    public String getBenefitPhoneLocal()
    {
        return benefitPhoneLocal;
    }

    public void setBenefitPhoneLocal(String benefitPhoneLocal)
    {
        this.benefitPhoneLocal = benefitPhoneLocal;
    }

    public String getBenefitPhone()
    {
        return benefitPhone;
    }

    public void setBenefitPhone(String benefitPhone)
    {
        this.benefitPhone = benefitPhone;
    }
}
