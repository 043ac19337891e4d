/*
 * Loads the security questions for a member id and hands the list, or an error message, to
 * ForgotUserNameViewModelListener. When Constants.API_CALL_FLAG is true it checks connectivity,
 * shows progress through UIListener and calls ForgotUserNameService with this object as the
 * callback. Both onSuccess and onFailure hide progress first, so every live reply clears the
 * indicator. When the flag is false the list is read from bundled mock JSON and delivered at once,
 * with no progress shown. With no connection a toast is shown, no call is made and the listener
 * gets nothing.
 */
package com.galveto.android.optima.viewmodel.login;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.ForgotUserNameQuestionResponse;
import com.galveto.android.optima.services.apiservice.ForgotUserNameService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.callback.UIListener;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public class ForgotNewUserNameViewModel implements ServiceCallBack {

    private Context mContext;
    private ForgotUserNameViewModelListener mForgotUserNameViewModelListener;
    private UIListener uiListener;

    public ForgotNewUserNameViewModel(Context context, ForgotUserNameViewModelListener forgotUserNameViewModelListener,
                                      UIListener login) {

        this.mContext = context;
        this.mForgotUserNameViewModelListener = forgotUserNameViewModelListener;
        this.uiListener = login;
    }

    @Override
    public void onSuccess(Response response, String callBack) {
        // Hidden before any status check, so the indicator clears whatever the result is.
        uiListener.hideProgress();

        if (response.code() == 200) {
            // Unchecked cast: the body is taken to be a List of ForgotUserNameQuestionResponse as
            // parsed by the service.
            mForgotUserNameViewModelListener.forgotUserNameViewModelSuccess((List<ForgotUserNameQuestionResponse>) response.body());
        }
        else if (response.code() == 204) {
            mForgotUserNameViewModelListener.forgotUserNameViewModelError("No Content Available");
        }
        else if (response.code() == 400) {
            mForgotUserNameViewModelListener.forgotUserNameViewModelError("Bad Request");
        }
        else if (response.code() == 404) {
            mForgotUserNameViewModelListener.forgotUserNameViewModelError("Resources Not found");
        }
        else {
            // Unlisted codes report the code and reason phrase. For example, status 500 with
            // message "Internal Server Error" gives "500 - Internal Server Error".
            mForgotUserNameViewModelListener.forgotUserNameViewModelError(response.code() + " - " + response.message());
        }
    }

    @Override
    public void onFailure(String errorString) {
        uiListener.hideProgress();
        mForgotUserNameViewModelListener.forgotUserNameViewModelError(errorString);
    }

    public interface ForgotUserNameViewModelListener {
        void forgotUserNameViewModelSuccess(List<ForgotUserNameQuestionResponse> forgotUserNameQuestionResponses);
        void forgotUserNameViewModelError(String error);
    }

    /**
     * The request is asynchronous on the live path but synchronous on the mock path, so the
     * listener may be called before this method returns.
     */
    public void getSecurityQuestionThroughMemberId(String memberId) {

        if (Constants.API_CALL_FLAG) {
            if (Utilities.isConnected(mContext)) {
                uiListener.showProgress();
                ForgotUserNameService.getInstance().getSecurityQuestionThroughMemberId( mContext,this, memberId);
            }
            else {
                Utilities.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection_error));
            }
        }
        else {
            // Offline mode: load the security questions from the bundled mock JSON
            String jsonData = Utilities.parseJsonData(mContext, mContext.getString(R.string.json_security_questions));
            // The anonymous TypeToken subclass keeps the generic List element type, so Gson builds
            // ForgotUserNameQuestionResponse objects instead of plain maps.
            Type listType = new TypeToken<List<ForgotUserNameQuestionResponse>>() { }.getType();
            List<ForgotUserNameQuestionResponse> retrieveItemsByUser = new Gson().fromJson(jsonData, listType);
            mForgotUserNameViewModelListener.forgotUserNameViewModelSuccess(retrieveItemsByUser);
        }
    }
}
