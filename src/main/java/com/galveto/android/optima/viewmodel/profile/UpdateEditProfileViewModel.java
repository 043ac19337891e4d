/*
 * Sends an edited profile and loads the saved profile preferences through ProfileService,
 * reporting results through UpdateEditProfileViewListener. Both requests return to the same
 * onSuccess, which hides progress and then routes by request tag, and to the same onFailure. HTTP
 * status codes become fixed messages, and other codes fall back to the response's own message.
 */
package com.galveto.android.optima.viewmodel.profile;

import android.content.Context;
import android.util.Log;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.services.apiservice.ProfileService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class UpdateEditProfileViewModel implements ServiceCallBack {
	private static final String TAG = UpdateEditProfileViewModel.class.getSimpleName();
	private Context mContext;
	private UpdateEditProfileViewListener updateEditProfileViewListener;

	public UpdateEditProfileViewModel(Context context, UpdateEditProfileViewListener profileViewListener) {
		mContext = context;
		updateEditProfileViewListener = profileViewListener;
	}

	@Override
	public void onSuccess(Response response, String requestTag) {
		// Progress is hidden before parsing, for either request and any status code.
		updateEditProfileViewListener.hideProgress();
		// Matching is case-insensitive. Every other tag, including an unknown one, is treated as a
		// profile update.
		if(requestTag.equalsIgnoreCase("PreferenceDetails")){
            parseProfilePreferenceResponse(response);
		}
		else {
            parseResponse(response);
        }

	}

	private void parseResponse(Response response) {
		if (response.code() == 200) {
			// The cast assumes the update call returns a raw ResponseBody.
			updateEditProfileViewListener.updateEditProfileSuccess((ResponseBody) response.body());
		} else if (response.code() == 204) {
			updateEditProfileViewListener.updateEditProfileError("No Content Available");
		} else if (response.code() == 304) {
			// 304 is a pin code error for updates only; the preference parser sends 304 to its
			// generic fallback.
			updateEditProfileViewListener.updateEditProfileError("PinCode wrong");

		} else if (response.code() == 400) {
			updateEditProfileViewListener.updateEditProfileError("Bad Request");
		} else if (response.code() == 404) {
			updateEditProfileViewListener.updateEditProfileError("Resources Not found");
		} else if (response.code() == 500) {
			updateEditProfileViewListener.updateEditProfileError("Internal Server Error");
		} else {
			updateEditProfileViewListener.updateEditProfileError(response.message());
		}
	}

    private void parseProfilePreferenceResponse(Response response) {
        if (response.code() == 200) {
            updateEditProfileViewListener.getProfilePrefernceSuccess((GetProfilePrefernceModel) response.body());
        } else if (response.code() == 204) {
            updateEditProfileViewListener.getProfilePrefernceFailure("No Content Available");
        } else if (response.code() == 400) {
            updateEditProfileViewListener.getProfilePrefernceFailure("Bad Request");
        } else if (response.code() == 404) {
            updateEditProfileViewListener.getProfilePrefernceFailure("Resources Not found");
        } else if (response.code() == 500) {
            updateEditProfileViewListener.getProfilePrefernceFailure("Internal Server Error");
        } else {
            updateEditProfileViewListener.getProfilePrefernceFailure(response.message());
        }
    }

    @Override
	public void onFailure(String message) {
		// A failure carries no tag, so a failed preference request is also reported through
		// updateEditProfileError.
		if (updateEditProfileViewListener != null) {
			updateEditProfileViewListener.hideProgress();
			updateEditProfileViewListener.updateEditProfileError(message);
		}
	}

    public void updateEditProfile(RequestBody update_profile) {
        try{
            // Progress is shown only when a request is actually made. When offline,
            // Utilities.networkDialog is shown instead.
            if (Utilities.isConnected(mContext)) {
                updateEditProfileViewListener.showProgress();
                ProfileService.getInstance().getUpdateProfileAPI(mContext, this, update_profile);
            }else {
                Utilities.networkDialog(mContext);
            }
        }catch (IllegalStateException| ClassCastException e){
            Log.e(TAG, e.getMessage());
        }
    }

	public void getProfilePreference(){
		// Runs only when Constants.API_CALL_FLAG is true; otherwise nothing is sent and no
		// callback follows.
		if(Constants.API_CALL_FLAG){
            ProfileService.getInstance().getProfilePrefernceDetails(mContext, this);
		}
	}
	public interface UpdateEditProfileViewListener {
        void showProgress();

        void hideProgress();

		void updateEditProfileSuccess(ResponseBody body);

		void updateEditProfileError(String message);

//		Profile Preferences
		void getProfilePrefernceSuccess(GetProfilePrefernceModel body);
		void getProfilePrefernceFailure(String message);

	}

}
