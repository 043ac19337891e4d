/*
 * Asks for a member ID card to be faxed and reports the outcome to a listener.
 * getFaxMemberIdCardList checks connectivity and starts the service call with this object as the
 * callback. onSuccess or onFailure then turns the result into either the raw response body or an
 * error message.
 */
package com.galveto.android.optima.viewmodel.login.memberid_card;

import android.content.Context;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.apiservice.MemberIdCardService;
import com.galveto.android.optima.utilities.Utilities;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FaxMemberIdCardViewModel implements ServiceCallBack {
    private FaxMemberIdCardViewModelListener memberIdCardViewModelListener;
    private Context context;

    public FaxMemberIdCardViewModel(FaxMemberIdCardViewModelListener memberIdCardViewModelListener, Context context) {
        this.memberIdCardViewModelListener = memberIdCardViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response response, String methodName) {
        // The method name is not checked because this class starts only one request. Status 200
        // hands over the untyped body, 204 uses a fax-specific string resource, 400 a fixed text,
        // and any other code the server's reason phrase.
        if (response.code() == 200) {
            ResponseBody responseBody = (ResponseBody) response.body();
            memberIdCardViewModelListener.faxMemberIdCardSuccess(responseBody);
        } else if (response.code() == 400) {
            memberIdCardViewModelListener.faxMemberIdCardFailure("Bad Request");
        } else if (response.code() == 204) {
            memberIdCardViewModelListener.faxMemberIdCardFailure(this.context.getResources().getString(R.string.no_content_msg_fax));
        } else {
            memberIdCardViewModelListener.faxMemberIdCardFailure(response.message());
        }
    }

    @Override
    public void onFailure(String message) {
        memberIdCardViewModelListener.faxMemberIdCardFailure(message);
    }

    public void getFaxMemberIdCardList(String memberId, String faxNumber, String requestOrFixFax) {
        // When offline, the user sees a toast and neither a request nor a listener callback
        // happens.
        if (Utilities.isConnected(context)) {
            MemberIdCardService.getInstance().getFaxMemberIdCardAPI(this.context, this, "YOUR_API_KEY", memberId, faxNumber, requestOrFixFax);
        } else {
            Utilities.showToast(context, context.getResources().getString(R.string.check_internet_connection_error));
        }
    }

    public interface FaxMemberIdCardViewModelListener {
        void faxMemberIdCardSuccess(ResponseBody responseBody);

        void faxMemberIdCardFailure(String errorMessage);
    }
}
