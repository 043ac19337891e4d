/*
 * Validates the user name, password and password confirmation on the create-login screen and
 * reports each problem to CreateUserNameView. The constructor sets the screen header at once.
 * validateCredential checks the three fields independently, so every field's error can be shown in
 * one pass. Only when all three pass their format checks does it compare password with
 * confirmation and then signal onValidationSuccess. The network callbacks do nothing.
 */
package com.galveto.android.optima.viewmodel.login.activation.fullaccess;

import android.content.Context;
import android.util.Log;

import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.activation.fullaccess.CreateUserNameView;
import com.galveto.android.optima.callbacks.ServiceCallBack;

import retrofit2.Response;

public class CreateUserNameViewModel implements ServiceCallBack {
    private static final String TAG = CreateUserNameViewModel.class.getSimpleName();
    private CreateUserNameView mListener;
    private Context mContext;

    public CreateUserNameViewModel(Context mContext, CreateUserNameView mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        // The header is pushed during construction, so the listener must already be able to update
        // its header when this object is created.
        this.mListener.headerTitle(true, mContext.getString(R.string.create_login_id));
    }

    public void checkUserNameAvailability() {

    }

    public void validateCredential(String userName, String password, String confirmPassword) {
        // Each flag is set true only in its field's valid branch; an empty or invalid field leaves
        // it false.
        boolean isUserName = false;
        boolean isPassword = false;
        boolean isConfirmPassword = false;
        if (userName.isEmpty()) {
            mListener.userNameError(mContext.getString(R.string.username_empty));
        } else if (Utilities.isValidUserName(userName)) {
            Log.i(TAG, "username is valid");
            isUserName = true;
        } else {
            isUserName = false;
            mListener.userNameError(mContext.getString(R.string.invalid_user));
        }

        // Fields are checked in separate chains rather than one else-if chain, so an empty user
        // name and an invalid password produce two errors from the same call.
        if (password.isEmpty()) {
            mListener.passwordError(mContext.getString(R.string.password_empty));
        } else if (Utilities.isValidPassword(password)) {
            Log.i(TAG, "password is valid");
            isPassword = true;

        } else {
            isPassword = false;
            mListener.passwordError(mContext.getString(R.string.invalid_pwd));
        }

        if(confirmPassword.isEmpty()) {
            mListener.confirmPasswordError(mContext.getString(R.string.confirm_password_empty));
        } else if (!Utilities.isValidPassword(confirmPassword)) {
            mListener.confirmPasswordError(mContext.getString(R.string.invalid_pwd));
        } else {
            Log.i(TAG, "confirmPassword is valid");
            isConfirmPassword = true;

        }
        // If any field failed, no mismatch message is shown even when the two passwords differ.
        if (isUserName && isPassword && isConfirmPassword) {
            // Two different strings that each pass isValidPassword reach this point and produce
            // password_not_match on the confirmation field.
            if(password.equals(confirmPassword)) {
                mListener.onValidationSuccess();
            } else {
                mListener.confirmPasswordError(mContext.getString(R.string.password_not_match));
            }
        }

    }

    @Override
    public void onSuccess(Response response, String tag) {

    }

    @Override
    public void onFailure(String tag) {

    }
}
