/*
 * Callback passing the status type, request type and date picked in a filter.
 */
package com.galveto.android.optima.callbacks;

public interface FilterItemClickedListener {
    void itemClickedListener(String statusType, String requestType, String date);
}
