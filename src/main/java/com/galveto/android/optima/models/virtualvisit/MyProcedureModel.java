/*
 * Serializable model that carries a list of surgeries, each with an id, a name and a year,
 * alongside name, noted-date, reaction and allergy fields, all bound to JSON keys for Gson.
 * Objects are either built through the eight-argument constructor, which stores each argument as
 * given, or filled by Gson from JSON.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyProcedureModel implements Serializable {

    @SerializedName("surgeries")
    @Expose
    private List<Procedure> surgeries = null;

    public List<Procedure> getSurgeries() {
        return surgeries;
    }

    public void setSurgeries(List<Procedure> surgeries) {
        this.surgeries = surgeries;
    }

    /**
     * Non-static inner class, so each Procedure keeps a reference to the MyProcedureModel it was
     * created in. Java serialization of a Procedure therefore writes that enclosing model too, and
     * creating one by hand needs model.new Procedure(...).
     */
    public class Procedure implements Serializable{

        /**
         * A primitive int, so a missing id key reads as 0 rather than null.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Year kept as text, so it is stored exactly as received, with no numeric checks.
         */
        @SerializedName("surgery_year")
        @Expose
        private String surgeryYear;

        public Procedure(int id, String name, String surgeryYear) {
            this.id = id;
            this.name = name;
            this.surgeryYear = surgeryYear;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSurgeryYear() {
            return surgeryYear;
        }

        public void setSurgeryYear(String surgeryYear) {
            this.surgeryYear = surgeryYear;
        }

    }

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("dateNoted")
    @Expose
    private String dateNoted;

    /**
     * JSON keys are case-sensitive. Reactions maps to this array, while reaction maps to the
     * separate string below. Name here is capitalised, while allergyName and dateNoted use camel
     * case.
     */
    @SerializedName("Reactions")
    @Expose
    private String[] reactions;

    @SerializedName("allergyName")
    @Expose
    private String allergyName;

    @SerializedName("reaction")
    @Expose
    private String reaction;

    @SerializedName("issueNotedDate")
    @Expose
    private String issueNotedDate;

    @SerializedName("allergyID")
    @Expose
    private String allergyID;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDateNoted() { return dateNoted; }

    public void setDateNoted(String dateNoted) { this.dateNoted = dateNoted; }

    public String[] getReactions() { return reactions; }

    public void setReactions(String[] reactions) { this.reactions = reactions; }

    public String getAllergyName() { return allergyName; }

    public void setAllergyName(String allergyName) { this.allergyName = allergyName; }

    public String getReaction() { return reaction; }

    public void setReaction(String reaction) { this.reaction = reaction; }

    public String getIssueNotedDate() {
        return issueNotedDate;
    }

    public void setIssueNotedDate(String issueNotedDate) {
        this.issueNotedDate = issueNotedDate;
    }

    public String getAllergyID() {
        return allergyID;
    }

    public void setAllergyID(String allergyID) {
        this.allergyID = allergyID;
    }

    /**
     * The arguments come in a different order from the field declarations, and several adjacent
     * ones are Strings, so swapped arguments still compile. The surgeries list and the reactions
     * array are stored by reference, so later changes by the caller show through the getters.
     */
    public MyProcedureModel(String name, String dateNoted, List<Procedure> surgeries, String[] reactions, String allergyName, String reaction, String issueNotedDate, String allergyID) {
        this.name = name;
        this.dateNoted = dateNoted;
        this.surgeries = surgeries;
        this.reactions = reactions;
        this.allergyName = allergyName;
        this.reaction = reaction;
        this.issueNotedDate = issueNotedDate;
        this.allergyID = allergyID;
    }

}
