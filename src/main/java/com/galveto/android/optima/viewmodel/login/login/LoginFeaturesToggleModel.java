/*
 * Holds the login reply as Gson maps it from JSON. It carries a token string, a User profile, a
 * Rules block of text flags, and Features, which nests FeatureToggle, then APP, then one small
 * object per feature key. Each JSON key is bound by @SerializedName, so Java field names can
 * change freely, but the annotated strings must match the reply's keys exactly. Keys missing from
 * the JSON leave their fields null, and keys with no matching field are ignored. Every type
 * implements Serializable, so the whole tree can go through Java serialization.
 */
package com.galveto.android.optima.viewmodel.login.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Top of the tree. Each of its four fields stays null until Gson finds the matching key or a
 * setter is called. A caller walking down, as in getFeatures().getFeatureToggle().getAPP(), must
 * therefore check each step for null.
 */
public class LoginFeaturesToggleModel implements Serializable {

    /**
     * Token text is copied as is from the authToken key; nothing in this class parses or checks
     * it.
     */
    @Expose
    @SerializedName("authToken")
    private String authToken;
    /**
     * Bound to the user object. Gson builds a User for it, and the field stays null when the reply
     * lacks that key.
     */
    @Expose
    @SerializedName("user")
    private User user;
    /**
     * Bound to the rules object, whose values are Y/N text rather than booleans; see Rules for how
     * to test them.
     */
    @Expose
    @SerializedName("rules")
    private Rules rules;
    /**
     * Entry point to the per-feature toggles. The path down is features, then featureToggle, then
     * APP, then one object per feature key.
     */
    @Expose
    @SerializedName("features")
    private Features features;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Rules getRules() {
        return rules;
    }

    public void setRules(Rules rules) {
        this.rules = rules;
    }

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    /**
     * Name, contact and profile fields from the user key, all kept as strings. Like every nested
     * type here, this is a non-static inner class. Each instance therefore carries a reference to
     * an enclosing LoginFeaturesToggleModel, and Java serialization writes that enclosing object
     * too.
     */
    public class User implements Serializable {
        @Expose
        @SerializedName("emailId")
        private String emailId;
        @Expose
        @SerializedName("firstName")
        private String firstName;
        @Expose
        @SerializedName("lastName")
        private String lastName;
        /**
         * Age is kept as text, so any numeric check or arithmetic needs an explicit parse by the
         * caller. A non-numeric value fails at that parse, not during JSON mapping.
         */
        @Expose
        @SerializedName("age")
        private String age;
        @Expose
        @SerializedName("gender")
        private String gender;

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }

    /**
     * Each flag holds the text from the reply, such as Y or N in the sample above, so a check must
     * compare strings. For example, "Y".equals(getTerms()) is true only for Y, and it also gives
     * false, not an exception, when the key was absent and the field is null.
     */
    public class Rules implements Serializable {
        /**
         * terms : N
         * securityQuestions : N
         * passwordUpdate : N
         * deviceRegistered : Y
         * profileUpdate : N
         */
        @Expose
        @SerializedName("terms")
        private String terms;
        @Expose
        @SerializedName("securityQuestions")
        private String securityQuestions;
        @Expose
        @SerializedName("passwordUpdate")
        private String passwordUpdate;
        /**
         * In the sample above this is the only flag set to Y; the other four are N.
         */
        @Expose
        @SerializedName("deviceRegistered")
        private String deviceRegistered;
        @Expose
        @SerializedName("profileUpdate")
        private String profileUpdate;

        public String getTerms() {
            return terms;
        }

        public void setTerms(String terms) {
            this.terms = terms;
        }

        public String getSecurityQuestions() {
            return securityQuestions;
        }

        public void setSecurityQuestions(String securityQuestions) {
            this.securityQuestions = securityQuestions;
        }

        public String getPasswordUpdate() {
            return passwordUpdate;
        }

        public void setPasswordUpdate(String passwordUpdate) {
            this.passwordUpdate = passwordUpdate;
        }

        public String getDeviceRegistered() {
            return deviceRegistered;
        }

        public void setDeviceRegistered(String deviceRegistered) {
            this.deviceRegistered = deviceRegistered;
        }

