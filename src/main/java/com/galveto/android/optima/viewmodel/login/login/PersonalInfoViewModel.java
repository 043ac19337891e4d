/*
 * Checks a personal-info form and steers a PersonalInfoView to its next step. validatePersonalInfo
 * reports each empty required field and, when none is empty, picks a next screen based on whether
 * an SSN was entered. onSuccess reads the status code of a SuccessResponse and maps it to one of
 * three view callbacks.
 */
package com.galveto.android.optima.viewmodel.login.login;

import android.content.Context;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.activation.fullaccess.PersonalInfoRequestModel;
import com.galveto.android.optima.models.activation.fullaccess.PersonalUserRequestModel;
import com.galveto.android.optima.models.response.SuccessResponse;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.response.ResponseCode;
import com.galveto.android.optima.view.signup.PersonalInfoView;

import retrofit2.Response;

public class PersonalInfoViewModel implements ServiceCallBack {

    private static final String CHANNEL = "Android";
    private static final String LANGUAGE = "en";
    private Context mContext;
    private PersonalInfoView mListener;

    public PersonalInfoViewModel(Context context, PersonalInfoView listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * All four checks run, so several errors can show at once, and ssn is optional here. Every
     * argument must be non-null, because isEmpty is called on each one. Only a zero-length string
     * counts as empty, so " " passes.
     */
    public void validatePersonalInfo(String email, String firstName, String lastName, String ssn, String dob) {

        boolean valid = true;
        if (email.isEmpty()) {
            mListener.emailIdError(mContext.getString(R.string.email_empty_error));
            valid = false;
        }

        if (firstName.isEmpty()) {
            mListener.firstNameError(mContext.getString(R.string.firstname_empty_error));
            valid = false;
        }

        if (lastName.isEmpty()) {
            mListener.lastNameError(mContext.getString(R.string.lastname_empty_error));
            valid = false;
        }

        if (dob.isEmpty()) {
            mListener.dobError(mContext.getString(R.string.dob_empty_error));
            valid = false;
        }

        if (valid) {
            PersonalInfoRequestModel requestModel = new PersonalInfoRequestModel();
            PersonalUserRequestModel requestModel1 = new PersonalUserRequestModel();
            requestModel1.setUserEmail(email);
            requestModel1.setUserFirstName(firstName);
            requestModel1.setUserLastName(lastName);
            requestModel1.setUserDOB(dob);
            requestModel1.setUserSSN(ssn);
            requestModel.setPersonalUser(requestModel1);
            requestModel.setChannel(CHANNEL);
            requestModel.setLanguage(LANGUAGE);
            // An empty SSN leads to newUser(); any other value, such as "123", leads to
            // ssnNewUser().
            if (ssn.isEmpty()) {
               mListener.newUser();
            } else {
                //Redirect page SSN Exist
                mListener.ssnNewUser();
            }
        }
    }

    @Override
    public void onSuccess(Response response, String code) {
        // The body is cast before the success check, but it is only read after isSuccessful() and
        // a null check, so an unsuccessful reply makes no callback.
        SuccessResponse successResponse = (SuccessResponse) response.body();
        if (response.isSuccessful()) {
            if (successResponse != null) {
                if (successResponse.getResponse() != null) {
                    // SUCCESS maps to ssnNewUser, SSN_EXISTING to ssnExistingUser and NO_SSN to
                    // newUser. Any other status code makes no callback.
                    if(successResponse.getResponse().getModel().getStatusCode() == ResponseCode.SUCCESS){
                        mListener.ssnNewUser();
                    }else if(successResponse.getResponse().getModel().getStatusCode() == ResponseCode.SSN_EXISTING){
                        //Redirect activation Menu screen
                        mListener.ssnExistingUser();
                    }else if(successResponse.getResponse().getModel().getStatusCode() == ResponseCode.NO_SSN){
                        //Register a new UserID screen
                        mListener.newUser();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String code) {

    }
}
