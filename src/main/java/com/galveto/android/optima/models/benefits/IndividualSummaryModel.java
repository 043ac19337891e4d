/*
 * Read-only benefits summary: a member name plus a list of cards. Each card gives a benefit
 * description, a network type and a nested member entry with name, amount and limit. Amount and
 * limit are strings, so any arithmetic or comparison on them needs parsing first.
 */
package com.galveto.android.optima.models.benefits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndividualSummaryModel {
    @Expose
    @SerializedName("memberName")
    private String memberName;
    @Expose
    @SerializedName("cards")
    private List<Card> cards;

    public String getMemberName() {
        return memberName;
    }

    public List<Card> getCards() {
        return cards;
    }

    public static class Card {
        @Expose
        @SerializedName("benefitDescription")
        private String benefitDescription;
        @Expose
        @SerializedName("networkType")
        private String networkType;
        @Expose
        @SerializedName("member")
        private Member member;

        public String getBenefitDescription() {
            return benefitDescription;
        }

        public String getNetworkType() {
            return networkType;
        }

        public Member getMember() {
            return member;
        }
    }

    /**
     * A separate class from dependentmember.Member; only the name, amount and limit keys are read
     * here.
     */
    public static class Member {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("limit")
        private String limit;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getLimit() {
            return limit;
        }
    }
}
