/*
 * Checks a user name through two activation-service requests and routes the replies to a
 * UserNameValidateListener. onSuccess tells the replies apart by the serviceName string the
 * service passes back, so those literals must match the names the service uses. A 200 for either
 * request goes to its own success method, while other codes for a named request give no callback.
 * Replies under any other name are shown as status-code toasts.
 */
package com.galveto.android.optima.viewmodel.login.activation.guestsignup;

import android.content.Context;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.apiservice.ActivationService;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class UserNameValidateViewModel implements ServiceCallBack {

    private UserNameValidateListener userNameValidateListener;
    private Context context;

    public UserNameValidateViewModel(Context context, UserNameValidateListener userNameValidateListener) {
        this.context = context;
        this.userNameValidateListener = userNameValidateListener;
    }

    public interface UserNameValidateListener {
        void userNameValidateViewModelSuccess(Response userNameValidateResponse);

        void userNameValidateViewModelFailure(String errorMessage);

        void userNameExistsViewModelSuccess(Response userNameExistsResponse);

        void userNameExistsViewModelFailure(String errorMessage);
    }

    @Override
    public void onSuccess(Response data, String serviceName) {

        // Calling equalsIgnoreCase on the literal avoids a NullPointerException, so a null
        // serviceName simply falls through to the toast branches.
        if ("getValidateUserName".equalsIgnoreCase(serviceName)) {
            if (data.code() == 200) {
                // The whole Response is passed on, so the listener reads the body and headers
                // itself.
                userNameValidateListener.userNameValidateViewModelSuccess(data);
            }
        } else if ("getValidateUserNameExists".equalsIgnoreCase(serviceName)) {
            if (data.code() == 200) {
                userNameValidateListener.userNameExistsViewModelSuccess(data);
            }
        } else if (data.code() == 440) {
            // 440 is not handled here
        } else if (data.code() == 400) {
            Toast.makeText(context, "Bad Request", Toast.LENGTH_SHORT).show();

        } else if (data.code() == 404) {
            Toast.makeText(context, "Resources Not found", Toast.LENGTH_SHORT).show();

        } else if (data.code() == 449) {
            // The toast text gives 449 its meaning here: the requested user id already exists.
            Toast.makeText(context, "Requested UserId already exists.", Toast.LENGTH_SHORT).show();

        } else {
            // Every remaining code ends here, including 500 and even a 200 under an unknown
            // service name.
            Toast.makeText(context, "Internal Server Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String message) {

        // A transport failure is always reported as a name-exists failure, whichever request was
        // in flight. This class never calls userNameValidateViewModelFailure.
        userNameValidateListener.userNameExistsViewModelFailure(message);
    }

    public void getUserNameValidation(String empId) {
        // Unlike getUserNameExists, this request is sent without first checking connectivity.
        ActivationService.getInstance().getValidateUserName(context, this, empId);
    }

    public void getUserNameExists(String empId) {
        if (Utilities.isConnected(context)) {
            ActivationService.getInstance().getValidateExists(context, this, empId);
        } else {
            // When offline, only a toast is shown and the listener receives no callback.
            Utilities.showToast(context, context.getResources().getString(R.string.check_internet_connection_error));
        }
    }
}
