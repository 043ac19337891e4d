/*
 * Wraps a single JSON flag for dependent access. Because it is a Boolean object, it stays null
 * when the key is missing, which is separate from false.
 */
package com.galveto.android.optima.models.memberidcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DependentAccessModel {
    @Expose
    @SerializedName("isDependentAccess")
    private Boolean isDependentAccess;

    public Boolean getIsDependentAccess() {
        return isDependentAccess;
    }

    public void setIsDependentAccess(Boolean isDependentAccess) {
        this.isDependentAccess = isDependentAccess;
    }
}
