/*
 * Callback contract that receives either a typed Retrofit response with a caller tag, or a failure
 * message.
 */
package com.galveto.android.optima.callbacks;

import retrofit2.Response;

public interface ServiceCallBack<T> {
    void onSuccess(Response<T> data, String tag);

    void onFailure(String message);
}
