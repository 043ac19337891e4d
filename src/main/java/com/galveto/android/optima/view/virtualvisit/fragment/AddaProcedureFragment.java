/*
 * Form for adding a procedure: the user picks a name through ProcedureSearchFragment and types a
 * year, and the add button sends both to MyProcedureViewModel. The search screen is opened with a
 * bundle holding a result receiver bound to this fragment, plus the procedures from the 'list'
 * argument under 'mFilter'; results come back through onReceiveResult, which fills the name. Each
 * change to the name or year re-runs enableDisableCntBtnClick, so the button is enabled only while
 * both are filled in. A successful add pops this fragment; a failure shows the message as a toast.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.models.virtualvisit.MyProcedureModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.MyProcedureViewModel;

import java.util.ArrayList;

public class AddaProcedureFragment extends CoreFragment implements MyProcedureViewModel.MyProcedureViewModelListener,
        FragmentDataResultReceiver.Receiver{

    /**
     * The result code onReceiveResult accepts from the search screen; other codes are ignored.
     */
    private static final int SEARCH_RESULT = 1;

    @BindView(R.id.tv_procedureName)
    public TextView tvProcedureName;

    @BindView(R.id.edit_year)
    public EditText etYear;

    @BindView(R.id.btn_add_procedure)
    public Button btnAddProcedure;

    MyProcedureViewModel addProcedureViewModel;
    /**
     * Procedures from the 'list' argument, forwarded to the search screen as 'mFilter'; null when
     * the argument is absent, in which case nothing is forwarded.
     */
    private ArrayList<MyProcedureModel.Procedure> mList;

    public static AddaProcedureFragment getInstance() {
        return new AddaProcedureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adda_procedure, container, false);
        ButterKnife.bind(this, view);
        if(getArguments().getSerializable("list") !=null) {
            mList = (ArrayList<MyProcedureModel.Procedure>) getArguments().getSerializable("list");
        }
        init();
        // Sets the button's initial look and enabled state from whatever text the views start
        // with.
        enableDisableCntBtnClick();
        return view;
    }

    private void init() {
        addProcedureViewModel = new MyProcedureViewModel(getActivity(),this);
    }

    @OnTextChanged(R.id.edit_year)
    public void onYearTextChange(CharSequence text) {
        enableDisableCntBtnClick();
    }

    private void enableDisableCntBtnClick(){
        // Enabling needs a non-blank name and a trimmed year of at least four characters: '199'
        // keeps the button disabled, '1998' enables it, and '  98 ' trims to '98' and stays
        // disabled.
        if(!tvProcedureName.getText().toString().trim().isEmpty() && !etYear.getText().toString().trim().isEmpty() && etYear.getText().toString().trim().length()>=4){
            btnAddProcedure.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            btnAddProcedure.setEnabled(true);
        }else {
            btnAddProcedure.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_secondary));
            btnAddProcedure.setEnabled(false);
        }
    }

    @Override
    public void myProcedureSuccessResponse(MyProcedureModel myProcedureModel) {

    }

    @Override
    public void addProcedureSuccess() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void myProcedureFailureResponse(String msg) {
        Utilities.showToast(mContext,msg);
    }

    @OnClick(R.id.btn_add_procedure)
    public void addProcedure(){
        // Integer.valueOf parses the raw year text, so it must hold digits only, such as '1998';
        // the name is sent untrimmed.
        if (!tvProcedureName.getText().toString().isEmpty()
                && !etYear.getText().toString().isEmpty() ){
            addProcedureViewModel.addProcedure(tvProcedureName.getText().toString(),
                    Integer.valueOf(etYear.getText().toString()));
        }

    }

    @OnClick(R.id.tv_procedureName)
    public void searchProcedure(){
        // The search fragment gets a fresh receiver each time it is opened.
        Bundle bundle = getFragReceiverBundle();
        Fragment searchFragment = ProcedureSearchFragment.getInstance();
        if(mList!=null) {
            bundle.putSerializable("mFilter",mList);
        }
        searchFragment.setArguments(bundle);
        ((MainActivity) getActivity()).doFragmentTransaction(searchFragment);
    }

    /**
     * Builds an argument bundle holding a result receiver that delivers results back to this fragment.
     *
     * @return bundle with the receiver
     */
    public Bundle getFragReceiverBundle() {
        // The receiver is created with a Handler on the main looper, and setReceiver routes what
        // it receives to this fragment's onReceiveResult.
        FragmentDataResultReceiver mReceiver = new
                FragmentDataResultReceiver(new Handler(Looper.getMainLooper()));
        mReceiver.setReceiver(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_RECEIVER", mReceiver);
        return bundle;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if(resultCode == SEARCH_RESULT){
            // Only a result carrying a non-null 'ProcedureName' fills the name, after which the
            // button state is re-evaluated because the name is one of its conditions.
            if(resultData!=null && resultData.getString("ProcedureName")!=null) {
                tvProcedureName.setText(resultData.getString("ProcedureName"));
                enableDisableCntBtnClick();
            }
        }
    }
}
