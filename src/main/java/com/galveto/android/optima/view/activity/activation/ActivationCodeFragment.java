/*
 * Lets the user pick an activation type from a spinner and type a matching value, then hands both
 * to ActivationCodeViewModel. The spinner selection rewrites the header, hint and helper texts in
 * place. Errors arrive through the ActivationCodeView callbacks and show on the input layout or as
 * the spinner prompt. onCreateView must run first, since it binds all the view fields and creates
 * the view model that the click handler uses.
 */
package com.galveto.android.optima.view.activity.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.view.activity.activation.fullaccess.ActivationCodeView;
import com.galveto.android.optima.viewmodel.login.activation.fullaccess.ActivationCodeViewModel;

/**
 *
 * An {@link androidx.fragment.app.Fragment} subclass where the user enters the activation code.
 */
public class ActivationCodeFragment extends CoreFragment
    implements ActivationCodeView, View.OnClickListener, AdapterView.OnItemSelectedListener {

    private TextView mTxtHeader;
    private TextView mTxtSubHeader;
    private TextView mTxtHaveCode;
    private TextView mTxtCanSignUp;
    private EditText mEdtActivationCode;
    private TextInputLayout mInputActivationCode;
    private Spinner mSpinnerActivationCode;
    private ActivationCodeViewModel mActivationCodeViewModel;


    /**
     * New instance
     */

    public static ActivationCodeFragment getInstance() {
        return new ActivationCodeFragment();
    }


    public ActivationCodeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_activation_code, container, false);

        Button btnNext = view.findViewById(R.id.btn_activation_code_next);
        Button btnCancel = view.findViewById(R.id.btn_activation_code_cancel);
        mSpinnerActivationCode = view.findViewById(R.id.spin_activation_code);
        mTxtHeader = view.findViewById(R.id.txt_activation_head);
        mTxtSubHeader = view.findViewById(R.id.txt_activation_sub_head);
        mTxtHaveCode = view.findViewById(R.id.txt_activation_donot);
        mTxtCanSignUp = view.findViewById(R.id.txt_activation_can_signup);
        mEdtActivationCode = view.findViewById(R.id.edt_activation_code);
        mInputActivationCode = view.findViewById(R.id.inputlay_activation_code);
        // When the spinner's adapter has no items, the have-code text is shown in its place.
        mSpinnerActivationCode.setEmptyView(mTxtHaveCode);
        mSpinnerActivationCode.setOnItemSelectedListener(this);

        btnNext.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Passes this fragment as the ActivationCodeView the view model reports to.
        mActivationCodeViewModel = new ActivationCodeViewModel(getContext(), this);

        return view;
    }


    @Override
    public void activationCodeError(String error) {
        // Shows the message as the TextInputLayout error under the code field.
        mInputActivationCode.setError(error);
    }

    @Override
    public void activationTypeError(String error) {
        // Sets the message as the spinner's prompt, the title of its drop-down, rather than as an
        // error on the field.
        mSpinnerActivationCode.setPrompt(error);
    }

    @Override
    public void onActivationValid() {

    }


    @Override
    public void onActivatoinInValidExpiry() {

    }




    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            switch (v.getId()) {
                case R.id.btn_activation_code_cancel:
                    // Cancel closes the whole host activity, not just this fragment.
                    getActivity().finish();
                    break;
                case R.id.btn_activation_code_next:
                    // Sends the typed text and the string form of the selected spinner item; the
                    // fragment does no checking of its own.
                    mActivationCodeViewModel.validateActivation(
                            mEdtActivationCode.getText().toString(),
                            mSpinnerActivationCode.getSelectedItem().toString());
                    break;
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }





    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        Callback.onItemSelected_ENTER(view, position);
        try {
            // Position 0 has no case, so choosing it leaves the current texts as they are.
            // Position 1 restores the activation-code layout, and positions 2 and 3 switch to the
            // bill layouts.
            switch (position) {
                case 1:
                    onActivationView(true);
                    break;
                case 2:
                    onHospitalView();
                    break;
                case 3:
                    onBillNumberView();
                    break;
            }
        } finally {
            Callback.onItemSelected_EXIT();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Uses the same bill hint as the hospital case; only the header text differs.
     */
    private void onBillNumberView(){
        mTxtHeader.setText(getContext().getString(R.string.item_bill_number));
        mEdtActivationCode.setHint(getContext().getString(R.string.hint_bill));
        onActivationView(false);
    }

    private void onHospitalView(){
        mTxtHeader.setText(getContext().getString(R.string.item_hospital_bill));
        mEdtActivationCode.setHint(getContext().getString(R.string.hint_bill));
        onActivationView(false);
    }


    /**
     * With true, the header, hint and sign-up text are reset to the activation-code wording and
     * the extra texts are shown. With false, the header and hint set by the caller are kept, and
     * the sub-header, have-code and sign-up texts are hidden. For example, position 2 gives the
     * hospital-bill header and the bill hint, with only the header and field visible.
     */
    private void onActivationView(boolean isVisibile){
        if(isVisibile){
            mTxtHeader.setText(getContext().getString(R.string.item_activation_code));
            mEdtActivationCode.setHint(getContext().getString(R.string.hint_code));
            mTxtCanSignUp.setText(HtmlCompat.fromHtml(getContext().getString(R.string.can_signup),HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        // The header and the input field are made visible in both modes.
        mTxtHeader.setVisibility(View.VISIBLE);
        mEdtActivationCode.setVisibility(View.VISIBLE);
        mTxtSubHeader.setVisibility(isVisibile?View.VISIBLE:View.GONE);
        mTxtHaveCode.setVisibility(isVisibile?View.VISIBLE:View.GONE);
        mTxtCanSignUp.setVisibility(isVisibile?View.VISIBLE:View.GONE);
    }



}