        public String getProfileUpdate() {
            return profileUpdate;
        }

        public void setProfileUpdate(String profileUpdate) {
            this.profileUpdate = profileUpdate;
        }
    }

    /**
     * Wrapper whose only content is the featureToggle object. It adds one level of nesting so that
     * the Java tree mirrors the JSON shape.
     */
    public class Features implements Serializable {
        @Expose
        @SerializedName("featureToggle")
        private FeatureToggle featureToggle;

        public FeatureToggle getFeatureToggle() {
            return featureToggle;
        }

        public void setFeatureToggle(FeatureToggle featureToggle) {
            this.featureToggle = featureToggle;
        }


    }

    /**
     * Keeps the toggle set's type and version as plain text next to the APP block of features. The
     * sample above shows toggleType ACTIVE, and nothing in these classes interprets either string.
     */
    public class FeatureToggle implements Serializable {
        /**
         * toggleType : ACTIVE
         * APP : {"PREVENTIVE_CARE":{"accessLevel":"VISIBLE","enabled":true},"PROXY_ACCOUNT":{"accessLevel":"VISIBLE","enabled":true},"TEST_RESULTS":{"accessLevel":"VISIBLE","enabled":true},"TEST_RESULTS_GRAPH":{"accessLevel":"VISIBLE","enabled":true},"TEST_RESULTS_TREND":{"accessLevel":"VISIBLE","enabled":true},"MEDICATION":{"accessLevel":"VISIBLE","enabled":true},"ALLERGIES":{"accessLevel":"VISIBLE","enabled":true},"HEALTH_ISSUES":{"accessLevel":"VISIBLE","enabled":true},"IMMUNIZATIONS":{"accessLevel":"VISIBLE","enabled":true},"MEDICAL_HISTORY":{"accessLevel":"VISIBLE","enabled":true},"HEALTH_SUMMARY":{"accessLevel":"VISIBLE","enabled":true},"ACTIVATION_BILL":{"accessLevel":"VISIBLE","enabled":true},"ACTIVATION_CODE":{"accessLevel":"VISIBLE","enabled":true},"ACTIVATION_CSN":{"accessLevel":"VISIBLE","enabled":true}}
         */
        @Expose
        @SerializedName("toggleType")
        private String toggleType;
        /**
         * Read from the version key, which the sample above does not contain, so with a reply like
         * that this field stays null.
         */
        @Expose
        @SerializedName("version")
        private String version;
        /**
         * APP is modelled as a class with one field per known key rather than as a Map. A feature
         * key the reply adds beyond these is therefore dropped by Gson until a field and class are
         * added here.
         */
        @Expose
        @SerializedName("APP")
        private APP aPP;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getToggleType() {
            return toggleType;
        }

        public void setToggleType(String toggleType) {
            this.toggleType = toggleType;
        }

        public APP getAPP() {
            return aPP;
        }

        public void setAPP(APP aPP) {
            this.aPP = aPP;
        }
    }

