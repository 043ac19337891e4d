/*
 * Request body with a single string, which Gson writes under the JSON key "ID". It is read and set
 * through getMemberId and setMemberId.
 */
package com.galveto.android.optima.models.dependentmember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DependentMemberRequestModel {

        @SerializedName("ID")
        @Expose
        private String iD;

        public String getMemberId() {
            return iD;
        }

        public void setMemberId(String iD) {
            this.iD = iD;
        }
}
