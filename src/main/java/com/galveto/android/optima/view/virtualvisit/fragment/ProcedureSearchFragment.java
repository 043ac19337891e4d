/*
 * Searches procedures while the user types and returns a chosen name to the screen that opened it.
 * Each text change filters the last results locally. From three characters on, it also asks
 * MyProcedureViewModel for a new result set, which comes back through procedureSearchSuccess or
 * procedureSearchFailure. New results lose any name already in the "mFilter" argument, get a fresh
 * adapter and are filtered again by the current text. onItemClick pops this fragment and sends the
 * name to the receiver under "EXTRA_RECEIVER" with code 1.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.ProcedureSearchAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.models.virtualvisit.MyProcedureModel;
import com.galveto.android.optima.models.virtualvisit.ProcedureSearchResultModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.MyProcedureViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProcedureSearchFragment extends CoreFragment implements MyProcedureViewModel.ProcedureSearchListner {
    private MyProcedureViewModel mViewModel;
    /**
     * The last result set, with already-chosen names removed. filter reads it, and it is always
     * set before an adapter exists.
     */
    private List<ProcedureSearchResultModel.SurgeryName> mList;
    private ProcedureSearchAdapter mAdapter;
    /**
     * Procedures already chosen, from the "mFilter" argument. When it is null, nothing is
     * excluded.
     */
    private ArrayList<MyProcedureModel.Procedure> list;
    /**
     * Kept so onItemClick can hide the keyboard for this view.
     */
    View view;
    @BindView(R.id.rv_procedure_search)
    RecyclerView rvProcedureSearch;
    @BindView(R.id.edt_search_by_procedure)
    EditText edtsearch;

    public ProcedureSearchFragment() {
    }

    public static ProcedureSearchFragment getInstance() {
        return new ProcedureSearchFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_procedure_search, container, false);
        ButterKnife.bind(this, view);
        // The view model is created after binding, so its callbacks can reach the bound views.
        mViewModel = new MyProcedureViewModel(getActivity(), this);
        // Like the line below it, this reads getArguments without a null check, so the fragment
        // must be created with arguments.
        if (getArguments().getSerializable("mFilter") != null) {
            list = (ArrayList<MyProcedureModel.Procedure>) getArguments().getSerializable("mFilter");
        }
        initView();
        return view;
    }

    private void initView() {
        edtsearch.requestFocus();
        Utilities.showKeyboardFragment(mContext);

        edtsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // This runs once the edit is applied, so s is the current text. Local filtering
                // only starts once an adapter exists.
                if (mAdapter != null)
                    filter(s.toString());
                // searchProcedure takes no text; the length check uses the current text.
                if (s.length() > 2) {
                    if (mViewModel != null) {
                        mViewModel.searchProcedure();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Empty text shows the full last result set. Otherwise it keeps case-insensitive substring
     * matches, e.g. "knee" keeps "Total Knee Replacement" and drops "Hip Arthroscopy".
     */
    public void filter(String text) {
        List<ProcedureSearchResultModel.SurgeryName> temp = new ArrayList();
        if (text.isEmpty()) {
            mAdapter.filterList(mList);
        } else {
            for (ProcedureSearchResultModel.SurgeryName s : mList) {
                if (s.getName().toLowerCase()
                        .contains(text.toLowerCase())) {
                    temp.add(s);
                }
            }
            mAdapter.filterList(temp);
        }
    }

    @Override
    public void procedureSearchSuccess(ProcedureSearchResultModel procedureSearchResultModel) {
        // A null model or name list is ignored, so the current list stays on screen.
        if (procedureSearchResultModel != null && procedureSearchResultModel.getSurgeryNames() != null) {
            mList = procedureSearchResultModel.getSurgeryNames();
            if (mList != null) {
                // filterListData makes a new adapter only when results are left. If everything is
                // filtered out, an earlier mAdapter is kept but emptied.
                filterListData();
                if (mAdapter != null) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                    rvProcedureSearch.setLayoutManager(mLayoutManager);
                    rvProcedureSearch.setItemAnimator(new DefaultItemAnimator());

                    rvProcedureSearch.setAdapter(mAdapter);
                    // Reapplying the typed text keeps the shown list in step with the field when
                    // results arrive after more typing.
                    filter(edtsearch.getText().toString());
                }
            }

        }
    }

    // removes procedures that are already in the filter list
    private void filterListData() {
        // After a removal at j, j-- makes the loop look at the same index again, since the next
        // entry has shifted into it. E.g. chosen ["Appendectomy"] and results [Appendectomy,
        // appendectomy, Biopsy] leave [Biopsy].
        for (int i = 0; list != null && i < list.size(); i++) {
            for (int j = 0; j < mList.size(); j++) {
                if (list.get(i).getName().equalsIgnoreCase(mList.get(j).getName())) {
                    mList.remove(j);
                    j--;
                }
            }
        }
        // A non-empty list always gets a new adapter. An empty list only clears an adapter that
        // already exists, so a first empty result set shows nothing at all.
        if (!mList.isEmpty()) {
            mAdapter = new ProcedureSearchAdapter(mList, this);
        } else if (mAdapter != null) {
            mAdapter.filterList(mList);
        }
    }

    @Override
    public void procedureSearchFailure(String failureMsg) {
        // Only a toast is shown; the list from the last successful search stays.
        Utilities.showToast(getContext(), failureMsg);
    }

    @Override
    public void onItemClick(String procedureName) {
        // popBackStack only queues the pop, so the activity and the arguments are still available
        // below.
        getActivity().getSupportFragmentManager().popBackStack();
        if (getActivity() != null) {
            FragmentDataResultReceiver receiver = getArguments().getParcelable("EXTRA_RECEIVER");
            if (receiver != null) {
                Bundle bundle = new Bundle();
                if (procedureName != null) {
                    bundle.putString("ProcedureName", procedureName);
                }
                // Code 1 is sent even when the name is null, in that case with an empty Bundle.
                receiver.send(1, bundle);
            }
        }
        // Uses the view saved in onCreateView to hide the keyboard as the fragment is popped.
        Utilities.hideKeyboard(mContext, view);
    }
}
