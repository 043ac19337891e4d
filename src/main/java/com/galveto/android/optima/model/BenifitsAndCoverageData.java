package com.galveto.android.optima.model;

/**
 * This Getter Setter class help to set Benifits and Coverage data and get
 * value from it.
 */

public class BenifitsAndCoverageData {

    /**
     * Fields are package-private, so code in this package can change them without going through
     * the setters.
     */
    String feature;
    int drawable;
    int featureId;

    /**
     * This is the only constructor, so every instance starts with all three values set.
     */
    public BenifitsAndCoverageData(String feature, int drawable,int featureId){
        this.feature = feature;
        this.drawable = drawable;
        this.featureId = featureId;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public int getFeatureId() {
        return featureId;
    }
}
