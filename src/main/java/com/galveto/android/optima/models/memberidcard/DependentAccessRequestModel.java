/*
 * Request body with an isDependentAccess flag and a userId; the flag is a primitive, so it is
 * written as false until set to true.
 */
package com.galveto.android.optima.models.memberidcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DependentAccessRequestModel {

    @SerializedName("isDependentAccess")
    @Expose
    private boolean isDependentAccess;
    @SerializedName("userId")
    @Expose
    private String userId;

    public void setIsDependentAccess(boolean isDependentAccess) {
        this.isDependentAccess = isDependentAccess;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
