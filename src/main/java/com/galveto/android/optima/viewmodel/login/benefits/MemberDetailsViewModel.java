/*
 * Requests member details through BenefitsService and reports the outcome to a
 * MemberDetailsViewModelListener. getMemberDetails passes this object as the callback, so the
 * reply arrives in onSuccess. There a 200 body is cast to Member, and every other status becomes
 * an error string. onFailure forwards its message unchanged to the same error method.
 */
package com.galveto.android.optima.viewmodel.login.benefits;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.memberdetails.Member;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import retrofit2.Response;

public class MemberDetailsViewModel implements ServiceCallBack {
    private Context mContext;
    private MemberDetailsViewModelListener memberDetailsViewModelListener;

    public MemberDetailsViewModel(Context mContext, MemberDetailsViewModelListener memberDetailsViewModelListener) {
        this.mContext = mContext;
        this.memberDetailsViewModelListener = memberDetailsViewModelListener;
    }

    /**
     * This constructor leaves mContext and the listener null. getMemberDetails and both callbacks
     * use those fields, so an instance built this way must not start a request.
     */
    public MemberDetailsViewModel() {

    }

    @Override
    public void onSuccess(final Response tResponse, final String apiFlagName) {
        // There is no 204 branch here. A 204 therefore reaches the final else and is reported with
        // response.message().
        if(tResponse.code() == 200)  {
            Member member = (Member) tResponse.body();
            memberDetailsViewModelListener.memberDetailsViewModelSuccess(member);
        }else if(tResponse.code() == 400) {
            memberDetailsViewModelListener.memberDetailsViewModelError("Bad Request");
        }else if(tResponse.code() == 404) {
            memberDetailsViewModelListener.memberDetailsViewModelError("Resources Not found");
        }else if(tResponse.code() == 500)  {
            memberDetailsViewModelListener.memberDetailsViewModelError("Internal Server Error");
        }
        else {
            memberDetailsViewModelListener.memberDetailsViewModelError(tResponse.message());
        }
    }

    @Override
    public void onFailure(String message) {
        memberDetailsViewModelListener.memberDetailsViewModelError(message);
    }

    public interface MemberDetailsViewModelListener {
        void memberDetailsViewModelSuccess(Member member);
        void memberDetailsViewModelError(String message);
    }

    public void getMemberDetails() {
        BenefitsService.getInstance().getMemberDetails(mContext, this);
    }

}
