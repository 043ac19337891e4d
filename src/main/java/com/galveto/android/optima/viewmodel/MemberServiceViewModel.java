/*
 * Fetches member service details through ActivationService and reports them to a
 * MemberServiceViewModelListener. getMemberService starts the call with this object as the
 * callback. A 200 reply hands the cast MemberServiceModel to the listener, error statuses in
 * onSuccess show toasts, and failures reach the listener through onFailure.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.widget.Toast;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.fullaccess.MemberServiceModel;
import com.galveto.android.optima.services.apiservice.ActivationService;

import retrofit2.Response;

public class MemberServiceViewModel implements ServiceCallBack {

    private Context mContext;
    private MemberServiceViewModelListener memberServiceViewModelListener;

    public MemberServiceViewModel(Context context, MemberServiceViewModelListener memberServiceViewModelListener) {
        this.mContext = context;
        this.memberServiceViewModelListener = memberServiceViewModelListener;
    }

    public interface MemberServiceViewModelListener {
        void memberServiceViewModelSuccess(MemberServiceModel memberServiceModel);
        void memberServiceViewModelError(String message);
    }

    @Override
    public void onSuccess(Response response, String type) {
        // A null response does nothing: no toast and no listener call.
        if (response != null) {
            if (response.code() == 200) {
                // Only a 200 reaches this cast, which expects the body to be a MemberServiceModel.
                MemberServiceModel memberServiceModel = (MemberServiceModel) response.body();
                memberServiceViewModelListener.memberServiceViewModelSuccess(memberServiceModel);
            } else if (response.code() == 400) {
                // Error statuses are shown as toasts only. Only onFailure calls
                // memberServiceViewModelError.
                Toast.makeText(mContext, "Bad Request", Toast.LENGTH_SHORT).show();
            } else if (response.code() == 404) {
                Toast.makeText(mContext, "Resources Not found", Toast.LENGTH_SHORT).show();
            } else {
                // Every status not matched above, including 204, 401 or 503, shows the same
                // "Internal Server Error" toast.
                Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // The message is forwarded exactly as received, with no mapping of status codes.
        memberServiceViewModelListener.memberServiceViewModelError(message);
    }

    public void getMemberService() {
        ActivationService.getInstance().getMemberDetails(mContext, this);
    }
}
