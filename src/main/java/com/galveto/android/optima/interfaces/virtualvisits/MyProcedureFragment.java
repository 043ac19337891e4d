/*
 * Requests the member's past surgeries when its view is built, lists them in a RecyclerView, and
 * reports through setMyProcedures whether any exist. The add button passes a copy of the list to
 * AddaProcedureFragment. Done passes the my_procedure string to onAcceptCondition. Every host call
 * casts getActivity() to MainActivity, so the fragment works only inside that activity.
 */
package com.galveto.android.optima.interfaces.virtualvisits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.MyProcedureAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.MyProcedureModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.view.virtualvisit.fragment.AddaProcedureFragment;
import com.galveto.android.optima.viewmodel.virtualvisit.MyProcedureViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's past procedures for the medical history step, opens the add screen, and
 * confirms with Done. The host must be MainActivity.
 */
public class MyProcedureFragment extends CoreFragment implements MyProcedureViewModel.MyProcedureViewModelListener,
        View.OnClickListener {

    MyProcedureAdapter mAdapter;
    /**
     * Starts empty and is replaced only by a non-null surgeries list from a response, so before
     * any response the add screen gets an empty list.
     */
    List<MyProcedureModel.Procedure> list = new ArrayList<>();
    @BindView(R.id.btnDone)
    public Button mBtnDone;
    MyProcedureViewModel myProcedureViewModel;
    private RecyclerView recyclerView;

    public static MyProcedureFragment getInstance() {
        return new MyProcedureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_procedure, container, false);
        ButterKnife.bind(this, view);
        initializeView(view);
        return view;
    }

    public void initializeView(View v) {
        recyclerView = v.findViewById(R.id.rv_myprocedure);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        myProcedureViewModel = new MyProcedureViewModel(getActivity(), this);
        // Sent each time the view is created. The result comes back through
        // myProcedureSuccessResponse or myProcedureFailureResponse.
        myProcedureViewModel.getProcedure();

        LinearLayout btnAddNewData = v.findViewById(R.id.btn_add_new_data);
        btnAddNewData.setOnClickListener(this);
    }

    @Override
    public void myProcedureSuccessResponse(MyProcedureModel myProcedureModel) {
        // A late response after detach returns here instead of casting a null activity.
        if (getActivity() == null) {
            return;
        }
        // A null model or null surgeries keeps the earlier list, and the flag and the adapter
        // follow that list.
        if (myProcedureModel != null && myProcedureModel.getSurgeries() != null) {
            list = myProcedureModel.getSurgeries();
        }
        if (list == null || list.isEmpty()) {
            ((MainActivity) getActivity()).setMyProcedures(false);
        } else {
            // A fresh adapter is built for each non-empty response. An empty list attaches none,
            // and any earlier adapter stays on the RecyclerView.
            mAdapter = new MyProcedureAdapter(list);
            recyclerView.setAdapter(mAdapter);
            ((MainActivity) getActivity()).setMyProcedures(true);
        }
    }

    @Override
    public void myProcedureFailureResponse(String errorMessage) {
        CustomToast.showToast(mContext, errorMessage);
    }

    @Override
    public void addProcedureSuccess() {

    }

    @Override
    public void onResume() {
        // MainActivity updates the toolbar for this screen on every resume, including after coming
        // back from another screen.
        super.onResume();
        ((MainActivity) getActivity()).changeToolbarNameFor(4);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_new_data) {
            AddaProcedureFragment addaProcedureFragment = AddaProcedureFragment.getInstance();
            // Copied into an ArrayList because putSerializable needs a Serializable type, which
            // List is not. The copy is shallow, so the Procedure objects are shared.
            ArrayList<MyProcedureModel.Procedure> mFilterList = new ArrayList<>();
            if (list != null)
                mFilterList.addAll(list);
            Bundle args = new Bundle();
            args.putSerializable("list", mFilterList);
            addaProcedureFragment.setArguments(args);
            ((MainActivity) getActivity()).doFragmentTransaction(addaProcedureFragment);
        }
    }

    /**
     * Called by MyProcedureFragment_ViewBinding for taps on btnDone.
     */
    @OnClick(R.id.btnDone)
    public void onDoneClick() {
        ((MainActivity) getActivity()).onAcceptCondition(getString(R.string.my_procedure));
    }
}
