/*
 * The fragment collects a recipient name and a fax number and sends them through
 * FaxMemberIdCardViewModel. The view model reports back through the success or failure method,
 * both of which hide the progress bar. Success shows the server's reply in an alert, and failure
 * shows a toast. Views are cleared in onDestroyView, and the callbacks check for null views and a
 * missing activity before touching the UI.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.memberid_card.FaxMemberIdCardViewModel;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Faxes the member ID card: takes the recipient's name and fax number and sends them through
 * FaxMemberIdCardViewModel.
 */
public class FaxCardFragment extends Fragment implements FaxMemberIdCardViewModel.FaxMemberIdCardViewModelListener,
        UiProgressListner {

    private EditText mRecipientNameEditText;
    private EditText mFaxNumberEditText;
    private ProgressBar mProgressBar;
    private FaxMemberIdCardViewModel faxMemberIdCardViewModel;

    public FaxCardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fax_card, container, false);
        mRecipientNameEditText = rootView.findViewById(R.id.et_recipient_name);
        mFaxNumberEditText = rootView.findViewById(R.id.et_fax_number);
        mProgressBar = rootView.findViewById(R.id.progressBar);
        Button sendButton = rootView.findViewById(R.id.btn_send_fax);
        sendButton.setOnClickListener(view -> sendFax());
        // This fragment is the view model's listener, so replies come back to
        // faxMemberIdCardSuccess or faxMemberIdCardFailure.
        faxMemberIdCardViewModel = new FaxMemberIdCardViewModel(this, getActivity());
        return rootView;
    }

    private void sendFax() {
        String recipientName = mRecipientNameEditText.getText().toString().trim();
        String faxNumber = mFaxNumberEditText.getText().toString().trim();
        // Both fields are required after trimming, so input made only of spaces counts as empty
        // and nothing is sent.
        if (recipientName.isEmpty() || faxNumber.isEmpty()) {
            Utilities.showToast(getActivity(), "Please enter the recipient's name and fax number");
            return;
        }
        // The progress bar appears only when a connection exists, but the view model is called in
        // either case.
        if (Utilities.isConnected(getActivity())) {
            showProgress();
        }
        // The third argument is passed as null.
        faxMemberIdCardViewModel.getFaxMemberIdCardList(recipientName, faxNumber, null);
    }

    @Override
    public void faxMemberIdCardSuccess(ResponseBody responseBody) {
        hideProgress();
        // The alert needs an activity, so a reply that arrives after the fragment is detached only
        // hides progress.
        if (getActivity() == null) {
            return;
        }
        String faxResponse = "";
        if (responseBody != null) {
            try {
                // The body is read once and its <br> tags become newlines for the plain-text
                // alert, e.g. "Sent<br>Pages 2" shows as two lines; a read error leaves the
                // message empty but the alert still appears.
                faxResponse = responseBody.string().replace("<br>", "\n");
            } catch (IOException e) {
                faxResponse = "";
            }
        }
        Utilities.commonAlert(getActivity(), getString(R.string.fax_sent), faxResponse,
                getString(R.string.alert_pst_btn), (dialogInterface, i) -> dialogInterface.dismiss(), false);
    }

    @Override
    public void faxMemberIdCardFailure(String errorMessage) {
        hideProgress();
        if (getActivity() != null) {
            Utilities.showToast(getActivity(), errorMessage);
        }
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so that late callbacks find null views and skip the progress-bar updates.
        super.onDestroyView();
        mRecipientNameEditText = null;
        mFaxNumberEditText = null;
        mProgressBar = null;
    }
}
