/*
 * Shows the terms and conditions with an accept checkbox, and passes the checkbox state to
 * TermsConditionViewModel when Next is pressed. The host activity's class decides the behaviour.
 * Inside MainActivity the buttons and checkbox are hidden and Cancel pops the back stack;
 * elsewhere Cancel finishes the activity. Progress updates go to the host as a SetupActivityView.
 */
package com.galveto.android.optima.view.activity.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.dynatrace.android.callback.Callback;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.view.activity.activation.fullaccess.TermsConditionView;
import com.galveto.android.optima.viewmodel.login.activation.fullaccess.TermsConditionViewModel;

/**
 *
 * An {@link androidx.fragment.app.Fragment} subclass where the user can accept the terms and conditions.
 */
public class TermsConditionFragment extends CoreFragment
    implements View.OnClickListener,TermsConditionView {

    /**
     * Prompt passed with step index 0 in updateProgressView.
     */
    public static final String TEXT_STEP = "Step 1 of 5";

    private CheckBox mCheckTermsCondition;
    private TermsConditionViewModel mTermsConditionViewModel;

    /**
     * Read from the bundleTermsConditions argument; it stays false when the fragment has no
     * arguments or the key is absent.
     */
    protected Boolean isDashBoard = false;


    public static TermsConditionFragment getInstance() {
        return new TermsConditionFragment();
    }


    public TermsConditionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_activationcode_terms_condition, container, false);

        Button btnNext = view.findViewById(R.id.btn_term_condition_next);
        Button btnCancel = view.findViewById(R.id.btn_term_condition_cancel);
        mCheckTermsCondition = view.findViewById(R.id.terms_cond_cb);

        // Compares the host's Class.toString(), which is "class " followed by the fully qualified
        // name, ignoring case, so only that activity matches. The screen then becomes read-only,
        // with no buttons or checkbox.
        if (getActivity().getClass().toString().equalsIgnoreCase("class com.galveto.android.optima.MainActivity")) {
            btnNext.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            mCheckTermsCondition.setVisibility(View.GONE);
        }
        btnNext.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        if (getArguments() != null) {
            isDashBoard = getArguments().getBoolean("bundleTermsConditions", false);
        }
        // Passes this fragment as the TermsConditionView the view model reports to.
        mTermsConditionViewModel = new TermsConditionViewModel(getContext(), this);

        return view;
    }


    @Override
    public void validationFailure() {
        // Shows a short toast with the check-terms string resource.
        Toast.makeText(getContext(), getContext().getString(R.string.check_terms_condition),
            Toast.LENGTH_SHORT).show();
    }


    /**
     * The host activity must implement SetupActivityView, or this cast throws ClassCastException.
     */
    @Override
    public void updateProgressView() {
        ((SetupActivityView) getActivity()).updateProgressView(TEXT_STEP, 0);
    }


    @Override
    public void validationSuccess() {

    }

    @Override
    public void headerTitle(boolean isFirstPage, String headerTitle) {

    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            switch (v.getId()) {
                case R.id.btn_term_condition_cancel:

                    // Inside MainActivity, Cancel removes only this fragment from the back stack;
                    // in any other host it closes the activity.
                    if (getActivity().getClass().toString().equalsIgnoreCase("class com.galveto.android.optima" +
                        ".MainActivity")) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        getActivity().finish();
                    }

                    break;

                case R.id.btn_term_condition_next:
                    // Passes only whether the box is checked to the view model.
                    mTermsConditionViewModel.validateTermsCondition(mCheckTermsCondition.isChecked());
                    break;
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
