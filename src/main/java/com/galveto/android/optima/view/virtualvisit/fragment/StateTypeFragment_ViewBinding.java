/*
 * Copies StateTypeFragment's two bound views from the inflated layout into its fields by id,
 * failing at once on a missing or mistyped view, and sets both fields back to null on unbind.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class StateTypeFragment_ViewBinding implements Unbinder {
    private StateTypeFragment target;

    public StateTypeFragment_ViewBinding(StateTypeFragment target, View source) {
        this.target = target;

        target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvProvider, "field 'rvLocation'", RecyclerView.class);
        target.etSearchStareByName = Utils.findRequiredViewAsType(source, R.id.edt_search_by_location, "field 'etSearchStareByName'", EditText.class);
    }

    @Override
    public void unbind() {
        StateTypeFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLocation = null;
        target.etSearchStareByName = null;
    }
}
