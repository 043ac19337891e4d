/*
 * Asks WebviewService for video-visit time information and reports either the MdLiveVideoModel
 * result or an error message to VideoVisitPriorViewModelListener. onSuccess branches on the HTTP
 * status: 200 delivers the body, several error codes map to string resources, and 422 reads the
 * first provider-type message from the error body. Codes not listed only show a toast. onFailure
 * scans the error text for the same codes.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlive.MdLiveVideoModel;
import com.galveto.android.optima.models.virtualvisit.ReviewBookError;
import com.galveto.android.optima.services.apiservice.WebviewService;

import java.text.ParseException;

import retrofit2.Response;

public class VideoVisitPriorViewModel implements ServiceCallBack {

    /**
     * Log tag used when the listener throws ParseException.
     */
    public static final String TAG = VideoVisitPriorViewModel.class.getSimpleName();

    VideoVisitPriorViewModelListener modelListener;
    Context mContext;

    public VideoVisitPriorViewModel(Context context, VideoVisitPriorViewModelListener listener) {
        this.modelListener = listener;
        this.mContext = context;
    }

    @Override
    public void onSuccess(Response response, String fromAPICall) {

        if (response.code() == 200) {
            // The listener's success method declares ParseException, so it is caught and logged
            // here. In that case the listener gets no failure callback.
            try {
                modelListener.videoVisitPriorViewModelSuccessResponse((MdLiveVideoModel) response.body());
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage());
            }
        } else if (response.code() == 204) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (response.code() == 400) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (response.code() == 401) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (response.code() == 404) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (response.code() == 409) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        }else if(response.code() == 422){
            // For 422 the body is read as ReviewBookError, and the first provider-type error
            // string becomes the message.
            ReviewBookError reviewBookError = (ReviewBookError)response.body();
            modelListener.videoVisitPriorViewModelFailureResponse(reviewBookError.getErrors().getProviderType().get(0));
        } else {
            // Codes not listed, 500 for example, show the numeric code in a short toast and skip
            // the listener entirely.
            Toast.makeText(mContext,String.valueOf(response.code()),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String error) {
        // This uses contains rather than equals, so any text holding the digits matches; for
        // example, "HTTP 404 Not Found" maps to resource_not. The first listed code found wins, so
        // a text containing both 204 and 404 maps to no_body.
        if (error.contains(String.valueOf(204))) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (error.contains(String.valueOf(400))) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (error.contains(String.valueOf(401))) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (error.contains(String.valueOf(404))) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (error.contains(String.valueOf(409))) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        } else if (error.contains(String.valueOf(422))) {
            modelListener.videoVisitPriorViewModelFailureResponse(mContext.getResources().getString(R.string.unprocessable));
        } else {
            // Text that matches no code appears only as a toast, and the listener is not called.
            Toast.makeText(mContext,error,Toast.LENGTH_SHORT).show();
        }
    }

    public void callTheApiForStartVideo() {
       // The tag "video_visit" is passed along, but onSuccess does not inspect it.
       WebviewService.getInstance().callTheVideoVistitTimeAPI(this, mContext, "video_visit");
    }

    public interface VideoVisitPriorViewModelListener {
        /**
         * Implementations may throw ParseException, which onSuccess catches.
         */
        void videoVisitPriorViewModelSuccessResponse(MdLiveVideoModel videoVistitModel) throws ParseException;

        void videoVisitPriorViewModelFailureResponse(String error);
    }
}
