package com.galveto.android.optima.model;

/**
 * One dashboard / login grid tile: drawable id, label and the feature id the dashboard reads back
 * from the clicked view's tag.
 */
public class DrawerDataModel {

    private int icon;
    private String name;
    private int featureId;

    public DrawerDataModel(int icon, String name, int featureId) {
        this.icon = icon;
        this.name = name;
        this.featureId = featureId;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getFeatureId() {
        return featureId;
    }
}
