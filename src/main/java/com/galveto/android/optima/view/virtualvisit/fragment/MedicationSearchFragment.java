/*
 * Lets the user type a medication name, fetches matches through MedicationsViewModel and returns
 * the chosen name to whoever opened the screen. The caller passes the medications the user already
 * has under "mFilter" and a FragmentDataResultReceiver under "EXTRA_RECEIVER". Any match whose
 * name equals one of those medications, ignoring case, is dropped before display. Each text change
 * filters the current adapter locally and, from three characters on, also asks the view model for
 * a new search; the success callback then rebuilds the adapter. Tapping an item pops this fragment
 * off the back stack and sends the name to the receiver with result code 1.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.MedicationSearchAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.models.virtualvisit.MedicationSearchModel;
import com.galveto.android.optima.models.virtualvisit.MyMedicationModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.MedicationsViewModel;

import java.util.ArrayList;
import java.util.List;

/*
* Fragment with MedicationSearch
* */
public class MedicationSearchFragment extends CoreFragment implements MedicationsViewModel.SearchMedicationListner {

    @BindView(R.id.edt_search_by_medication)
    public EditText edtSearchByMedication;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.rv_medication_search)
    public RecyclerView rvMedicationSearch;

    private MedicationsViewModel mMedicationsViewModel;

    private MedicationSearchAdapter mAdapter;

    View view;
    /**
     * Stays null until a search succeeds. The adapter is created only once this list is non-null,
     * which is what lets filter iterate it without its own null check.
     */
    private List<MedicationSearchModel.MedicationSearch> mList;
    private ArrayList<MyMedicationModel.Medication> medications;

    public static MedicationSearchFragment getInstance() {
        return new MedicationSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_medication_search, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here, so the fragment always needs arguments; "mFilter"
        // itself is optional.
        if (getArguments().getSerializable("mFilter") != null)
            medications = (ArrayList<MyMedicationModel.Medication>) getArguments().getSerializable("mFilter");
        init();
        return view;
    }

    private void init(){
        mMedicationsViewModel = new MedicationsViewModel(getActivity(), this);
        edtSearchByMedication.requestFocus();
        Utilities.showKeyboardFragment(mContext);
        edtSearchByMedication.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With two characters, filter empties the list and no search is sent. With three,
                // e.g. "asp", the old results are narrowed at once and a new search also starts.
                if (mAdapter != null) {
                    filter(s.toString());
                }
                if(s.length() > 2)
                mMedicationsViewModel.searchMedication(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(final Editable s) {}
        });
    }

    /**
     * The generated binding's watcher calls this method. The search itself is driven by the
     * watcher added in init.
     */
    @OnTextChanged(R.id.edt_search_by_medication)
    public void onTextChanged(CharSequence text) {
    }

    private void filter(String medication_name){
        List<MedicationSearchModel.MedicationSearch> filterList = new ArrayList<>();
        // Matching is a case-insensitive substring test. Fewer than three characters gives an
        // empty list rather than every result.
        if(!medication_name.isEmpty() && medication_name.length()>=3){
            for(MedicationSearchModel.MedicationSearch v : mList) {
                if(v.getName().toLowerCase().contains(medication_name.toLowerCase())) {
                    filterList.add(v);
                }
            }
        }else{
            filterList = new ArrayList<>();
        }
        mAdapter.filterList(filterList);
    }

    @Override
    public void medicationSearchSuccess(MedicationSearchModel medicationSearchModel) {
        mList = medicationSearchModel.getMedications();
// Drops each result whose name equals a held medication, ignoring case. After a removal j is
// stepped back, so the element that shifted into slot j is still checked. Example: held
// ["Aspirin"] and results ["aspirin", "Advil"] leave ["Advil"].
if(medications!=null) {
    for (int i = 0; i < medications.size(); i++) {
        if(mList!=null) {
            for (int j = 0; j < mList.size(); j++) {
                if (medications.get(i).getName().equalsIgnoreCase(mList.get(j).getName())) {
                    mList.remove(j);
                    j--;
                }
            }
        }
    }
}
        setDataToAdapter();
    }

    private void setDataToAdapter() {
        if(mList!=null) {
            // Every successful search replaces the adapter with one that holds the full trimmed
            // list, which discards any earlier local filtering.
            mAdapter = new MedicationSearchAdapter(this, mList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            rvMedicationSearch.setLayoutManager(mLayoutManager);
            rvMedicationSearch.setItemAnimator(new DefaultItemAnimator());
            rvMedicationSearch.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(String medicationName) {
        // The fragment is popped first. The name is delivered afterwards, and only when both the
        // name and the receiver are present.
        getActivity().getSupportFragmentManager().popBackStack();
        if(medicationName!=null) {
            FragmentDataResultReceiver mReceiver = getArguments().getParcelable("EXTRA_RECEIVER");
            if (mReceiver != null) {
                Bundle bundle = new Bundle();
                bundle.putString("Medication", medicationName);
                mReceiver.send(1, bundle);
            }
        }
        // Hides the keyboard that init opened when the screen appeared.
        Utilities.hideKeyboard(mContext,view);
    }

    @Override
    public void onFailure(String errorMessage) {
        Utilities.customDialogWithMessage(mContext, errorMessage);
    }
}
