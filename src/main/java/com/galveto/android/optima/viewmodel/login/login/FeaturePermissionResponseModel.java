/*
 * Gson model for a response that holds a member's feature permissions together with a memberId and
 * an mId string. Each field's @SerializedName gives its JSON key, and @Expose marks it for Gson
 * instances built to handle only exposed fields.
 */
package com.galveto.android.optima.viewmodel.login.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturePermissionResponseModel {

    @SerializedName("featurePermissions")
    @Expose
    private List<FeaturePermissions> featurePermissions = null;
    @SerializedName("memberId")
    @Expose
    private String memberId;

    @SerializedName("mId")
    @Expose
    private String mId;

    public void setFeaturePermissions(List<FeaturePermissions> featurePermissions) {
        this.featurePermissions = featurePermissions;
    }

    public List<FeaturePermissions> getFeaturePermissions() {
        return featurePermissions;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * One permission entry, made of a numeric feature id, a feature name and a permission text,
     * each read from the JSON key of the same name.
     */
    public class FeaturePermissions {

        /**
         * Declared as Integer rather than int, so a missing featureId stays null instead of
         * becoming 0.
         */
        @SerializedName("featureId")
        @Expose
        private Integer featureId;
        @SerializedName("feature")
        @Expose
        private String feature;
        @SerializedName("permission")
        @Expose
        private String permission;

        public Integer getFeatureId() {
            return featureId;
        }

        public void setFeatureId(Integer featureId) {
            this.featureId = featureId;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }
    }
}
