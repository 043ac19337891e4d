/*
 * Holds a parsed JSON reply with a token, a user record, a pair of timings and a base URL, and
 * keeps one process-wide copy in a static field. Callers store a parsed reply with
 * setMdLiveResponse and read it from anywhere through getInstance. Until something is stored,
 * getInstance returns a blank instance whose fields are all null.
 */
package com.galveto.android.optima.models.mdlivesso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MDLiveResponse {
    /**
     * Starts as a blank instance, so getInstance has an object to return before any reply is
     * stored. Passing null to setMdLiveResponse replaces it with null.
     */
    private static MDLiveResponse mdLiveResponse=new MDLiveResponse();

    public static MDLiveResponse getInstance() {
        return mdLiveResponse;
    }

    /**
     * Replaces the shared copy for every later getInstance call. References that callers already
     * hold still point at the old object.
     */
    public static void setMdLiveResponse(MDLiveResponse mdLiveResponse) {
        MDLiveResponse.mdLiveResponse = mdLiveResponse;
    }

    @Expose
    @SerializedName("jwt")
    private String jwt;
    @Expose
    @SerializedName("user")
    private User user;
    @SerializedName("timings")
    Timings timings;

    @Expose
    @SerializedName("baseUrl")
    private String baseUrlMDLive;

    public Timings getTimings() {
        return timings;
    }

    public void setTimings(Timings timings) {
        this.timings = timings;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getBaseUrlMDLive() {
        return baseUrlMDLive;
    }

    public void setBaseUrlMDLive(String baseUrlMDLive) {
        this.baseUrlMDLive = baseUrlMDLive;
    }

    /**
     * The fields are public as well as reachable through accessors; time_to_live_minutes arrives
     * as a string, so any numeric use needs a parse first.
     */
    public class User {
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("type")
        public String type;

        @Expose
        @SerializedName("phon_no")
        public String phonNo;

        @Expose
        @SerializedName("consent_user_initials")
        public String consentUserInitials;

        @Expose
        @SerializedName("time_to_live_minutes")
        private String timeToLiveMinutes;


        public void setTimeToLiveMinutes(String timeToLiveMinutes) {
            this.timeToLiveMinutes = timeToLiveMinutes;
        }

        public String getConsentUserInitials() {
            return consentUserInitials;
        }

        public void setConsentUserInitials(String consentUserInitials) {
            this.consentUserInitials = consentUserInitials;
        }

        public String getPhonNo() {
            return phonNo;
        }

        public void setPhonNo(String phonNo) {
            this.phonNo = phonNo;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTimeToLiveMinutes() { return timeToLiveMinutes; }

    }

    /**
     * prior and post stay as the strings the JSON gave, with no parsing or unit handling here.
     */
    public class Timings {
        @Expose
        @SerializedName("prior")
        private String prior;
        @Expose
        @SerializedName("post")
        private String post;


        public String getPrior() {
            return prior;
        }

        public void setPrior(String prior) {
            this.prior = prior;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

    }
}