    /**
     * Fourteen feature entries, each its own class with the same two fields, accessLevel and
     * enabled. Because the types are distinct, an entry can only be passed where its exact class
     * is expected, even though all the shapes match.
     */
    public class APP implements Serializable {
        /**
         * PREVENTIVE_CARE : {"accessLevel":"VISIBLE","enabled":true}
         * PROXY_ACCOUNT : {"accessLevel":"VISIBLE","enabled":true}
         * TEST_RESULTS : {"accessLevel":"VISIBLE","enabled":true}
         * TEST_RESULTS_GRAPH : {"accessLevel":"VISIBLE","enabled":true}
         * TEST_RESULTS_TREND : {"accessLevel":"VISIBLE","enabled":true}
         * MEDICATION : {"accessLevel":"VISIBLE","enabled":true}
         * ALLERGIES : {"accessLevel":"VISIBLE","enabled":true}
         * HEALTH_ISSUES : {"accessLevel":"VISIBLE","enabled":true}
         * IMMUNIZATIONS : {"accessLevel":"VISIBLE","enabled":true}
         * MEDICAL_HISTORY : {"accessLevel":"VISIBLE","enabled":true}
         * HEALTH_SUMMARY : {"accessLevel":"VISIBLE","enabled":true}
         * ACTIVATION_BILL : {"accessLevel":"VISIBLE","enabled":true}
         * ACTIVATION_CODE : {"accessLevel":"VISIBLE","enabled":true}
         * ACTIVATION_CSN : {"accessLevel":"VISIBLE","enabled":true}
         */
        @Expose
        @SerializedName("PREVENTIVE_CARE")
        private PREVENTIVECARE pREVENTIVECARE;
        @Expose
        @SerializedName("PROXY_ACCOUNT")
        private PROXYACCOUNT pROXYACCOUNT;
        @Expose
        @SerializedName("TEST_RESULTS")
        private TESTRESULTS tESTRESULTS;
        @Expose
        @SerializedName("TEST_RESULTS_GRAPH")
        private TESTRESULTSGRAPH tESTRESULTSGRAPH;
        @Expose
        @SerializedName("TEST_RESULTS_TREND")
        private TESTRESULTSTREND tESTRESULTSTREND;
        @Expose
        @SerializedName("MEDICATION")
        private MEDICATION mEDICATION;
        @Expose
        @SerializedName("ALLERGIES")
        private ALLERGIES aLLERGIES;
        @Expose
        @SerializedName("HEALTH_ISSUES")
        private HEALTHISSUES hEALTHISSUES;
        @Expose
        @SerializedName("IMMUNIZATIONS")
        private IMMUNIZATIONS iMMUNIZATIONS;
        @Expose
        @SerializedName("MEDICAL_HISTORY")
        private MEDICALHISTORY mEDICALHISTORY;
        @Expose
        @SerializedName("HEALTH_SUMMARY")
        private HEALTHSUMMARY hEALTHSUMMARY;
        @Expose
        @SerializedName("ACTIVATION_BILL")
        private ACTIVATIONBILL aCTIVATIONBILL;
        @Expose
        @SerializedName("ACTIVATION_CODE")
        private ACTIVATIONCODE aCTIVATIONCODE;
        @Expose
        @SerializedName("ACTIVATION_CSN")
        private ACTIVATIONCSN aCTIVATIONCSN;

        public MEDICALHISTORY getMEDICALHISTORY() {
            return mEDICALHISTORY;
        }

        public void setMEDICALHISTORY(MEDICALHISTORY mEDICALHISTORY) {
            this.mEDICALHISTORY = mEDICALHISTORY;
        }

        public HEALTHSUMMARY getHEALTHSUMMARY() {
            return hEALTHSUMMARY;
        }

        public void setHEALTHSUMMARY(HEALTHSUMMARY hEALTHSUMMARY) {
            this.hEALTHSUMMARY = hEALTHSUMMARY;
        }

        public MEDICATION getMEDICATION() {
            return mEDICATION;
        }

        public void setMEDICATION(MEDICATION mEDICATION) {
            this.mEDICATION = mEDICATION;
        }

        public ALLERGIES getALLERGIES() {
            return aLLERGIES;
        }

        public void setALLERGIES(ALLERGIES aLLERGIES) {
            this.aLLERGIES = aLLERGIES;
        }

        public TESTRESULTS getTESTRESULTS() {
            return tESTRESULTS;
        }

        public void setTESTRESULTS(TESTRESULTS tESTRESULTS) {
            this.tESTRESULTS = tESTRESULTS;
        }

        public TESTRESULTSGRAPH getTESTRESULTSGRAPH() {
            return tESTRESULTSGRAPH;
        }

        public void setTESTRESULTSGRAPH(TESTRESULTSGRAPH tESTRESULTSGRAPH) {
            this.tESTRESULTSGRAPH = tESTRESULTSGRAPH;
        }

        public TESTRESULTSTREND getTESTRESULTSTREND() {
            return tESTRESULTSTREND;
        }

        public void setTESTRESULTSTREND(TESTRESULTSTREND tESTRESULTSTREND) {
            this.tESTRESULTSTREND = tESTRESULTSTREND;
        }

        public PREVENTIVECARE getPREVENTIVECARE() {
            return pREVENTIVECARE;
        }

        public void setPREVENTIVECARE(PREVENTIVECARE pREVENTIVECARE) {
            this.pREVENTIVECARE = pREVENTIVECARE;
        }

