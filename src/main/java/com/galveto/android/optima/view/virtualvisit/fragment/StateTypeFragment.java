/*
 * Shows states loaded through StateListViewModel, sorted by name and filtered by the search field,
 * and hands the picked state back through a FragmentDataResultReceiver taken from the arguments.
 * initView focuses the search field, opens the keyboard and starts the state request.
 * onStateSuccess builds the adapter and installs a fresh text watcher. Clearing the field requests
 * the list again instead of filtering it. onSelectedStateSuccess pops this fragment and sends the
 * state with result code 1.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.galveto.android.optima.adapter.virtualvisit.MDStateAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.interfaces.virtualvisits.SelectStateView;
import com.galveto.android.optima.models.virtualvisit.StateListModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.StateListViewModel;

import java.util.Collections;
import java.util.List;

public class StateTypeFragment extends CoreFragment implements SelectStateView {

    private StateListViewModel model;
    @BindView(R.id.rvProvider)
    RecyclerView rvLocation;
    @BindView(R.id.edt_search_by_location)
    EditText etSearchStareByName;
    private MDStateAdapter mdStateAdapter;
    /**
     * Kept so that the watcher from an earlier onStateSuccess can be removed before a new one is
     * added. Without this, every reload would stack another watcher on the field.
     */
    private TextWatcher searchWatcher;

    public StateTypeFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with no arguments. The caller must set arguments holding "EXTRA_RECEIVER"
     * before a state is picked, because onSelectedStateSuccess reads them.
     */
    public static StateTypeFragment getInstance() {
        return new StateTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.state_fragment, container, false);
        ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        etSearchStareByName.requestFocus();
        Utilities.showKeyboardFragment(mContext);
        model = new StateListViewModel(getActivity(), this);
        model.getStateAPICall();
    }

    @Override
    public void onStateSuccess(List<StateListModel> stateListModelList) {
        if (stateListModelList != null) {
            // Sorts the given list in place, ignoring case; for example, "alabama" comes before
            // "Alaska" because 'b' sorts before 's'.
            Collections.sort(stateListModelList, (lhs, rhs) -> {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            });
            mdStateAdapter = new MDStateAdapter(this, stateListModelList);
            LinearLayoutManager ll = new LinearLayoutManager(getContext());
            rvLocation.setLayoutManager(ll);
            rvLocation.setItemAnimator(new DefaultItemAnimator());
            if (mdStateAdapter != null) {
                rvLocation.setAdapter(mdStateAdapter);
            }
            if (searchWatcher != null) {
                etSearchStareByName.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {

                public void afterTextChanged(Editable s) {
                    // One non-blank character is enough to filter, using the untrimmed text. An
                    // empty or all-space field reloads the full list instead, which runs
                    // onStateSuccess again with a new adapter and watcher.
                    if (s.toString().trim().length() >= 1) {
                        mdStateAdapter.getFilter().filter(s.toString());
                    } else {
                        model.getStateAPICall();
                    }
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }
            };
            etSearchStareByName.addTextChangedListener(searchWatcher);

            // Enter only hides the keyboard and consumes the key; it does not pick a state.
            etSearchStareByName.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    Utilities.hideKeyboard(mContext, etSearchStareByName);
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void onSelectedStateSuccess(StateListModel state) {
        if (getActivity() != null)
            Utilities.hideKeyboardInFragment(getActivity(), etSearchStareByName);
        // The screen is closed before the result is sent, and it is closed even when state is
        // null.
        getActivity().getSupportFragmentManager().popBackStack();
        if (state != null) {
            // getArguments() must be non-null here. A missing receiver only skips the send.
            FragmentDataResultReceiver receiver = getArguments().getParcelable("EXTRA_RECEIVER");
            if (receiver != null) {
                Bundle bundleData = new Bundle();
                bundleData.putSerializable("StateType", state);
                bundleData.putBoolean("common", true);
                // Sends result code 1 with the Serializable state under "StateType" and the flag
                // "common" set to true.
                receiver.send(1, bundleData);
            }
        }
    }

    /**
     * Failures are ignored, so the list and the search field stay as they were.
     */
    @Override
    public void onFailure(String message) {

    }
}
