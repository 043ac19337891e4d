/*
 * Holds the display strings for one benefit card: a description, a network type, and family and
 * member names, amounts and limits. CardPagerAdapter.bind expects each amount and limit to be a
 * one-character prefix followed by a number, such as "$1,200.50". An empty amount hides or skips
 * that section.
 */
package com.galveto.android.optima.adapter.yourplan_adapter;

public class CardItem {


    String benefitDescription;
    String nameFamily;
    String amountFamily;
    String limitFamily;
    String nameMember;
    String amountMember;
    String networkType;
    String limitMember;


    /**
     * The parameters run in a different order from the fields, with networkType second, so callers
     * must pass it right after the description.
     */
    public CardItem(String benefitDescription, String networkType, String nameFamily, String amountFamily ,String limitFamily, String nameMember, String amountMember, String limitMember){
        this.benefitDescription = benefitDescription;
        this.networkType = networkType;
        this.nameFamily = nameFamily;
        this.amountFamily = amountFamily;
        this.limitFamily = limitFamily;
        this.nameMember = nameMember;
        this.amountMember = amountMember;
        this.limitMember = limitMember;

    }

    public String getAmountFamily() {
        return amountFamily;
    }

    public String getLimitFamily() {
        return limitFamily;
    }

    public String getNameFamily() {
        return nameFamily;
    }

    public String getAmountMember() {
        return amountMember;
    }

    public String getNameMember() {
        return nameMember;
    }

    public String getLimitMember() {
        return limitMember;
    }
    public String getBenefitDescription() {
        return benefitDescription;
    }

    public String getNetworkType() {
        return networkType;
    }

}