        public PROXYACCOUNT getPROXYACCOUNT() {
            return pROXYACCOUNT;
        }

        public void setPROXYACCOUNT(PROXYACCOUNT pROXYACCOUNT) {
            this.pROXYACCOUNT = pROXYACCOUNT;
        }

        public ACTIVATIONCODE getACTIVATIONCODE() {
            return aCTIVATIONCODE;
        }

        public void setACTIVATIONCODE(ACTIVATIONCODE aCTIVATIONCODE) {
            this.aCTIVATIONCODE = aCTIVATIONCODE;
        }

        public ACTIVATIONBILL getACTIVATIONBILL() {
            return aCTIVATIONBILL;
        }

        public void setACTIVATIONBILL(ACTIVATIONBILL aCTIVATIONBILL) {
            this.aCTIVATIONBILL = aCTIVATIONBILL;
        }

        public ACTIVATIONCSN getACTIVATIONCSN() {
            return aCTIVATIONCSN;
        }

        public void setACTIVATIONCSN(ACTIVATIONCSN aCTIVATIONCSN) {
            this.aCTIVATIONCSN = aCTIVATIONCSN;
        }
    }

    /**
     * Filled from APP.PREVENTIVE_CARE. accessLevel is free text (VISIBLE in the sample), and
     * nothing here restricts it to a fixed set of values.
     */
    public class PREVENTIVECARE implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        /**
         * A boxed Boolean that is null when the key is missing. Unboxing it, as in if
         * (getEnabled()), then throws NullPointerException, while
         * Boolean.TRUE.equals(getEnabled()) simply gives false.
         */
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.PROXY_ACCOUNT. Its two flags are independent: an entry can be enabled while
     * its accessLevel holds something other than VISIBLE, and nothing here combines the two.
     */
    public class PROXYACCOUNT implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.TEST_RESULTS. The graph and trend entries are separate classes with their own
     * flags, and nothing here makes them depend on this one being enabled.
     */
    public class TESTRESULTS implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    public class TESTRESULTSGRAPH implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.TEST_RESULTS_TREND. accessLevel is compared as text, for example
     * "VISIBLE".equals(getAccessLevel()), which is false for null or any other spelling.
     */
    public class TESTRESULTSTREND implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    public class MEDICATION implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.ALLERGIES. If the APP object lacks this key, getALLERGIES() returns null
     * rather than an entry with default values.
     */
    public class ALLERGIES implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.HEALTH_ISSUES. The fields have no defaults, so an entry sent as {} yields an
     * object whose accessLevel and enabled are both null.
     */
    public class HEALTHISSUES implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.IMMUNIZATIONS. The setters let code build or change an entry by hand without
     * going through JSON.
     */
    public class IMMUNIZATIONS implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.MEDICAL_HISTORY. Because this is an inner class, creating one by hand needs an
     * enclosing instance, as in model.new MEDICALHISTORY() where model is a
     * LoginFeaturesToggleModel.
     */
    public class MEDICALHISTORY implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.HEALTH_SUMMARY. Java serialization of one of these entries also writes its
     * hidden link to the enclosing model, and through that link the whole login tree.
     */
    public class HEALTHSUMMARY implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.ACTIVATION_BILL, the first of three activation entries. The three use separate
     * keys and classes, each with its own pair of flags.
     */
    public class ACTIVATIONBILL implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.ACTIVATION_CODE. Its accessors sit before the bill ones in APP, which has no
     * effect, since Gson binds by field and key, not by method order.
     */
    public class ACTIVATIONCODE implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }

    /**
     * Read from APP.ACTIVATION_CSN, the last field of APP. Supporting a new feature key needs a
     * class shaped like this one plus a field, getter and setter in APP.
     */
    public class ACTIVATIONCSN implements Serializable {
        /**
         * accessLevel : VISIBLE
         * enabled : true
         */
        @Expose
        @SerializedName("accessLevel")
        private String accessLevel;
        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccessLevel() {
            return accessLevel;
        }

        public void setAccessLevel(String accessLevel) {
            this.accessLevel = accessLevel;
        }
    }
}
