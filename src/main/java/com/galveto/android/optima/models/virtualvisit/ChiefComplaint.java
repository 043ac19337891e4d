/*
 * Describes one clinical concept record as parsed by Gson: codes in several systems, a title in
 * several forms, and a set of Boolean flags. Because it implements Serializable it can also go
 * through Java serialization, for example in Android Bundle or Intent extras, which writes every
 * non-transient field. The first group of fields carries an m prefix that the accessors drop, and
 * only @SerializedName sets the JSON key. Each method reads or writes exactly one field.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing
 * fields changes that value and makes earlier serialized instances unreadable.
 */
public class ChiefComplaint implements Serializable{

    /**
     * The Java field names here differ from both the accessors and the JSON keys: for example, the
     * key "title" fills mChiefComplaintTitle, which getTitle() reads.
     */
    @SerializedName("ccc")
    @Expose
    private Boolean mChiefComplaintCcc;
    @SerializedName("dx")
    @Expose
    private Boolean mChiefComplaintDx;
    @SerializedName("icd10")
    @Expose
    private String mChiefComplaintIcd10;
    @SerializedName("icd9")
    @Expose
    private String mChiefComplaintIcd9;
    /**
     * The "id" key and the "concept_id" key below are two separate Integer values, and setting one
     * does not fill the other.
     */
    @SerializedName("id")
    @Expose
    private Integer mChiefComplaintId;
    @SerializedName("snomed")
    @Expose
    private String mChiefComplaintSnomed;
    @SerializedName("title")
    @Expose
    private String mChiefComplaintTitle;
    @SerializedName("system")
    @Expose
    private String mChiefComplaintSystem;

    /**
     * This is nullable, so a record without concept_id parses with null here, and unboxing that
     * null to int throws NullPointerException.
     */
    @SerializedName("concept_id")
    @Expose
    private Integer conceptId;
    @SerializedName("type_localized")
    @Expose
    private String typeLocalized;
    @SerializedName("system_localized")
    @Expose
    private String systemLocalized;
    @SerializedName("title_localized")
    @Expose
    private String titleLocalized;
    @SerializedName("title_plain_language")
    @Expose
    private String titlePlainLanguage;
    @SerializedName("concept_type")
    @Expose
    private String conceptType;
    /**
     * These four nullable flags have no defaults, so null means the key was missing, and callers
     * comparing them must avoid auto-unboxing a null.
     */
    @SerializedName("dx_hospitalist_top")
    @Expose
    private Boolean dxHospitalistTop;
    @SerializedName("dx_snf_top")
    @Expose
    private Boolean dxSnfTop;
    @SerializedName("dx_hospitalist_common")
    @Expose
    private Boolean dxHospitalistCommon;
    @SerializedName("dx_snf_common")
    @Expose
    private Boolean dxSnfCommon;

    /**
     * This field is bound to title_spanish but is reached through getTittleSpanish and
     * setTittleSpanish, so a search for the field name will not find its accessors.
     */
    @SerializedName("title_spanish")
    @Expose
    private String titleSpanish;


    /**
     * getId and setId read and write mChiefComplaintId, which holds the value of the "id" key.
     */
    public Integer getId() {
        return mChiefComplaintId;
    }

    public void setId(Integer id) {
        this.mChiefComplaintId = id;
    }

    public Integer getConceptId() {
        return conceptId;
    }

    public void setConceptId(Integer conceptId) {
        this.conceptId = conceptId;
    }

    public Boolean getCcc() {
        return mChiefComplaintCcc;
    }

    public void setCcc(Boolean ccc) {
        this.mChiefComplaintCcc = ccc;
    }

    public Boolean getDx() {
        return mChiefComplaintDx;
    }

    public void setDx(Boolean dx) {
        this.mChiefComplaintDx = dx;
    }

    public Boolean getDxHospitalistTop() {
        return dxHospitalistTop;
    }

    public void setDxHospitalistTop(Boolean dxHospitalistTop) {
        this.dxHospitalistTop = dxHospitalistTop;
    }

    public Boolean getDxSnfTop() {
        return dxSnfTop;
    }

    public void setDxSnfTop(Boolean dxSnfTop) {
        this.dxSnfTop = dxSnfTop;
    }

    public Boolean getDxHospitalistCommon() {
        return dxHospitalistCommon;
    }

    public void setDxHospitalistCommon(Boolean dxHospitalistCommon) {
        this.dxHospitalistCommon = dxHospitalistCommon;
    }

    public Boolean getDxSnfCommon() {
        return dxSnfCommon;
    }

    public void setDxSnfCommon(Boolean dxSnfCommon) {
        this.dxSnfCommon = dxSnfCommon;
    }

    public String getTitle() {
        return mChiefComplaintTitle;
    }

    public void setTitle(String title) {
        this.mChiefComplaintTitle = title;
    }

    public String getIcd9() {
        return mChiefComplaintIcd9;
    }

    public void setIcd9(String icd9) {
        this.mChiefComplaintIcd9 = icd9;
    }

    public String getIcd10() {
        return mChiefComplaintIcd10;
    }

    public void setIcd10(String icd10) {
        this.mChiefComplaintIcd10 = icd10;
    }

    public String getSnomed() {
        return mChiefComplaintSnomed;
    }

    public void setSnomed(String snomed) {
        this.mChiefComplaintSnomed = snomed;
    }

    public String getTypeLocalized() {
        return typeLocalized;
    }

    public void setTypeLocalized(String typeLocalized) {
        this.typeLocalized = typeLocalized;
    }

    public String getSystemLocalized() {
        return systemLocalized;
    }

    public void setSystemLocalized(String systemLocalized) {
        this.systemLocalized = systemLocalized;
    }

    public String getTitleLocalized() {
        return titleLocalized;
    }

    public void setTitleLocalized(String titleLocalized) {
        this.titleLocalized = titleLocalized;
    }

    public String getTitlePlainLanguage() {
        return titlePlainLanguage;
    }

    public void setTitlePlainLanguage(String titlePlainLanguage) {
        this.titlePlainLanguage = titlePlainLanguage;
    }

    public String getTittleSpanish() {
        return titleSpanish;
    }

    public void setTittleSpanish(String tittleSpanish) {
        this.titleSpanish = tittleSpanish;
    }


    public String getConceptType() {
        return conceptType;
    }

    public void setConceptType(String conceptType) {
        this.conceptType = conceptType;
    }

    public String getSystem() {
        return mChiefComplaintSystem;
    }

    public void setSystem(String system) {
        this.mChiefComplaintSystem = system;
    }

}
