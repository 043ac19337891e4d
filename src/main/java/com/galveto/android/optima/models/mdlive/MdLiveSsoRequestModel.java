/*
 * Request body with one string, which Gson serializes under "dependentMbrId". If the field is left
 * unset, Gson's default settings omit the key instead of writing null.
 */
package com.galveto.android.optima.models.mdlive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MdLiveSsoRequestModel {

  @SerializedName("dependentMbrId")
  @Expose
  private String dependentMbrId;

  public String getDependentMbrId() {
    return dependentMbrId;
  }

  public void setDependentMbrId(String dependentMbrId) {
    this.dependentMbrId = dependentMbrId;
  }

}
