/*
 * Checks the activation type and code typed on the activation screen and reports the outcome to an
 * ActivationCodeView; it also acts as the ServiceCallBack for network replies. validateActivation
 * rejects an empty type before an empty code, and calls onActivationValid when both are filled.
 * Network results come back through onSuccess, which maps HTTP status codes to either the view or
 * a toast, and through onFailure.
 */
package com.galveto.android.optima.viewmodel.login.activation.fullaccess;

import android.content.Context;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.activation.fullaccess.ActivationCodeRequestModel;
import com.galveto.android.optima.view.activity.activation.fullaccess.ActivationCodeView;
import com.galveto.android.optima.callbacks.ServiceCallBack;

import retrofit2.Response;

public class ActivationCodeViewModel implements ServiceCallBack {

    private ActivationCodeView mActivationCodeView;
    private Context mContext;

    public ActivationCodeViewModel(Context mContext, ActivationCodeView ActivationCodeView) {
        this.mContext = mContext;
        this.mActivationCodeView = ActivationCodeView;
    }

    public void cancelPopUp() {

    }

    @Override
    public void onSuccess(Response response, String tag) {
        // Retrofit's isSuccessful is true for any 2xx code, so 200, 201 and 204 all reach
        // onActivationValid.
        if (response.isSuccessful()) {
            mActivationCodeView.onActivationValid();
        } else if (response.code() == 400) {
            Toast.makeText(mContext, "Bad Request", Toast.LENGTH_SHORT).show();
        } else if (response.code() == 404) {
            Toast.makeText(mContext, "Resources Not found", Toast.LENGTH_SHORT).show();
        } else {
            // Any other non-2xx code, for example 401 or 503, falls through to this generic toast.
            Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String tag) {
        // The tag is ignored, so every transport failure is reported the same way.
        mActivationCodeView.onActivatoinInValidExpiry();
    }

    /**
     * Check the credentials entered by the user
     *
     * @param code ActivationCode to be validated
     */
    public void validateActivation(String code, String type) {

        // Type is checked first, so when both fields are empty only the type error appears; the
        // return stops the code check.
        if (type.isEmpty()) {
            mActivationCodeView.activationTypeError(mContext.getString(R.string.activation_code_type_error));
            return;
        } else if (code.isEmpty()) {
            mActivationCodeView.activationCodeError(mContext.getString(R.string.activation_code_empty));
            return;
        } else {

            ActivationCodeRequestModel request = new ActivationCodeRequestModel();
            request.setType(type);
            request.setCode(code);

            mActivationCodeView.onActivationValid();
        }
    }

}
