/*
 * Fetches plan documents through the API client, and a lazily created shared instance serves all
 * callers. getPlanDocs looks documents up by contract and plan number and uses a tag supplied by
 * the caller. getPlanDocsList sends a fixed key string together with the auth token read from
 * AppData when it runs. Both methods enqueue asynchronously and deliver results only to the
 * callback given.
 */
package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.viewmodel.login.PlanDocumentsResponseViewModel;

import retrofit2.Retrofit;

public class PlanDocsService extends BaseService {

    /**
     * Shared instance, created on the first getInstance() call.
     */
    private static PlanDocsService mActivationService;

    public static PlanDocsService getInstance() {
        if (mActivationService == null) {
            mActivationService = new PlanDocsService();
        }
        return mActivationService;
    }

    /**
     * Exposes the base class's Retrofit instance directly to callers.
     */
    public Retrofit getsRetrofit() {
        return getRetrofitInstance();
    }

    /**
     * Sends no token, only contractNo and planNo.
     */
    public void getPlanDocs(String contractNo, String planNo, ServiceCallBack serviceCallBack, Context context, String TAG) {
        getApiClient().getPlanDocs(contractNo, planNo)
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, TAG));
    }

    /**
     * Takes no ids: the literal first argument is the same on every call, and only the token read
     * from AppData varies.
     */
    public void getPlanDocsList(Context context, PlanDocumentsResponseViewModel serviceCallBack, String TAG) {
        getApiClient().getPlanDocumentsList("YOUR_SUBSCRIPTION_KEY", AppData.getInstance().getmAuthToken())
                .enqueue(new CustomBaseListener<>(serviceCallBack, context, TAG));
    }
}
