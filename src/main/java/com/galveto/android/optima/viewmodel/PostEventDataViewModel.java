/*
 * Posts a PostEventDataModel through LoginService and tells a PostEventDataModelListener whether
 * the call went through. onSuccess reports success for any delivered response without checking its
 * status code, and onFailure forwards the message. Both log what they received.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.util.Log;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.PostEventDataModel;
import com.galveto.android.optima.services.apiservice.LoginService;

import retrofit2.Response;

public class PostEventDataViewModel implements ServiceCallBack {

    private static final String TAG = PostEventDataViewModel.class.getSimpleName();
    private PostEventDataModelListener postEventDataModelListener;
    private Context context;

    public PostEventDataViewModel(PostEventDataModelListener postEventDataModelListener, Context context) {
        this.postEventDataModelListener = postEventDataModelListener;
        this.context = context;
    }

    public void postEvenData(PostEventDataModel postEventDataModel) {
        // PostEventDataViewModel.this is the callback, so the reply comes back to onSuccess or
        // onFailure of this object.
        LoginService.getInstance().postEvenData(context, PostEventDataViewModel.this, postEventDataModel);
    }

    @Override
    public void onSuccess(Response response, String type) {
        // The whole response object is logged through its string form, not its body.
        Log.i(TAG, "onSucess response ::" + response);
        postEventDataModelListener.postEventDataSucess();
    }

    @Override
    public void onFailure(String message) {
        Log.i(TAG, "onFailure response ::" + message);
        postEventDataModelListener.postEventDataFailure(message);
    }
    public interface PostEventDataModelListener {
        void postEventDataSucess();

        void postEventDataFailure(String error);

    }
}
