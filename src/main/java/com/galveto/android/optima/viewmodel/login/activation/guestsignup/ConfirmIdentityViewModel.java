/*
 * Receives the identity-confirmation service reply and passes it to a ConfirmIdentityView. A
 * successful body's data goes to the view's security-question handler. Codes 400, 404 and 500 only
 * show a toast, while other codes and transport failures report a validation failure. The
 * constructor sets the header title on the view at once, so the view must be ready to accept it
 * when this object is built.
 */
package com.galveto.android.optima.viewmodel.login.activation.guestsignup;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.activation.guestsignup.ConfirmIdentityModel;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.view.signup.ConfirmIdentityView;

import retrofit2.Response;

public class ConfirmIdentityViewModel implements ServiceCallBack<ConfirmIdentityModel> {
    private static final String TAG = ConfirmIdentityViewModel.class.getSimpleName();
    private ConfirmIdentityView mConfirmIdentityView;
    private Context mContext;

    public ConfirmIdentityViewModel(Context context, ConfirmIdentityView view) {

        mConfirmIdentityView = view;
        mContext = context;
        // The title text is read from resources, so it follows the device locale.
        mConfirmIdentityView.headerTitle(true, mContext.getString(R.string.confirm_identity));
    }

    public void getConfirmIdentityQuestionsResponse(Context mContext) {
        Log.v(TAG, "not required" + mContext);
    }


    public void identityValidation() {
        // No request is made here; success is reported to the view directly.
        mConfirmIdentityView.identityValidationSuccess();
    }


    @Override
    public void onSuccess(Response<ConfirmIdentityModel> data, String serviceName) {
        if (data.isSuccessful()) {
            // isSuccessful is true for any code from 200 to 299, and the payload is read through
            // body, response and data in turn.
            mConfirmIdentityView.securityQuestionSuccess(data.body().getResponse().getData());
        } else if (data.code() == 400) {
            // The 400, 404 and 500 branches only show a toast and never call the view. Any other
            // non-2xx code, such as 401, reaches identityValidationFailure instead.
            Toast.makeText(mContext, "Bad Request", Toast.LENGTH_SHORT).show();
        } else if (data.code() == 404) {
            Toast.makeText(mContext, "Resources Not found", Toast.LENGTH_SHORT).show();
        } else if (data.code() == 500) {
            Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
        } else mConfirmIdentityView.identityValidationFailure();
    }

    @Override
    public void onFailure(String errorMessage) {
        // The error text is dropped, so a transport failure looks the same to the view as an
        // unhandled status code.
        mConfirmIdentityView.identityValidationFailure();
    }
}
