/*
 * Lets the user search allergies by name and pick one to hand back to the screen that opened it.
 * Typing three or more characters asks AllergiesViewModel, registered with this fragment as its
 * listener, for matches; the success callback drops every result whose name matches an entry in
 * the 'mFilterList' argument and shows the rest in a RecyclerView. Choosing a result pops this
 * fragment and sends the allergy through the FragmentDataResultReceiver passed in the
 * 'EXTRA_RECEIVER' argument.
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
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.SearchAllergyAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.models.allergies.AllergyModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.AllergiesViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddaAllergySearchFragment extends CoreFragment implements AllergiesViewModel.AllergiesViewModelListener,ItemClickListerner {

    @BindView(R.id.recyler_main_condition)
    RecyclerView rvallergies;
    @BindView(R.id.edt_search_condition)
    EditText edtsearch;
    @BindView(R.id.main_complaint_progress)
    ProgressBar mainComplaintProgress;
    @BindView(R.id.txtsrchComplaints)
    TextView txtsrchComplaints;


    SearchAllergyAdapter searchAllergyAdapter;

    /**
     * Allergies passed in as 'mFilterList', compared by name to hide search results; stays null
     * when the argument is absent, which turns that filtering off.
     */
    private ArrayList<AllergyModel.Allergy> list =null;

    /**
     * Latest search results after filtering; replaced on every success response and handed to a
     * new adapter.
     */
    List<AllergyModel.Allergy> allergyModels = new ArrayList<>();

    AllergiesViewModel addAllergyViewModel;

    public static AddaAllergySearchFragment getInstance() {
        return new AddaAllergySearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preexisting_condition, container, false);
        ButterKnife.bind(this, view);
        if(getArguments().getSerializable("mFilterList")!=null) {
            list= (ArrayList<AllergyModel.Allergy>) getArguments().getSerializable("mFilterList");
        }
        initView();
        return view;
    }

    private void initView() {
        txtsrchComplaints.setText(R.string.add_allergy);
        edtsearch.requestFocus();
        Utilities.showKeyboardFragment(mContext);
        edtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only queries of at least three characters reach the view model: 'pe' is ignored,
                // 'pen' triggers a search.
                if(s.length()>2) {
                    // The watcher is attached before the view model is created at the end of
                    // initView, so this guard covers any text event in that window.
                    if(addAllergyViewModel!=null) {
                        addAllergyViewModel.searchALlergy(s.toString());
                    }
                }
            }
        });

        addAllergyViewModel = new AllergiesViewModel(getActivity(),this);
    }


    @Override
    public void allergiesSuccessResponse(AllergyModel allergyModel) {
        allergyModels = allergyModel.getAllergies();
        // For each filter entry, every result with the same name ignoring case is removed, and j--
        // re-checks the index the removal shifted into. Example: filter ['Peanut'], results
        // ['peanut','Penicillin'] gives removal at 0, j goes to -1 then 0, and 'Penicillin' is
        // compared and kept. A null name on either side never causes a removal.
        if(allergyModels!=null && list!=null){
            for (int i=0;i<list.size();i++){
                for(int j=0;j<allergyModels.size();j++){
                    if(list.get(i).getName()!=null && allergyModels.get(j).getName()!=null){
                        if(list.get(i).getName().equalsIgnoreCase(allergyModels.get(j).getName())){
                            allergyModels.remove(j);
                            j--;
                        }
                    }
                }
            }
        }
        if (allergyModels != null) {
            // A new adapter and layout manager replace the previous ones on each response, so the
            // list shows only the latest search.
            searchAllergyAdapter = new SearchAllergyAdapter(allergyModels, this);
            LinearLayoutManager layoutManager= new LinearLayoutManager(getContext());
            rvallergies.setLayoutManager(layoutManager);
            rvallergies.setItemAnimator(new DefaultItemAnimator());
            if (searchAllergyAdapter != null) {
                rvallergies.setAdapter(searchAllergyAdapter);
            }
        }
    }


    @Override
    public void allergiesFailureResponse(String msg) {

    }

    @Override
    public void onAllergiesAddSuccessResponse(String msg) {

    }

    @Override
    public void onAllergiesAddFailureResponse(String msg) {

    }

    @Override
    public void onListItemClicked(View view, int position) {

    }

    @Override
    public void onAllergiesSelected(AllergyModel.Allergy allergies) {
        // The back stack is popped before the result is sent. The receiver comes from this
        // fragment's arguments, and the allergy goes out under result code 3 with key
        // 'AllergiesType'; a null selection only closes the screen.
        getActivity().getSupportFragmentManager().popBackStack();
        if (allergies != null) {
            Bundle bundle = new Bundle();
            FragmentDataResultReceiver resultReceiver = getArguments().getParcelable("EXTRA_RECEIVER");
            if (resultReceiver != null) {
                bundle.putSerializable("AllergiesType", allergies);
                resultReceiver.send(3, bundle);
            }
        }
    }
}
