/*
 * Validates the edit-profile password and email inputs and shows the first failing field's message
 * on the EditProfileView. When every check passes, it asks the view to start the profile request
 * through editProfileAPI. Service results come back through onSuccess and onFailure and are passed
 * to EditProfileViewModelListener with the request tag. When Constants.API_CALL_FLAG is false,
 * updateProfileEmail answers from a bundled JSON file instead, choosing success or failure by
 * matching the address against fixed values.
 */
package com.galveto.android.optima.viewmodel.profile;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.ResponseModel;
import com.galveto.android.optima.models.profile.UpdateEmailModel;
import com.galveto.android.optima.models.profile.UpdateEmailRequestModel;
import com.galveto.android.optima.models.profile.UpdatePasswordModel;
import com.galveto.android.optima.models.profile.UpdatePasswordRequestModel;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class EditProfileViewModel implements ServiceCallBack {
    /**
     * Request tags. onSuccess compares them case-insensitively, and any tag other than UPDATE_PASS
     * takes the email path.
     */
    public final static String UPDATE_EMAIL = "Update_EMAIL";
    public final static String UPDATE_PASS = "Update_Pass";
    private Context mContext;
    private EditProfileViewModelListener mListener;
    private EditProfileView mView;
    /**
     * updateProfileEmail matches these exactly when API calls are off. emailSuccess gives a
     * success callback, the other three give a failure callback, and any other address gives no
     * callback.
     */
    private String emailSuccess ="user200@mail.example";
    private String emailTimeOut ="user401@mail.example";
    private String emailNoSession ="user434@mail.example";
    private String emailServer ="user500@mail.example";


    public EditProfileViewModel(Context context, EditProfileView view, EditProfileViewModelListener listener) {
        mContext = context;
        mListener = listener;
        mView = view;
    }

    @Override
    public void onSuccess(Response response, String requestTag) {
        if (response.isSuccessful()) {
            Log.e("resp", "suceesssss: " + response);
        }
        // requestTag must be non-null, since equalsIgnoreCase is called on it. The email path
        // sends a new, empty UpdateEmailModel rather than the response body, and only for a
        // successful response. The password path notifies even for an unsuccessful response, whose
        // Retrofit body is null.
        if (!requestTag.equalsIgnoreCase(UPDATE_PASS)) {
            UpdateEmailModel updateEmailModel = new UpdateEmailModel();
            if (response.isSuccessful()) {
                mListener.editProfileSuccessResponse(updateEmailModel, requestTag);
            }
        } else {
            // The cast assumes the service put an UpdatePasswordModel in the body for this tag;
            // any other type throws ClassCastException.
            UpdatePasswordModel updatePasswordModel = (UpdatePasswordModel) response.body();
            mListener.editProfileSuccessResponse(updatePasswordModel, requestTag);
        }
    }

    @Override
    public void onFailure(String message) {
        mListener.editProfileFailureResponse(message);
    }

    public void validatePwdData (String newPass, String confirmPass, String oldPass) {
        updatePassword(newPass, confirmPass, oldPass);
    }

    public void validateEmailData(String email) {
        updateEmail(email);
    }

    private void updatePassword(String newPassword, String confirmPassword, String oldPassword) {
        // validatePwdFields returns true on any failure or null password, so the request is
        // triggered only on false.
        if (!validatePwdFields(newPassword, confirmPassword, oldPassword)) {
            onSuccess();

        }
    }

    private void updateEmail(String email) {
        if (!validateEmail(email)) {
            onSuccess();
        }
    }

    /**
     * A no-argument overload, separate from the ServiceCallBack onSuccess. It does nothing when
     * the view is null.
     */
    public void onSuccess() {
        if (mView != null) {
            mView.editProfileAPI();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one field shows an
     * error per call. Every failing branch returns true, including both old-password branches,
     * because isPwdEmpty starts true and is never cleared. A null new or confirm password returns
     * true with no message. Example: new "abc" and confirm "abd" that pass the earlier checks
     * reach the equals test, which shows confirm_password_error and returns true.
     */
    private boolean validatePwdFields(String newPassword, String confirmPassword, String oldPassword) {

        boolean isPwdEmpty = true;
        if (newPassword != null && confirmPassword != null) {
            if (Utilities.isEmptyStr(newPassword)) {
                onPwdError(mContext.getString(R.string.password_error));
                isPwdEmpty = true;
            } else if (Utilities.isEmptyStr(confirmPassword)) {
                onConfirmPwdError(mContext.getString(R.string.confirm_password_empty));
                isPwdEmpty = true;
            } else if (Utilities.isValidPassword(newPassword)) {
                onPwdError(mContext.getString(R.string.invalid_pwd));
                isPwdEmpty = true;
            } else if (Utilities.isValidPassword(confirmPassword)) {
                onConfirmPwdError(mContext.getString(R.string.invalid_pwd));
                isPwdEmpty = true;
            } else if (!newPassword.equals(confirmPassword)) {
                onConfirmPwdError(mContext.getString(R.string.confirm_password_error));
                isPwdEmpty = true;
            } else if (Utilities.isValidPassword(oldPassword)) {
                onOldPwdError(mContext.getString(R.string.invalid_pwd));
            } else if (Utilities.isEmptyStr(oldPassword)) {
                onOldPwdError(mContext.getString(R.string.password_error));
            }
            else{
                return false;
            }

        } else {
            return true;
        }
        return isPwdEmpty;
    }

    /**
     * Returns false only when the address is non-empty and Utilities.isValidEmailId returns false
     * for it. A null address fails without any message sent to the view.
     */
    private boolean validateEmail(String email) {
        boolean isEmailEmpty = true;
        if (email == null) {
            isEmailEmpty = true;
        } else if (Utilities.isEmptyStr(email)) {
            onEmailError(mContext.getString(R.string.email_id_error));
            isEmailEmpty = true;
        } else if (Utilities.isValidEmailId(email)) {
            onEmailError(mContext.getString(R.string.invalid_email));
            isEmailEmpty = true;
        }else {
            return false;
        }
        return isEmailEmpty;
    }

    private void onPwdError(String message) {
        if (mView != null) {
            mView.setPasswordError(message);
        }
    }
    private void onConfirmPwdError(String message) {
        if (mView != null) {
            mView.setConfirmPasswordError(message);
        }
    }
    private void onOldPwdError(String message) {
        if (mView != null) {
            mView.setOldPasswordError(message);
        }
    }
    private void onEmailError(String message) {
        if (mView != null) {
            mView.setEmailError(message);
        }
    }
    /**
     * emailID must be non-null when API calls are off, since equals is called on it. When
     * Constants.API_CALL_FLAG is true, only a log line is written.
     */
    public void updateProfileEmail(String emailID) {
        if (!Constants.API_CALL_FLAG) {
            if (emailID.equals(emailSuccess)) {
                mListener.editProfileSuccessResponse(getModel(), UPDATE_EMAIL);
            } else if (emailID.equals(emailTimeOut)||emailID.equals(emailServer)||emailID.equals(emailNoSession)) {
                // The message is the status field of the mock response, so all three failing
                // addresses report the same text.
                String apiResponse=getModel().getModel().getStatus();
                mListener.editProfileFailureResponse(apiResponse);
            }
        } else {
            Log.e("response", "upEmail");
        }
    }
    /**
     * Reads the bundled JSON on every call, maps it with Gson and wraps it in a fresh
     * UpdateEmailModel.
     */
    public UpdateEmailModel getModel(){
        String jsonFileString = Utilities.parseJsonData(mContext, "MockJsons/EditProfileUpdateEmail.json");
        ResponseModel responseModel = new Gson().fromJson(jsonFileString, ResponseModel.class);
        UpdateEmailModel updateEmailModel= new UpdateEmailModel();
        updateEmailModel.setModel(responseModel);
        return updateEmailModel;

    }
    /**
     * Follows the same mock flow with the password file, but returns only the status reason
     * string.
     */
    public String getPasswordModel(){
        String jsonFileString = Utilities.parseJsonData(mContext, "MockJsons/EditProfileUpdatePwd.json");
        ResponseModel responseModel = new Gson().fromJson(jsonFileString, ResponseModel.class);
        UpdatePasswordModel updatePasswordModel=new UpdatePasswordModel();
        updatePasswordModel.setModel(responseModel);
        return updatePasswordModel.getModel().getStatusReason();
    }

    public UpdateEmailRequestModel formingEmailRequestModel(String emailID) {
        UpdateEmailRequestModel updateEmailRequestModel = new UpdateEmailRequestModel();
        // User is an inner class, so it needs an outer instance. This second model only creates
        // the User, which is attached to the first model, and the first is returned.
        UpdateEmailRequestModel profileActivityLoginRequestModel = new UpdateEmailRequestModel();
        UpdateEmailRequestModel.User user = profileActivityLoginRequestModel.new User();
        user.setEmail(emailID);
        updateEmailRequestModel.setUser(user);
        return updateEmailRequestModel;
    }

    public UpdatePasswordRequestModel formingPasswordRequestModel(String newPassword, String token) {
        // As above, the second instance only creates the inner User. The returned object is the
        // first one, despite its variable name.
        UpdatePasswordRequestModel updateEmailRequestModel = new UpdatePasswordRequestModel();
        UpdatePasswordRequestModel updatePasswordRequestModel = new UpdatePasswordRequestModel();
        UpdatePasswordRequestModel.User user = updatePasswordRequestModel.new User();
        user.setNewPassword(newPassword);
        user.setToken(token);
        updateEmailRequestModel.setUser(user);
        return updateEmailRequestModel;
    }

    public interface EditProfileViewModelListener {
        void editProfileSuccessResponse(Object object, String requestTag);

        void editProfileFailureResponse(String message);
    }

    public interface EditProfileView {
        void setPasswordError(String message);
        void setConfirmPasswordError(String message);
        void setOldPasswordError(String message);
        void setEmailError(String message);
        void editProfileAPI();
    }
}
