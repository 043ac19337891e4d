/*
 * Handles the first step of recovering a forgotten username. The user enters a member id, and
 * tapping continue checks it. When the device is online, the id goes through the view model while
 * the progress bar is shown and the activity's views are disabled. The view model answers through
 * the validation callbacks. An error restores the screen and shows a message. Success copies the
 * returned token and first security question into a request model and hands it to a
 * security-question fragment in the host activity.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;
import com.google.gson.JsonParseException;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.activation.ForgotUserNameRequestModel;
import com.galveto.android.optima.models.activation.Question;
import com.galveto.android.optima.models.activation.RetrieveUserName;
import com.galveto.android.optima.models.activation.RetrieveUserNameRequest;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.ui.login.ForgotUserNameNewActivity;
import com.galveto.android.optima.viewmodel.login.ForGotUserNameViewModelNew;

/**
 * This fragment is used to take UserId for Forgot Username flow.
 */
public class ForgotUserNameNewFragment extends Fragment implements UiProgressListner,
        ForGotUserNameViewModelNew.ForGotUserNameViewModelNewValidation, View.OnClickListener {

    /**
     * Created with each view and filled only on success, after which it travels as a Parcelable to
     * the next fragment.
     */
    private ForgotUserNameRequestModel forgotUserNameRequestModel;
    private ForGotUserNameViewModelNew forGotUserNameViewModelNew;
    Unbinder unbinder;
    @BindView(R.id.edt_member_id)
    EditText mEdtUserId;
    @BindView(R.id.btn_continue)
    Button mBtnContinue;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_username_new, container, false);
        unbinder = ButterKnife.bind(this, view);

        forgotUserNameRequestModel = new ForgotUserNameRequestModel();
        // The view model gets this fragment as its result listener, so a request it starts reports
        // back through forgotUserNameViewModelSuccess or forgotUserNameViewModelError.
        forGotUserNameViewModelNew = new ForGotUserNameViewModelNew(getActivity(), this);

        // All three watcher methods are empty, so typing triggers no checks, and the input is
        // checked only when continue is tapped.
        mEdtUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        setOnClickListener();
        return view;
    }

    private void setOnClickListener() {
        mBtnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        // The ENTER and EXIT calls bracket the click. The catch makes EXIT run even when the
        // handler throws, and the exception is then rethrown unchanged.
        Callback.onClick_ENTER(view);
        try {
            switch (view.getId()) {
                case R.id.btn_continue:
                    btnContinueClicked();
                    break;
                default:
                    Toast.makeText(getContext(), R.string.empty, Toast.LENGTH_SHORT).show();
                    break;
            }
            Callback.onClick_EXIT();
        } catch (Throwable e) {
            Callback.onClick_EXIT();
            throw e;
        }
    }

    private void btnContinueClicked() {
        // Accepts the input only when it is non-empty and contains an asterisk. For example,
        // "12345" and "" both get the same hint toast, while "12*45" goes on to
        // callForgotUserNameAPI.
        if (!mEdtUserId.getText().toString().isEmpty()) {
            if (mEdtUserId.getText().toString().contains("*")) {
                callForgotUserNameAPI();
            } else {
                Utilities.showToast(getContext(), getString(R.string.enter_member_id_including));
            }
        } else {
            Utilities.showToast(getContext(), getString(R.string.enter_member_id_including));
        }
    }

    private void callForgotUserNameAPI() {
        try {
            // Once the fragment is detached there is no context, so the tap is dropped without any
            // feedback.
            if (getContext() != null) {
                if (Utilities.isConnected(getContext())) {
                    // Progress is shown before the request so the views stay locked while it is in
                    // flight, and hideProgress in either callback unlocks them.
                    showProgress();
                    RetrieveUserNameRequest retrieveUserNameRequest = new RetrieveUserNameRequest();
                    retrieveUserNameRequest.setMemberID(mEdtUserId.getText().toString());
                    forGotUserNameViewModelNew.getForgotUserNameAPI(retrieveUserNameRequest);
                } else {
                    Utilities.networkDialog(getContext()); // No internet dialog
                }
            }
        } catch (IllegalStateException ise) {
            Log.d("msg", ise.getMessage());
        } catch (ClassCastException cce) {
            Log.d("msg", cce.getMessage());
        } catch (JsonParseException jpe) {
            Log.d("msg", jpe.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // disableView and enableView are given the whole activity rather than this fragment's
        // views.
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        Utilities.enableView(getActivity());
    }

    @Override
    public void forgotUserNameViewModelError(String errorMessage) {
        // Runs before the context check so the spinner and the views are restored even when no
        // message can be shown.
        hideProgress();
        // After the user has left the screen there is no context to show the message in.
        if (getContext() == null) {
            return;
        }
        // The exact text "Validation Failed" maps to a local invalid-member-id message, and any
        // other error text is shown as received.
        if (errorMessage.equals("Validation Failed")) {
            Utilities.showToast(getContext(), getString(R.string.invalid_member_id));
        } else {
            Utilities.showToast(getContext(), errorMessage);
        }
    }

    @Override
    public void forgotUserNameViewModelSuccess(RetrieveUserName retrieveUserName) {
        hideProgress();
        forgotUserNameRequestModel.setToken(retrieveUserName.getToken());
        // Only the first question's description is kept. With an empty list the secret question
        // stays unset and the flow still continues.
        if (retrieveUserName.getQuestions().size() > 0) {
            forgotUserNameRequestModel.setSecretQuestion(((Question) retrieveUserName.getQuestions().get(0)).getDesc());
        }

        forgotUserNameRequestModel.setChannel("ANDROID");
        forgotUserNameRequestModel.setLang("en");
        SecurityQuestionsFragment securityQuestionsFragment = new SecurityQuestionsFragment();
        Bundle bundle = new Bundle();
        // The key names and the value 2 have to stay as SecurityQuestionsFragment expects them.
        bundle.putInt("from_where", 2);
        bundle.putParcelable("forgot_user_request_model", forgotUserNameRequestModel);
        securityQuestionsFragment.setArguments(bundle);
        // The cast requires the host to be ForgotUserNameNewActivity, and a detached fragment
        // skips navigation.
        if (getActivity() != null) {
            ((ForgotUserNameNewActivity) getActivity()).showFragment(securityQuestionsFragment);
        }
    }
}
