/*
 * Maps a plan-summary JSON payload into a tree of inner classes for Gson: a plan type string, one
 * consolidated summary and a list of per-member summaries. Both summary levels split into
 * "deductibleRemaining" and "outofPacketRemaining", and each of those splits again into
 * "inNetwork" and "outOfNetwork". The two levels use separate class sets, so the same JSON key
 * maps to a different Java type depending on its parent. The consolidated side uses
 * DeductibleRemaining, OutofPacketRemaining, inNetwork, outOfNetwork, inNetwork_ and
 * OutOfNetwork_; the member side uses deductibleRemaining_, outofPacketRemaining_ and their two-
 * and three-underscore leaves. Nothing is computed; each accessor returns or stores the field
 * reference as is.
 */
package com.galveto.android.optima.models.benefits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndividualGroupModel {

    /**
     * Read as a raw string; no values are checked here, so any text the payload sends is kept.
     */
    @SerializedName("planType")
    @Expose
    private String planType;
    /**
     * Null when the payload omits "consolidatedSummary"; its inner groups and amounts can each be
     * null independently, so a reader needs a null check at each level of the chain.
     */
    @SerializedName("consolidatedSummary")
    @Expose
    private ConsolidatedSummary consolidatedSummary;
    /**
     * One entry per member in payload order; null if the key is absent, empty if the payload sends
     * an empty array.
     */
    @SerializedName("individualSummary")
    @Expose
    private List<IndividualSummary> individualSummary = null;

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public ConsolidatedSummary getConsolidatedSummary() {
        return consolidatedSummary;
    }

    public void setConsolidatedSummary(ConsolidatedSummary consolidatedSummary) {
        this.consolidatedSummary = consolidatedSummary;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public List<IndividualSummary> getIndividualSummary() {
        return individualSummary;
    }

    public void setIndividualSummary(List<IndividualSummary> individualSummary) {
        this.individualSummary = individualSummary;
    }

    /**
     * Groups the plan-wide remaining amounts; its two fields are typed with the consolidated-side
     * classes, not the underscore-suffixed member-side ones.
     */
    public class ConsolidatedSummary {

        @SerializedName("deductibleRemaining")
        @Expose
        private DeductibleRemaining deductibleRemaining;
        /**
         * The JSON key is spelled "outofPacketRemaining" and must stay so for Gson to match it,
         * whatever the Java field is called.
         */
        @SerializedName("outofPacketRemaining")
        @Expose
        private OutofPacketRemaining outofPacketRemaining;

        public DeductibleRemaining getDeductibleRemaining() {
            return deductibleRemaining;
        }

        public void setDeductibleRemaining(DeductibleRemaining deductibleRemaining) {
            this.deductibleRemaining = deductibleRemaining;
        }

        public OutofPacketRemaining getOutofPacketRemaining() {
            return outofPacketRemaining;
        }

        public void setOutofPacketRemaining(OutofPacketRemaining outofPacketRemaining) {
            this.outofPacketRemaining = outofPacketRemaining;
        }

    }

    /**
     * Declares a field named inNetwork whose type is also named inNetwork; Java resolves type
     * names and variable names separately, so the getter and setter compile, but renaming one must
     * not break the other.
     */
    public class DeductibleRemaining{

        @SerializedName("inNetwork")
        @Expose
        private inNetwork inNetwork;
        @SerializedName("outOfNetwork")
        @Expose
        private outOfNetwork outOfNetwork;

        public inNetwork getInNetwork() {
            return inNetwork;
        }

        public void setInNetwork(inNetwork inNetwork) {
            this.inNetwork = inNetwork;
        }

        public outOfNetwork getOutOfNetwork() {
            return outOfNetwork;
        }

        public void setOutOfNetwork(outOfNetwork outOfNetwork) {
            this.outOfNetwork = outOfNetwork;
        }

    }

    /**
     * All amounts are kept as strings; a JSON number such as 1500 is stored as "1500", while a
     * JSON object or array under one of these keys makes Gson's parse fail.
     */
    public class inNetwork {

        @SerializedName("inNetworkIndividualDeductable")
        @Expose
        private String inNetworkIndividualDeductable;
        @SerializedName("inNetworkFamilyDeductable")
        @Expose
        private String inNetworkFamilyDeductable;

        public String getInNetworkIndividualDeductable() {
            return inNetworkIndividualDeductable;
        }

        public void setInNetworkIndividualDeductable(String inNetworkIndividualDeductable) {
            this.inNetworkIndividualDeductable = inNetworkIndividualDeductable;
        }

        public String getInNetworkFamilyDeductable() {
            return inNetworkFamilyDeductable;
        }

        public void setInNetworkFamilyDeductable(String inNetworkFamilyDeductable) {
            this.inNetworkFamilyDeductable = inNetworkFamilyDeductable;
        }

    }

    /**
     * Same leaf shape as inNetwork, but under the keys prefixed outOfNetwork; the member-side
     * OutOfNetwork__ reads these same keys into Object fields instead.
     */
    public class outOfNetwork {

        @SerializedName("outOfNetworkIndividualDeductable")
        @Expose
        private String outOfNetworkIndividualDeductable;
        @SerializedName("outOfNetworkFamilyDeductable")
        @Expose
        private String outOfNetworkFamilyDeductable;

        public String getOutOfNetworkIndividualDeductable() {
            return outOfNetworkIndividualDeductable;
        }

        public void setOutOfNetworkIndividualDeductable(String outOfNetworkIndividualDeductable) {
            this.outOfNetworkIndividualDeductable = outOfNetworkIndividualDeductable;
        }

        public String getOutOfNetworkFamilyDeductable() {
            return outOfNetworkFamilyDeductable;
        }

        public void setOutOfNetworkFamilyDeductable(String outOfNetworkFamilyDeductable) {
            this.outOfNetworkFamilyDeductable = outOfNetworkFamilyDeductable;
        }

    }

    /**
     * Per-member record; memberId and memberName are plain strings with no uniqueness check, so
     * two entries in the list may share an id.
     */
    public class IndividualSummary {

        @SerializedName("memberName")
        @Expose
        private String memberName;
        /**
         * Held as text like the deductible amounts; a caller that needs arithmetic must parse it
         * and handle null or non-numeric values itself.
         */
        @SerializedName("emiAmount")
        @Expose
        private String emiAmount;
        @SerializedName("memberId")
        @Expose
        private String memberId;
        /**
         * Same JSON key as the ConsolidatedSummary field, but typed deductibleRemaining_, so
         * member amounts go through the member-side leaf classes.
         */
        @SerializedName("deductibleRemaining")
        @Expose
        private deductibleRemaining_ deductibleRemaining;
        @SerializedName("outofPacketRemaining")
        @Expose
        private outofPacketRemaining_ outofPacketRemaining;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getEmiAmount() {
            return emiAmount;
        }

        public void setEmiAmount(String emiAmount) {
            this.emiAmount = emiAmount;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public deductibleRemaining_ getDeductibleRemaining() {
            return deductibleRemaining;
        }

        public void setDeductibleRemaining(deductibleRemaining_ deductibleRemaining) {
            this.deductibleRemaining = deductibleRemaining;
        }

        public outofPacketRemaining_ getOutofPacketRemaining() {
            return outofPacketRemaining;
        }

        public void setOutofPacketRemaining(outofPacketRemaining_ outofPacketRemaining) {
            this.outofPacketRemaining = outofPacketRemaining;
        }

    }

    /**
     * Member-side deductible group; the JSON keys "inNetwork" and "outOfNetwork" here lead to
     * inNetwork__ and OutOfNetwork__, where some amounts are Object rather than String.
     */
    public class deductibleRemaining_ {

        @SerializedName("inNetwork")
        @Expose
        private inNetwork__ inNetwork;
        @SerializedName("outOfNetwork")
        @Expose
        private OutOfNetwork__ outOfNetwork;

        public inNetwork__ getInNetwork() {
            return inNetwork;
        }

        public void setInNetwork(inNetwork__ inNetwork) {
            this.inNetwork = inNetwork;
        }

        public OutOfNetwork__ getOutOfNetwork() {
            return outOfNetwork;
        }

        public void setOutOfNetwork(OutOfNetwork__ outOfNetwork) {
            this.outOfNetwork = outOfNetwork;
        }

    }

    /**
     * Unlike inNetwork, the family amount here is Object. Gson fills it with a String for JSON
     * text, a Double for a number (500 becomes 500.0), a map for an object, a list for an array,
     * or null. Callers must check the type before casting.
     */
    public class inNetwork__ {

        @SerializedName("inNetworkIndividualDeductable")
        @Expose
        private String inNetworkIndividualDeductable;
        @SerializedName("inNetworkFamilyDeductable")
        @Expose
        private Object inNetworkFamilyDeductable;

        public String getInNetworkIndividualDeductable() {
            return inNetworkIndividualDeductable;
        }

        public void setInNetworkIndividualDeductable(String inNetworkIndividualDeductable) {
            this.inNetworkIndividualDeductable = inNetworkIndividualDeductable;
        }

        public Object getInNetworkFamilyDeductable() {
            return inNetworkFamilyDeductable;
        }

        public void setInNetworkFamilyDeductable(Object inNetworkFamilyDeductable) {
            this.inNetworkFamilyDeductable = inNetworkFamilyDeductable;
        }

    }

    /**
     * Both amounts are Object and follow the same type-by-value rule as the family amount in
     * inNetwork__, so toString() on one may show "500.0" for a number that a String field
     * elsewhere stores as "500".
     */
    public class OutOfNetwork__ {

        @SerializedName("outOfNetworkIndividualDeductable")
        @Expose
        private Object outOfNetworkIndividualDeductable;
        @SerializedName("outOfNetworkFamilyDeductable")
        @Expose
        private Object outOfNetworkFamilyDeductable;

        public Object getOutOfNetworkIndividualDeductable() {
            return outOfNetworkIndividualDeductable;
        }

        public void setOutOfNetworkIndividualDeductable(Object outOfNetworkIndividualDeductable) {
            this.outOfNetworkIndividualDeductable = outOfNetworkIndividualDeductable;
        }

        public Object getOutOfNetworkFamilyDeductable() {
            return outOfNetworkFamilyDeductable;
        }

        public void setOutOfNetworkFamilyDeductable(Object outOfNetworkFamilyDeductable) {
            this.outOfNetworkFamilyDeductable = outOfNetworkFamilyDeductable;
        }

    }

    /**
     * Member-side out-of-pocket group, mirroring OutofPacketRemaining but typed with inNetwork___
     * and OutOfNetwork___.
     */
    public class outofPacketRemaining_ {

        @SerializedName("inNetwork")
        @Expose
        private inNetwork___ inNetwork;
        @SerializedName("outOfNetwork")
        @Expose
        private OutOfNetwork___ outOfNetwork;

        public inNetwork___ getInNetwork() {
            return inNetwork;
        }

        public void setInNetwork(inNetwork___ inNetwork) {
            this.inNetwork = inNetwork;
        }

        public OutOfNetwork___ getOutOfNetwork() {
            return outOfNetwork;
        }

        public void setOutOfNetwork(OutOfNetwork___ outOfNetwork) {
            this.outOfNetwork = outOfNetwork;
        }

    }

    /**
     * Same keys and String types as inNetwork_, so the two classes hold identical data but are not
     * interchangeable types.
     */
    public class inNetwork___ {

        @SerializedName("inNetworkIndividualMaxOutOfPocket")
        @Expose
        private String inNetworkIndividualMaxOutOfPocket;
        @SerializedName("inNetworkFamilyMaxOutOfPocket")
        @Expose
        private String inNetworkFamilyMaxOutOfPocket;

        public String getInNetworkIndividualMaxOutOfPocket() {
            return inNetworkIndividualMaxOutOfPocket;
        }

        public void setInNetworkIndividualMaxOutOfPocket(String inNetworkIndividualMaxOutOfPocket) {
            this.inNetworkIndividualMaxOutOfPocket = inNetworkIndividualMaxOutOfPocket;
        }

        public String getInNetworkFamilyMaxOutOfPocket() {
            return inNetworkFamilyMaxOutOfPocket;
        }

        public void setInNetworkFamilyMaxOutOfPocket(String inNetworkFamilyMaxOutOfPocket) {
            this.inNetworkFamilyMaxOutOfPocket = inNetworkFamilyMaxOutOfPocket;
        }

    }

    /**
     * Mixed types: the individual maximum is Object and the family maximum String. The same JSON
     * number 300 comes back as 300.0, a Double, from the first getter and as "300" from the
     * second.
     */
    public class OutOfNetwork___ {

        @SerializedName("outOfNetworkIndividualMaxOutOfPocket")
        @Expose
        private Object outOfNetworkIndividualMaxOutOfPocket;
        @SerializedName("outOfNetworkFamilyMaxOutOfPocket")
        @Expose
        private String outOfNetworkFamilyMaxOutOfPocket;

        public Object getOutOfNetworkIndividualMaxOutOfPocket() {
            return outOfNetworkIndividualMaxOutOfPocket;
        }

        public void setOutOfNetworkIndividualMaxOutOfPocket(Object outOfNetworkIndividualMaxOutOfPocket) {
            this.outOfNetworkIndividualMaxOutOfPocket = outOfNetworkIndividualMaxOutOfPocket;
        }

        public String getOutOfNetworkFamilyMaxOutOfPocket() {
            return outOfNetworkFamilyMaxOutOfPocket;
        }

        public void setOutOfNetworkFamilyMaxOutOfPocket(String outOfNetworkFamilyMaxOutOfPocket) {
            this.outOfNetworkFamilyMaxOutOfPocket = outOfNetworkFamilyMaxOutOfPocket;
        }

    }

    /**
     * Consolidated out-of-pocket group; the JSON keys "inNetwork" and "outOfNetwork" here lead to
     * inNetwork_ and OutOfNetwork_, whose amounts are all strings.
     */
    public class OutofPacketRemaining {

        @SerializedName("inNetwork")
        @Expose
        private inNetwork_ inNetwork;
        @SerializedName("outOfNetwork")
        @Expose
        private OutOfNetwork_ outOfNetwork;

        public inNetwork_ getInNetwork() {
            return inNetwork;
        }

        public void setInNetwork(inNetwork_ inNetwork) {
            this.inNetwork = inNetwork;
        }

        public OutOfNetwork_ getOutOfNetwork() {
            return outOfNetwork;
        }

        public void setOutOfNetwork(OutOfNetwork_ outOfNetwork) {
            this.outOfNetwork = outOfNetwork;
        }

    }

    /**
     * Identical keys to inNetwork___; each amount is a string, or null when its key is absent.
     */
    public class inNetwork_ {

        @SerializedName("inNetworkIndividualMaxOutOfPocket")
        @Expose
        private String inNetworkIndividualMaxOutOfPocket;
        @SerializedName("inNetworkFamilyMaxOutOfPocket")
        @Expose
        private String inNetworkFamilyMaxOutOfPocket;

        public String getInNetworkIndividualMaxOutOfPocket() {
            return inNetworkIndividualMaxOutOfPocket;
        }

        public void setInNetworkIndividualMaxOutOfPocket(String inNetworkIndividualMaxOutOfPocket) {
            this.inNetworkIndividualMaxOutOfPocket = inNetworkIndividualMaxOutOfPocket;
        }

        public String getInNetworkFamilyMaxOutOfPocket() {
            return inNetworkFamilyMaxOutOfPocket;
        }

        public void setInNetworkFamilyMaxOutOfPocket(String inNetworkFamilyMaxOutOfPocket) {
            this.inNetworkFamilyMaxOutOfPocket = inNetworkFamilyMaxOutOfPocket;
        }

    }

    /**
     * Unlike the member-side OutOfNetwork___, both maxima here are String, so no type check is
     * needed before reading them.
     */
    public class OutOfNetwork_ {

        @SerializedName("outOfNetworkIndividualMaxOutOfPocket")
        @Expose
        private String outOfNetworkIndividualMaxOutOfPocket;
        @SerializedName("outOfNetworkFamilyMaxOutOfPocket")
        @Expose
        private String outOfNetworkFamilyMaxOutOfPocket;

        public String getOutOfNetworkIndividualMaxOutOfPocket() {
            return outOfNetworkIndividualMaxOutOfPocket;
        }

        public void setOutOfNetworkIndividualMaxOutOfPocket(String outOfNetworkIndividualMaxOutOfPocket) {
            this.outOfNetworkIndividualMaxOutOfPocket = outOfNetworkIndividualMaxOutOfPocket;
        }

        public String getOutOfNetworkFamilyMaxOutOfPocket() {
            return outOfNetworkFamilyMaxOutOfPocket;
        }

        public void setOutOfNetworkFamilyMaxOutOfPocket(String outOfNetworkFamilyMaxOutOfPocket) {
            this.outOfNetworkFamilyMaxOutOfPocket = outOfNetworkFamilyMaxOutOfPocket;
        }

    }
}
