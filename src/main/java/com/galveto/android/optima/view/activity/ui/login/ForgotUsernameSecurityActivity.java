/*
 * Fragment that shows a password field and a spinner of security questions fetched for a member.
 * onCreateView inflates and binds the layout, fills the spinner with a fixed list, then asks
 * ForgotNewUserNameViewModel for questions. The view model reports back through this fragment's
 * listener methods. A successful fetch replaces the spinner's contents with the returned question
 * texts and keeps a parallel list, so a selected position maps to its question id. The finish
 * button runs the local empty-password check, and a successful validation callback opens
 * ForgotPassSuccessActivity.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.ForgotUserNameQuestionResponse;
import com.galveto.android.optima.models.ForgotUserNameSecuritySucessModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.callback.UIListener;
import com.galveto.android.optima.viewmodel.login.ForgotNewUserNameViewModel;
import com.galveto.android.optima.viewmodel.login.ForgotUserSecurityQuestionSuceesViewModel;

import java.util.ArrayList;
import java.util.List;

public class ForgotUsernameSecurityActivity extends Fragment implements UiProgressListner, UIListener, ForgotNewUserNameViewModel.ForgotUserNameViewModelListener, ForgotUserSecurityQuestionSuceesViewModel.ForgotUserNameSecurityQuestionValidation {

    //Initializing View objects
    @BindView(R.id.spinnerCustom)
    Spinner mSpinnerSelection;

    @BindView(R.id.btn_finish)
    Button mBtnFinish;

    @BindView(R.id.edit_pwd)
    EditText mEdtPassword;

    @BindView(R.id.inputlay_password)
    TextInputLayout mInputPassword;

    @BindView(R.id.login_progress)
    ProgressBar mprogressBar;

    /**
     * Holds copies of the fetched questions in spinner order. It is null until the first
     * successful fetch and is replaced on each one, so the selection listener always indexes into
     * the latest list.
     */
    private List<ForgotUserNameQuestionResponse> forgotUserNameQuestionResponseList;

    ForgotUserSecurityQuestionSuceesViewModel forgotUserSecurityQuestionSuceesViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_username_security, container, false);
        // Binding must come before initView, which touches the bound spinner and password fields;
        // without it those fields would still be null.
        ButterKnife.bind(this, view);
        initView();
        // The request starts as soon as the view exists, and results arrive later through the
        // listener methods below.
        callApi();
        return view;

    }

    private void callApi() {
        // The fragment is passed twice, once as the progress listener and once as the result
        // listener, so both kinds of callback land here.
        ForgotNewUserNameViewModel forgotUserSecurityQuestionViewModel = new ForgotNewUserNameViewModel(getContext(), this, this);
        forgotUserSecurityQuestionViewModel.getSecurityQuestionThroughMemberId("1234");
    }

    private void initView() {
        setSpinner();
        Utilities.disableCutCopy(mEdtPassword);
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error clears only once the trimmed text is non-empty, so typing spaces alone
                // leaves an earlier error showing.
                if (mEdtPassword.getText().toString().trim().length() > 0) {
                    mInputPassword.setError(null);
                    mInputPassword.setErrorEnabled(false);
                }
            }


        });
    }

    /**
     * set spinner
     */
    private void setSpinner() {
        // Entries come from a string array and last until forgotUserNameViewModelSuccess swaps in
        // a new adapter and listener with the fetched questions.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.selection_array));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerSelection.setAdapter(arrayAdapter);
        mSpinnerSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * validate credentials
     *
     * @return true if the password is not empty
     */
    private boolean validateCredentials() {

        boolean isCorrectCredentials = true;

        // Uses isEmpty without trimming, so a field holding only spaces passes this check, unlike
        // the trimmed test in the password watcher.
        if (mEdtPassword.getText().toString().isEmpty()) {
            setPasswordError(getString(R.string.password_empty));
            isCorrectCredentials = false;
        }


        return isCorrectCredentials;
    }

    /**
     * Handles clicks on the finish button.
     */
    @OnClick(R.id.btn_finish)
    public void clicks(View view) {

        switch (view.getId()) {
            case R.id.btn_finish:
                validateCredentials();

                break;

        }
    }


    @Override
    public void showProgress() {
        mprogressBar.setVisibility(View.VISIBLE);
        // Besides showing the bar, this hands the host activity to Utilities.disableView.
        // hideProgress hides the bar and calls Utilities.enableView with the same activity.
        Utilities.disableView(getActivity());

    }

    @Override
    public void hideProgress() {
        mprogressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void callAPIService(boolean isNetworkConnected) {

    }

    @Override
    public void showAlert(String message) {

    }

    @Override
    public void setUsernameError(String error) {

    }

    @Override
    public void setPasswordError(String error) {
        // Only sets the message; the password watcher clears it again once non-blank text is
        // typed.
        mInputPassword.setError(error);

    }


    @Override
    public void forgotUserNameViewModelSuccess(List<ForgotUserNameQuestionResponse> forgotUserNameQuestionResponses) {

        // A null list leaves the spinner from setSpinner in place. An empty list gives an empty
        // spinner.
        if (forgotUserNameQuestionResponses != null) {
            String[] id = new String[forgotUserNameQuestionResponses.size()];
            String[] questionName = new String[forgotUserNameQuestionResponses.size()];

            forgotUserNameQuestionResponseList = new ArrayList<ForgotUserNameQuestionResponse>();

            List<ForgotUserNameQuestionResponse> forgotUserNameQuestionResponseList1 = new ArrayList<ForgotUserNameQuestionResponse>();
            List<String> questionNames = new ArrayList<>();
            for (int i = 0; i < forgotUserNameQuestionResponses.size(); i++) {
                // Each entry is copied into a new object holding only its id and question text.
                // Copies are added in the same order as questionNames, so a list index equals a
                // spinner position.
                ForgotUserNameQuestionResponse forgotUserNameQuestionResponse = forgotUserNameQuestionResponse(forgotUserNameQuestionResponses.get(i).getId(), forgotUserNameQuestionResponses.get(i).getQuestionTextName());
                forgotUserNameQuestionResponseList1.add(forgotUserNameQuestionResponse);
                questionName[i] = forgotUserNameQuestionResponses.get(i).getQuestionTextName();

                id[i] = forgotUserNameQuestionResponses.get(i).getId();
                questionNames.add(forgotUserNameQuestionResponses.get(i).getQuestionTextName());

            }

            forgotUserNameQuestionResponseList.addAll(forgotUserNameQuestionResponseList1);

            // Example: responses (id "7", "Pet name?") and (id "9", "Birth city?") show those two
            // texts, and picking position 1 toasts "9".
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, questionNames);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerSelection.setAdapter(arrayAdapter);

            // Replaces the listener from setSpinner. It reads the field when an item is selected,
            // so it follows the list rebuilt above.
            mSpinnerSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    CustomToast.showToast(getContext(), forgotUserNameQuestionResponseList.get(position).getId() + "");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        }

    }

    /**
     * The first argument is stored as the id and the second as the question text.
     */
    private ForgotUserNameQuestionResponse forgotUserNameQuestionResponse(String questionName, String questionTextName) {
        ForgotUserNameQuestionResponse forgotUserNameQuestionResponse = new ForgotUserNameQuestionResponse();
        forgotUserNameQuestionResponse.setId(questionName);
        forgotUserNameQuestionResponse.setQuestionTextName(questionTextName);


        return forgotUserNameQuestionResponse;
    }

    @Override
    public void forgotUserNameViewModelError(String error) {
        CustomToast.showToast(getContext(), error);
    }

    @Override
    public void forgotUserNameSecurityQuestionValidationViewModelSuccess(ForgotUserNameSecuritySucessModel forgotUserNameSecurityQuestionValidationResponse) {
        // The new activity starts on top without finishing the host, so going back returns to this
        // screen.
        Intent intent = new Intent(getContext(), ForgotPassSuccessActivity.class);
        startActivity(intent);

    }

    @Override
    public void forgotUserNameSecurityQuestionValidationViewModelError(String error) {
        // Only clears the busy state; no message is shown for this error.
        hideProgress();
    }
}
