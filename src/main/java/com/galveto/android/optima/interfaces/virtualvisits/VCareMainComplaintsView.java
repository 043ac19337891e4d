/*
 * Callback for chief complaints: the loaded ChiefComplaintsModel, the complaint the user picked,
 * or a failure message.
 */
package com.galveto.android.optima.interfaces.virtualvisits;

import com.galveto.android.optima.models.virtualvisit.ChiefComplaint;
import com.galveto.android.optima.models.virtualvisit.ChiefComplaintsModel;

public interface VCareMainComplaintsView {
    void onComplaintsSuccess(ChiefComplaintsModel model);

    void onSelectedComplaints(ChiefComplaint complaints);

    void onFailure(String message);
}
