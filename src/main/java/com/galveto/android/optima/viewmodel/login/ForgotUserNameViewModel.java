/*
 * Checks the answers a user typed for security questions and moves ForgotUserNameFragmentView to
 * the next step when every question and answer is non-empty. It also handles a user-name lookup
 * reply: a successful response goes to view.success, while HTTP errors are shown only as toasts
 * and transport failures in an alert dialog. The constructor sets the screen header to the
 * security question title.
 */
package com.galveto.android.optima.viewmodel.login;

import android.content.Context;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.models.activation.RetrieveUserName;
import com.galveto.android.optima.models.activation.fullaccess.SecurityUpdateQuestAnsRequestModel;
import com.galveto.android.optima.models.activation.fullaccess.SecurityUpdateRequestModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.view.activity.ui.login.ForgotUserNameFragmentView;

import retrofit2.Response;

public class ForgotUserNameViewModel implements ServiceCallBack {

    private Context mContext;
    private ForgotUserNameFragmentView mForgotUserNameFragmentView;


    public ForgotUserNameViewModel(Context context, ForgotUserNameFragmentView forgotUserNameFragmentView) {
        this.mContext = context;
        this.mForgotUserNameFragmentView = forgotUserNameFragmentView;
        mForgotUserNameFragmentView.headerTitle(true, mContext.getString(R.string.security_question));

    }

    /**
     * A null model does nothing, so the view gets neither errors nor navigation.
     */
    public void validateQuestion(SecurityUpdateRequestModel securityUpdateRequestModel) {
        if (securityUpdateRequestModel != null) {
            boolean isValid = true;

            for (SecurityUpdateQuestAnsRequestModel securityUpdateQuestAnsRequestModel : securityUpdateRequestModel.getQuestions()) {

                // An empty answer is reported by its position in the questions list, and the loop
                // goes on so every empty answer is flagged.
                if (securityUpdateQuestAnsRequestModel.getAnswer().isEmpty()) {
                    mForgotUserNameFragmentView.answerError(securityUpdateRequestModel.getQuestions().indexOf(securityUpdateQuestAnsRequestModel), mContext.getString(R.string.answer_empty_error));
                    isValid = false;
                }

                // Empty question text blocks navigation but shows no error on the view.
                if (securityUpdateQuestAnsRequestModel.getQuestion().isEmpty()) {
                    isValid = false;
                }

            }

            if (isValid)
                mForgotUserNameFragmentView.navigateToNext();
        }
    }

    @Override
    public void onSuccess(Response response, String callBack) {
        // isSuccessful is true for any 2xx code, so a 204 with no body also reaches the view, with
        // a null RetrieveUserName.
        if (response.isSuccessful()) {
           RetrieveUserName retrieveUserName = (RetrieveUserName)response.body();
           mForgotUserNameFragmentView.success(retrieveUserName);

        } else if (response.code() == 400) {
            Toast.makeText(mContext, "Bad Request", Toast.LENGTH_SHORT).show();
        } else if (response.code() == 404) {
            Toast.makeText(mContext, "Resources Not found", Toast.LENGTH_SHORT).show();
        } else {
            // Every other non-2xx code, such as 401 or 503, shows this same message.
            Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String errorString) {
        Utilities.customDialog(mContext,"Alert",errorString);
    }
}
