/*
 * Requests the member's dependents from the activation service and delivers them, or an error
 * text, to DependentMemberViewModelListener. getDependentMember registers this object as the
 * service callback, so results arrive in onSuccess or onFailure. Only status 200 yields a
 * DependentMembers object. A 204 is reported as an error saying no records exist, and other codes
 * get fixed texts or the HTTP reason phrase.
 */
package com.galveto.android.optima.viewmodel.navigationdrawerheader;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.dependentmember.DependentMembers;
import com.galveto.android.optima.services.apiservice.ActivationService;

import retrofit2.Response;

/**
 * Loads the member's dependents and the parent/spouse view permissions, optionally for one feature.
 */
public class MemberDependentViewModel implements ServiceCallBack {
    private Context mContext;
    private DependentMemberViewModelListener dependentMemberViewModelListener;

    public MemberDependentViewModel(Context context, DependentMemberViewModelListener dependentMemberViewModelListener) {
        this.mContext = context;
        this.dependentMemberViewModelListener = dependentMemberViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String apiFlagName) {
        // A member with no dependents data answers 204, which the listener sees as an error
        // string, not as an empty DependentMembers.
        if (response.code() == 200) {
            dependentMemberViewModelListener.dependentMemberViewModelSuccess((DependentMembers) response.body());
        } else if (response.code() == 204) {
            dependentMemberViewModelListener.dependentMemberViewModelError("No Records Found.");
        } else if (response.code() == 400) {
            dependentMemberViewModelListener.dependentMemberViewModelError("Bad Request");
        } else if (response.code() == 404) {
            dependentMemberViewModelListener.dependentMemberViewModelError("Resources Not found");
        } else if (response.code() == 500) {
            dependentMemberViewModelListener.dependentMemberViewModelError("Internal Server Error");
        } else {
            // Any code not listed above, for example 401, passes the server's reason phrase
            // through.
            dependentMemberViewModelListener.dependentMemberViewModelError(response.message());
        }
    }

    @Override
    public void onFailure(String message) {
        // Transport failures reach the same error callback as HTTP errors.
        dependentMemberViewModelListener.dependentMemberViewModelError(message);
    }

    /**
     * A null feature leaves the feature query out.
     */
    public void getDependentMember(String feature) {
        // feature is forwarded as is, and the context stored at construction goes to the service.
        ActivationService.getInstance().getDependentMemberDetails(mContext, this, feature);
    }

    public interface DependentMemberViewModelListener {
        void dependentMemberViewModelSuccess(DependentMembers dependentMembers);

        void dependentMemberViewModelError(String errorMessage);
    }
}
