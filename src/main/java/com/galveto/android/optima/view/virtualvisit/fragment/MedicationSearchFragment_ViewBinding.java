/*
 * Binds MedicationSearchFragment's views by id: the search field, progress bar and results list
 * are written into the fragment's fields. A TextWatcher forwards each text change to the
 * fragment's onTextChanged. The watcher and its view are kept so unbind can detach exactly that
 * watcher and null the fields. A second unbind throws.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveto.android.optima.R;

public class MedicationSearchFragment_ViewBinding implements Unbinder {
  private MedicationSearchFragment target;

  private View edtSearchByMedicationView;
  private TextWatcher edtSearchByMedicationTextWatcher;

  public MedicationSearchFragment_ViewBinding(final MedicationSearchFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_search_by_medication, "field 'edtSearchByMedication' and method 'onTextChanged'");
    target.edtSearchByMedication = Utils.castView(view, R.id.edt_search_by_medication, "field 'edtSearchByMedication'", EditText.class);
    edtSearchByMedicationView = view;
    edtSearchByMedicationTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded; the before and after callbacks do nothing. This watcher
        // is separate from the one the fragment adds in init, so both run on every change.
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtSearchByMedicationTextWatcher);
    // findRequiredViewAsType fails if either id is missing from the layout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvMedicationSearch = Utils.findRequiredViewAsType(source, R.id.rv_medication_search, "field 'rvMedicationSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicationSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchByMedication = null;
    target.progressBar = null;
    target.rvMedicationSearch = null;

    ((TextView) edtSearchByMedicationView).removeTextChangedListener(edtSearchByMedicationTextWatcher);
    edtSearchByMedicationTextWatcher = null;
    edtSearchByMedicationView = null;
  }
}
