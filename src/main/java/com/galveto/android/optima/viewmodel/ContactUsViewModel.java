/*
 * Retrieves contact-us data through ActivationService and passes the result to a listener.
 * getContactUs sends the request only when the device is online and otherwise shows a toast.
 * onSuccess turns the HTTP status into either a success call with a ContactUsSSOModel or an error
 * message.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.sso_model.ContactUsSSOModel;
import com.galveto.android.optima.services.apiservice.ActivationService;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class ContactUsViewModel implements ServiceCallBack {

    private Context mContext;
    private ContactUsViewModelListener mContactUsViewModelListener;

    public ContactUsViewModel(Context context, ContactUsViewModelListener contactUsViewModelListener) {
        mContext = context;
        mContactUsViewModelListener = contactUsViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String call) {
        // The call key is not checked. 400, 404 and 500 map to fixed messages, and any other
        // non-200 code, such as 401, forwards Retrofit's status message.
        if (response.code() == 200) {
            mContactUsViewModelListener.contactUsViewModelSuccess((ContactUsSSOModel) response.body());
        } else if (response.code() == 400) {
            mContactUsViewModelListener.contactUsViewModelError("Bad Request");
        } else if (response.code() == 404) {
            mContactUsViewModelListener.contactUsViewModelError("Resources Not found");
        } else if (response.code() == 500) {
            mContactUsViewModelListener.contactUsViewModelError("Internal Server Error");
        } else {
            mContactUsViewModelListener.contactUsViewModelError(response.message());
        }
    }

    @Override
    public void onFailure(String error) {
        // Transport failures use the same error method as HTTP errors, so the screen receives only
        // the text either way.
        mContactUsViewModelListener.contactUsViewModelError(error);
    }


    public interface ContactUsViewModelListener {
        void contactUsViewModelSuccess(ContactUsSSOModel contactUsModel);

        void contactUsViewModelError(String error);
    }

    public void getContactUs() {

        if (Utilities.isConnected(mContext)) {
            ActivationService.getInstance().getContactUs(mContext, ContactUsViewModel.this);

        } else {
            // When offline, only the toast is shown and neither listener method is called.
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection_error));
        }

    }
}
