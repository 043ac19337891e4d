/*
 * Holds one mutable string, fromWhere, set and read through its accessors; it starts as null.
 */
package com.galveto.android.optima.view.activity.callback;

public class YourPlanEvent {
    String fromWhere;

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public String getFromWhere() {
        return fromWhere;
    }
}
