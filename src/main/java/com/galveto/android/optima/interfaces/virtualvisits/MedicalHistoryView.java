/*
 * Callback for medical history work: the fetched HistoryListResponse, a message after an update,
 * or an update error message.
 */
package com.galveto.android.optima.interfaces.virtualvisits;

import com.galveto.android.optima.models.virtualvisit.HistoryListResponse;

public interface MedicalHistoryView {
    void getHistoryListResponse(HistoryListResponse historyListResponse);

    void getHistoryUpdateResponse(String message);

    void getUpdateErrorResponse(String message);
}
