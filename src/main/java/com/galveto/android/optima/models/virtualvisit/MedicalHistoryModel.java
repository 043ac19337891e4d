/*
 * Gson model for a list of medical-history items read from medical_history_items, each with an id,
 * a title and an image URL string. The list field and its accessors are named planDocsItem, but
 * only the @SerializedName key decides the JSON mapping.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalHistoryModel {
    @SerializedName("medical_history_items")
    @Expose
    private List<MedicalHistoryItems> planDocsItem = null;

    public List<MedicalHistoryItems> getPlanDocsItem() {
        return planDocsItem;
    }

    public void setPlanDocsItem(List<MedicalHistoryItems> planDocsItem) {
        this.planDocsItem = planDocsItem;
    }

    public class MedicalHistoryItems {

        /**
         * Held as a String. Gson's string reading also accepts a JSON number, so an id of 7 is
         * stored as "7".
         */
        @SerializedName("id")
        @Expose
        private String planItemid;
        @SerializedName("item_title")
        @Expose
        private String planItemTitle;
        @SerializedName("item_imgurl")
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

        public String getPlanItemImgurl() {
            return planItemImgurl;
        }

        public void setPlanItemImgurl(String planItemImgurl) {
            this.planItemImgurl = planItemImgurl;
        }

    }
}
