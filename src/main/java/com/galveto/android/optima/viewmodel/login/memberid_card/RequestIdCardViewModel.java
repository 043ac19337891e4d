/*
 * Requests member ID cards for a list of member IDs, either as a full card response or as a
 * single-card payload, and relays the results to a listener. Both request methods write the member
 * IDs and login ID into the shared GlobalData.requestIdCardModel before passing it to the service,
 * so that object holds the last request's values for any other code that reads it. onSuccess tells
 * the two requests apart by the method name the service reports.
 */
package com.galveto.android.optima.viewmodel.login.memberid_card;

import android.content.Context;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.memberidcard.RequestIdCardResponseModel;
import com.galveto.android.optima.services.apiservice.MemberIdCardService;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.Utilities;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class RequestIdCardViewModel implements ServiceCallBack {
    private RequestIdCardViewModelListener memberIdCardViewModelListener;
    private Context context;

    public RequestIdCardViewModel(RequestIdCardViewModelListener memberIdCardViewModelListener, Context context) {
        this.memberIdCardViewModelListener = memberIdCardViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response response, String methodName) {
        // For the single-card request, String.valueOf turns the body into text. The listener
        // method declares IOException, so the call sits in a try block that prints the stack
        // trace.
        if (methodName.equalsIgnoreCase("getSingleMemberIdCard")) {
            if (response.code() == 200) {
                try {
                    memberIdCardViewModelListener.requestSingleIdCardSuccess(String.valueOf(response.body()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any other method name is treated as the list request: 200 gives the typed model,
            // 400, 204, 404 and 500 give fixed messages, and anything else gives the server's
            // reason phrase.
            if (response.code() == 200) {

                RequestIdCardResponseModel requestIdCardResponseModel = (RequestIdCardResponseModel) response.body();
                memberIdCardViewModelListener.requestIdViewIdCardSuccess(requestIdCardResponseModel);
            } else if (response.code() == 400) {
                memberIdCardViewModelListener.requestIdViewIdCardFailure("Bad Request");
            } else if (response.code() == 204) {
                memberIdCardViewModelListener.requestIdViewIdCardFailure("No Records Found.");
            } else if (response.code() == 404) {
                memberIdCardViewModelListener.requestIdViewIdCardFailure("Resources Not found");
            } else if (response.code() == 500) {
                memberIdCardViewModelListener.requestIdViewIdCardFailure("Internal Server Error");
            } else {
                memberIdCardViewModelListener.requestIdViewIdCardFailure(response.message());
            }
        }
    }

    /**
     * Transport failures from both request types are reported through requestIdViewIdCardFailure.
     */
    @Override
    public void onFailure(String message) {
        memberIdCardViewModelListener.requestIdViewIdCardFailure(message);
    }

    public void getRequestIdCardList(List<String> memberIds, String loginId) {
        if (Utilities.isConnected(context)) {
            // These setters overwrite the fields of the shared model in place, replacing the
            // values from any earlier request.
            GlobalData.requestIdCardModel.setMemberId(memberIds);
            GlobalData.requestIdCardModel.setLoginId(loginId);
            MemberIdCardService.getInstance().getRequestIdCardtAPI(this.context, this, "YOUR_API_KEY", GlobalData.requestIdCardModel);
        } else {
            Utilities.showToast(context, context.getResources().getString(R.string.check_internet_connection_error));
        }
    }

    public void getSingleIdCard(List<String> memberIds, String loginId) {
        GlobalData.requestIdCardModel.setMemberId(memberIds);
        GlobalData.requestIdCardModel.setLoginId(loginId);
        MemberIdCardService.getInstance().getSingleMemberAPI(this.context, this, "YOUR_API_KEY", GlobalData.requestIdCardModel);
    }


    public interface RequestIdCardViewModelListener {

        void requestIdViewIdCardSuccess(RequestIdCardResponseModel requestIdCardList);

        void requestIdViewIdCardFailure(String errorMessage);

        void requestSingleIdCardSuccess(String singleIdCardList) throws IOException;

    }
}
