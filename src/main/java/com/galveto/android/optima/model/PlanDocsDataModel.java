/*
 * Maps a JSON object whose "plan_docs_item" key holds an array into a list of PlanDocsItem
 * entries. Each entry has an id, title, subtitle and image URL string. Both classes implement
 * Serializable, so a filled model can be passed through Java serialization as a whole.
 */
package com.galveto.android.optima.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This class contains getter and setter of each documents in
 * plan documentation.
 */
public class PlanDocsDataModel implements Serializable{
    /**
     * The initializer gives null, and Gson leaves it null when the key is missing. Callers must
     * null-check before iterating.
     */
    @SerializedName("plan_docs_item")
    @Expose
    private List<PlanDocsItem> planDocsItem = null;
    public List<PlanDocsItem> getPlanDocsItem() {
        return planDocsItem;
    }

    public void setPlanDocsItem(List<PlanDocsItem> planDocsItem) {
        this.planDocsItem = planDocsItem;
    }
    /**
     * As a non-static inner class, each item keeps a hidden reference to its enclosing
     * PlanDocsDataModel. Java serialization of an item therefore also writes that outer object,
     * which must stay Serializable. Code outside needs an outer instance to construct an item
     * directly.
     */
    public class PlanDocsItem implements Serializable{

        @SerializedName("plan_itemid")
        @Expose
        private String planItemid;
        @SerializedName("plan_item_title")
        @Expose
        private String planItemTitle;
        @SerializedName("plan_item_subtitle")
        @Expose
        private String planItemSubtitle;
        @SerializedName("plan_item_imgurl")
        @Expose
        private String planItemImgurl;

        public String getPlanItemid() {
            return planItemid;
        }

        public void setPlanItemid(String planItemid) {
            this.planItemid = planItemid;
        }

        public String getPlanItemTitle() {
            return planItemTitle;
        }

        public void setPlanItemTitle(String planItemTitle) {
            this.planItemTitle = planItemTitle;
        }

        public String getPlanItemSubtitle() {
            return planItemSubtitle;
        }

        public void setPlanItemSubtitle(String planItemSubtitle) {
            this.planItemSubtitle = planItemSubtitle;
        }

        public String getPlanItemImgurl() {
            return planItemImgurl;
        }

        public void setPlanItemImgurl(String planItemImgurl) {
            this.planItemImgurl = planItemImgurl;
        }

    }

}
