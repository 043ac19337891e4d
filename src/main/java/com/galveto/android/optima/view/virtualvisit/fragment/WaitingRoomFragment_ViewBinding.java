/*
 * Binds the fragment's time and date text views from the inflated layout and nulls them on unbind.
 * A second unbind throws because the stored target is cleared on the first call.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class WaitingRoomFragment_ViewBinding implements Unbinder {
    private WaitingRoomFragment target;

    public WaitingRoomFragment_ViewBinding(WaitingRoomFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the layout lacks the id or the view is
        // not a TextView.
        target.valueTime = Utils.findRequiredViewAsType(source, R.id.value_time, "field 'valueTime'", TextView.class);
        target.valueDate = Utils.findRequiredViewAsType(source, R.id.value_date, "field 'valueDate'", TextView.class);
    }

    @Override
    public void unbind() {
        WaitingRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.valueTime = null;
        target.valueDate = null;
    }
}
