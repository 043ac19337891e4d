/*
 * Shows identity questions as a list of dropdowns and checks that each one has an answer before
 * asking the view model to validate. Inflating the layout in onCreateView runs initViews. That
 * method creates the view model with this fragment as its view and requests the questions at once.
 * When the view model reports back through securityQuestionSuccess, one inflated row per question
 * is added to mLinearLayout. submitProcess later walks that same container, so each child must be
 * a row built by securityQuestionSuccess.
 */
package com.galveto.android.optima.view.activity.activation.guestsignup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.activation.fullaccess.ConfirmIdentityRequestModel;
import com.galveto.android.optima.models.activation.fullaccess.IdentityOptionsRequestModel;
import com.galveto.android.optima.models.activation.guestsignup.ConfirmIdentityModel;
import com.galveto.android.optima.view.signup.ConfirmIdentityView;
import com.galveto.android.optima.view.signup.NewAccountView;
import com.galveto.android.optima.viewmodel.login.activation.guestsignup.ConfirmIdentityViewModel;

import java.util.ArrayList;
import java.util.List;

public class ConfirmIdentityFragment extends CoreFragment implements ConfirmIdentityView, View.OnClickListener {
    private View mViewFragment;
    private ConfirmIdentityViewModel mConfirmIdentityViewModel;
    private LinearLayout mLinearLayout;

    Button mSubmitInfoBtn, mBtnCancel;
    TextView txtQuestion;

    /**
     * True when the fragment was opened with the boolean argument "extraconfirmid" set.
     */
    protected boolean isRetriveUserName = false;


    public static ConfirmIdentityFragment getInstance() {
        return new ConfirmIdentityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewFragment = inflater.inflate(R.layout.fragment_confirm_identity, container, false);
        initViews();
        // Arguments are optional; with no bundle, or with the flag absent, isRetriveUserName keeps
        // its false default.
        Bundle args = getArguments();
        if (args != null) {
            if (args.getBoolean("extraconfirmid", false)) {
                isRetriveUserName = true;
            }
        }
        return mViewFragment;
    }

    private void initViews() {
        mLinearLayout = mViewFragment.findViewById(R.id.lay_confirm_identity_questions);
        mSubmitInfoBtn = mViewFragment.findViewById(R.id.btn_submit_info);
        mBtnCancel = mViewFragment.findViewById(R.id.btn_identity_cancel);
        // The question request is made as soon as the views are found, so rows appear whenever the
        // view model calls securityQuestionSuccess.
        mConfirmIdentityViewModel = new ConfirmIdentityViewModel(getContext(), this);
        mConfirmIdentityViewModel.getConfirmIdentityQuestionsResponse(getActivity());
        mBtnCancel.setOnClickListener(this);
        mSubmitInfoBtn.setOnClickListener(this);
    }




    @Override
    public void securityQuestionSuccess(ConfirmIdentityModel.QuestionData data) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (ConfirmIdentityModel.Question oModel : data.getQuestions()) {
            // Inflated with a null parent, so the row root's layout attributes are not applied;
            // the row takes its size from the container when addView attaches it.
            View view = inflater.inflate(R.layout.item_identity_questions, null);
            // The field is overwritten on each pass and ends up holding the last row's question
            // text.
            txtQuestion = view.findViewById(R.id.txt_identity_question);
            txtQuestion.setText(oModel.getIdentityQuestion());
            List<String> questions = new ArrayList<String>();
            for (ConfirmIdentityModel.Option oModel1 : oModel.getOptions()) {
                questions.add(oModel1.getDesc());
            }
            Spinner spinner = view.findViewById(R.id.spinner_question_options);
            spinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, questions));
            mLinearLayout.addView(view);
        }
    }

    @Override
    public void identityValidationSuccess() {

    }

    @Override
    public void identityValidationFailure() {

    }

    @Override
    public void headerTitle(boolean showImage, String strTitle) {
        if (getActivity() instanceof NewAccountView) {
            ((NewAccountView) getActivity()).toolBarUpdate(showImage, strTitle, true);
        }
    }

    @Override
    public void onClick(View v) {
        // The finally block makes sure the monitoring exit call runs even if a branch throws.
        Callback.onClick_ENTER(v);
        try {
            switch (v.getId()) {
                case R.id.btn_identity_cancel:
                    // Cancel finishes the whole host activity, not just this fragment.
                    getActivity().finish();
                    break;
                case R.id.btn_submit_info:
                    submitProcess();
                    break;
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }


    /**
     * Checks every question row. A spinner with no selected item puts an error on its input layout
     * and blocks submission, while an answered row puts its chosen description into the request
     * model with an empty option id. Validation is requested only when every row has a selection.
     * When there are no rows at all, the loop does not run and validation is requested straight
     * away.
     */
    private void submitProcess() {
        ConfirmIdentityRequestModel oModel = new ConfirmIdentityRequestModel();
        boolean IsValid = true;
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            // Each child must contain the spinner id; the cast and the later getSelectedItem call
            // depend on it.
            Spinner spinner = (Spinner) mLinearLayout.getChildAt(i).findViewById(R.id.spinner_question_options);
            if (spinner.getSelectedItem() == null) {
                TextInputLayout textLayout = mLinearLayout.getChildAt(i).findViewById(R.id.inputlay_question_option);
                textLayout.setError(getContext().getString(R.string.answer_empty_error));
                IsValid = false;
            } else {
                IdentityOptionsRequestModel oOptionModel = new IdentityOptionsRequestModel();
                oOptionModel.setOptionDescription(spinner.getSelectedItem().toString());
                oOptionModel.setOptionId("");
                oModel.setIdentityOptions(oOptionModel);
            }
        }
        if (IsValid) {
            if (mConfirmIdentityViewModel != null) {
                mConfirmIdentityViewModel.identityValidation();
            }
        }
    }
}
