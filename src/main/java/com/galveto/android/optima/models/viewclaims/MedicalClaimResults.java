/*
 * Holds one page of medical claim search results: totalcount and a list of PredectiveSearches
 * rows, each summarising one claim by id, service date, status, practice, provider and eob string.
 * totalcount is an int, so a missing key leaves it 0, while a missing list stays null. For
 * example, a body with "totalcount": 0 and no predectiveSearches key gives 0 and null. Keys are
 * used exactly as spelled, including predectiveSearches.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalClaimResults {
    /**
     * Read independently of the list, so nothing here ties this count to the size of
     * predectiveSearches.
     */
    @SerializedName("totalcount")
    @Expose
    private int totalcount;
    @SerializedName("predectiveSearches")
    @Expose
    private List<PredectiveSearches> predectiveSearches = null;

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setPredectiveSearches(List<PredectiveSearches> predectiveSearches) {
        this.predectiveSearches = predectiveSearches;
    }

    public List<PredectiveSearches> getPredectiveSearches() {
        return predectiveSearches;
    }

    /**
     * Summary row for one claim; all six fields are strings as received and null when their key is
     * absent.
     */
    public class PredectiveSearches {
        @SerializedName("claimId")
        @Expose
        private String claimId;
        @SerializedName("serviceDate")
        @Expose
        private String serviceDate;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("practiceName")
        @Expose
        private String practiceName;
        @SerializedName("providerName")
        @Expose
        private String providerName;
        @SerializedName("eob")
        @Expose
        private String eob;

        public String getClaimId() {
            return claimId;
        }

        public void setClaimId(String claimId) {
            this.claimId = claimId;
        }

        public String getServiceDate() {
            return serviceDate;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPracticeName() {
            return practiceName;
        }

        public void setPracticeName(String practiceName) {
            this.practiceName = practiceName;
        }

        public String getProviderName() {
            return providerName;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public String getEob() {
            return eob;
        }

        public void setEob(String eob) {
            this.eob = eob;
        }

    }
}
