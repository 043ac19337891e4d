/*
 * Copies the three views that SelectPharmacyFragment marks with @BindView from the inflated layout
 * into its fields, and sets them back to null on unbind. findRequiredViewAsType fails at once if a
 * view id is missing from the layout or has a different type.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class SelectPharmacyFragment_ViewBinding implements Unbinder {
    private SelectPharmacyFragment target;

    public SelectPharmacyFragment_ViewBinding(SelectPharmacyFragment target, View source) {
        this.target = target;

        target.mRecyclerPharmcy = Utils.findRequiredViewAsType(source, R.id.mRecyclerPharmacy, "field 'mRecyclerPharmcy'", RecyclerView.class);
        target.edtsearch = Utils.findRequiredViewAsType(source, R.id.edt_search_condition, "field 'edtsearch'", EditText.class);
        target.mainComplaintProgress = Utils.findRequiredViewAsType(source, R.id.main_complaint_progress, "field 'mainComplaintProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SelectPharmacyFragment target = this.target;
        // unbind may run only once, because target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerPharmcy = null;
        target.edtsearch = null;
        target.mainComplaintProgress = null;
    }
}
