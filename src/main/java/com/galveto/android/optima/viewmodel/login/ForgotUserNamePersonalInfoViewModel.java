/*
 * Checks the email, date of birth and SSN entered on the forgot-user-name personal info screen and
 * reports each failing field to ForgotUserNamePersonalInfoView. validationSuccess is called only
 * when no check cleared the flag. The constructor also sets the screen header. The ServiceCallBack
 * methods are empty, so no network reply is handled here.
 */
package com.galveto.android.optima.viewmodel.login;

import android.content.Context;

import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.view.activity.ui.login.ForgotUserNamePersonalInfoView;

import retrofit2.Response;

public class ForgotUserNamePersonalInfoViewModel implements ServiceCallBack {

    private Context mContext;
    private ForgotUserNamePersonalInfoView mListener;

    public ForgotUserNamePersonalInfoViewModel(Context context, ForgotUserNamePersonalInfoView listener) {
        this.mContext = context;
        this.mListener = listener;
        mListener.headerTitle(true, mContext.getString(R.string.forgot_username_title));


    }

    public void validatePersonalInfo(String emailId, String dob, String ssn) {

        // All three fields are checked even after one fails, so the view can show every field
        // error at once.
        boolean isVerify = true;
        // Inputs are trimmed, so input made only of spaces counts as empty; a null argument would
        // throw.
        if (emailId.trim().isEmpty()) {
            mListener.emailIdError(mContext.getString(R.string.email_empty_error));
            isVerify = false;
        } else if (!Utilities.isValidEmailId(emailId.trim())) {
            isVerify = true;
        } else {
            mListener.emailIdError(mContext.getString(R.string.email_valid_error));
            isVerify = false;
        }

        if (dob.trim().isEmpty()) {
            mListener.dobError(mContext.getString(R.string.dob_empty_error));
            isVerify = false;
        }

        if (ssn.trim().isEmpty()) {
            mListener.ssnIdError(mContext.getString(R.string.ssn_error));
            isVerify = false;
        } else if (Utilities.isValidSSN(ssn.trim())) {
            mListener.ssnIdError(mContext.getString(R.string.ssn_valid_error));
            isVerify = false;
        }

        if (isVerify)
            mListener.validationSuccess();
    }

    /**
     * This class makes no service call, so both callbacks do nothing.
     */
    @Override
    public void onFailure(String errorString) {

    }

    @Override
    public void onSuccess(Response response, String callBack) {

    }
}
