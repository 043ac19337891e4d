package com.galveto.android.optima.model;

/**
 * This POJO class helps to filter out the flow of
 * summary of benefits
 * based on boolean value.
 */
public class MessageEvent {
    /**
     * Only the constructor sets this value and there is no setter, so an event never changes after
     * creation.
     */
    private boolean isIndividualSummary;


    public MessageEvent(boolean isIndividualSummary) {
        this.isIndividualSummary = isIndividualSummary;
    }


    public boolean getIndividualSummary() {
        return isIndividualSummary;
    }
}
