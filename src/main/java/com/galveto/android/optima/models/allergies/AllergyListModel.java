/*
 * Holds an allergy list reply: a list of allergy entries and a total count, where each entry may
 * carry its own list of reference links. Gson fills the outer object from the JSON keys and builds
 * the nested AllergyModel and LearnMoreLink objects from the arrays inside it. All three classes
 * implement Serializable, so the whole tree can go through Java serialization together.
 */
package com.galveto.android.optima.models.allergies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllergyListModel implements Serializable
{
    /**
     * Null until set or parsed, while an empty JSON array gives an empty list, so callers must
     * handle both.
     */
    @SerializedName("allergies")
    @Expose
    private List<AllergyModel> allergies = null;
    /**
     * Integer rather than int, so a missing count stays null. It is taken as sent and is not kept
     * in step with the size of allergies.
     */
    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;

    public List<AllergyModel> getAllergies()
    {
        return allergies;
    }

    public void setAllergies(List<AllergyModel> allergies)
    {
        this.allergies = allergies;
    }

    public Integer getTotalResults()
    {
        return totalResults;
    }

    public void setTotalResults(Integer totalResults)
    {
        this.totalResults = totalResults;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * AllergyListModel. Java serialization of an entry therefore also writes that enclosing
     * object, which works because the enclosing object is Serializable too.
     */
    public class AllergyModel implements Serializable
    {
        @SerializedName("learnMoreLink")
        @Expose
        private List<LearnMoreLink> learnMoreLink = null;
        @SerializedName("allergyName")
        @Expose
        private String allergyName;
        @SerializedName("reaction")
        @Expose
        private String reaction;
        /**
         * Kept as the raw JSON string; nothing here parses the date or checks its format.
         */
        @SerializedName("issueNotedDate")
        @Expose
        private String issueNotedDate;
        @SerializedName("allergyID")
        @Expose
        private String allergyID;
        @SerializedName("allergyType")
        @Expose
        private String allergyType;

        public String getAllergyName()
        {
            return allergyName;
        }

        public void setAllergyName(String allergyName)
        {
            this.allergyName = allergyName;
        }

        public String getReaction()
        {
            return reaction;
        }

        public void setReaction(String reaction)
        {
            this.reaction = reaction;
        }

        public String getIssueNotedDate()
        {
            return issueNotedDate;
        }

        public void setIssueNotedDate(String issueNotedDate)
        {
            this.issueNotedDate = issueNotedDate;
        }

        public String getAllergyID()
        {
            return allergyID;
        }

        public void setAllergyID(String allergyID)
        {
            this.allergyID = allergyID;
        }

        public String getAllergyType()
        {
            return allergyType;
        }

        public void setAllergyType(String allergyType)
        {
            this.allergyType = allergyType;
        }

        public List<LearnMoreLink> getLearnMoreLink()
        {
            return learnMoreLink;
        }

        public void setLearnMoreLink(List<LearnMoreLink> learnMoreLink)
        {
            this.learnMoreLink = learnMoreLink;
        }
    }

    /**
     * Also a non-static inner class with the same tie to its enclosing AllergyListModel. It pairs
     * a label string with a refLink string, both stored as received.
     */
    public class LearnMoreLink implements Serializable
    {
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("refLink")
        @Expose
        private String refLink;

        public String getLabel()
        {
            return label;
        }

        public void setLabel(String label)
        {
            this.label = label;
        }

        public String getRefLink()
        {
            return refLink;
        }

        public void setRefLink(String refLink)
        {
            this.refLink = refLink;
        }

    }
}
