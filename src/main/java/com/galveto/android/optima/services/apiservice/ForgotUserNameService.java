/*
 * Sends the forgot-username flow's requests through BaseService's API client. Each call is
 * enqueued asynchronously with a CustomBaseListener that carries the receiver (a view model or a
 * ServiceCallBack), the context, and a string tag so a shared receiver can tell replies apart.
 * Most methods send this class's APP_KEY and the auth token that AppData holds at call time.
 * getForgotUserNameRequest takes its app key from the caller, and the security-answer call sends
 * no token.
 */
package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.ForgotUserNameRequestModel;
import com.galveto.android.optima.models.activation.RetrieveUserNameRequest;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.viewmodel.login.ForGotUserNameViewModelNew;
import com.galveto.android.optima.viewmodel.login.ForgotNewUserNameViewModel;

/**
 * This class is responsible to make service calls related to Forgot UserName data, along with associated models.
 */
public class ForgotUserNameService extends BaseService {
    private static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Tag for the username-retrieval reply; public, unlike the two security-question tags below.
     */
    public static final String GET_FORGOTUSERNAME = "getforgot";
    private static ForgotUserNameService mForgotUserNameService;
    private static final String GET_SECURITY_QUESTION = "getSecurityQuestions";
    private static final String GET_SECURITY_ANSWER = "getSecurityAnswer";
    public static final String GET_FORGOTUSERNAME_UPDATE = "getforgotusername";
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ForgotUserNameService getInstance()
    {
        if(mForgotUserNameService == null)
            mForgotUserNameService = new ForgotUserNameService();

        return mForgotUserNameService;

    }
    public void getSecurityQuestionThroughMemberId(Context context, ForgotNewUserNameViewModel forgotNewUserNameViewModel,String  verifyMemberIdRequestmodel)
    {

        // The member ID travels as a plain String despite the parameter's name; the reply reaches
        // the ForgotNewUserNameViewModel tagged GET_SECURITY_QUESTION.
        getApiClient().getQuestionsFromForgotUserName(APP_KEY, AppData.getInstance().getmAuthToken(),verifyMemberIdRequestmodel)
                .enqueue(new BaseService.CustomBaseListener<>(forgotNewUserNameViewModel,context, GET_SECURITY_QUESTION));

    }
    public void getSecurityQuestionThroughQuestionWithMemberId(Context context, ServiceCallBack serviceCallBack, String  memberId , String questionId, String  description)
    {

        // Passes description before questionId, the reverse of this method's parameter order, and
        // sends no auth token. The reply goes to serviceCallBack, tagged GET_SECURITY_ANSWER.
        getApiClient().getSecurityQuestionThroughQuestionWithMemberId(APP_KEY, memberId , description, questionId)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, GET_SECURITY_ANSWER));

    }
    public void getNameThroughQuestionWithMemberId(Context context, ForGotUserNameViewModelNew forgotNewUserNameViewModel,RetrieveUserNameRequest  retrieveUserNameRequest)
    {

        // The retrieval reply goes to a ForGotUserNameViewModelNew under GET_FORGOTUSERNAME, so
        // that view model must handle this tag.
        getApiClient().getRetrieveUserNameFor(APP_KEY,AppData.getInstance().getmAuthToken(),retrieveUserNameRequest)
                .enqueue(new BaseService.CustomBaseListener<>(forgotNewUserNameViewModel,context, GET_FORGOTUSERNAME));

    }
    public void getForgotUserNameRequest(Context context, ServiceCallBack serviceCallBack,String appKey, ForgotUserNameRequestModel forgotUserNameRequestModel)
    {

        // Uses the caller's appKey instead of APP_KEY, while the token still comes from AppData;
        // the reply is tagged GET_FORGOTUSERNAME_UPDATE.
        getApiClient().getForgotUpdateUser(appKey,AppData.getInstance().getmAuthToken(),forgotUserNameRequestModel)
                .enqueue(new CustomBaseListener<>(serviceCallBack,context, GET_FORGOTUSERNAME_UPDATE));

    }
}
