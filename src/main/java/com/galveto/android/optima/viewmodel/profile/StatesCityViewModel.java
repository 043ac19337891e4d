/*
 * Looks up the state and city for a zip code through ProfileService. It reports the parsed
 * StatesCityModel, or an error message, to StatesCityViewModelListener.
 */
package com.galveto.android.optima.viewmodel.profile;

import android.content.Context;
import android.util.Log;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.profile.StatesCityModel;
import com.galveto.android.optima.services.apiservice.ProfileService;

import retrofit2.Response;

public class StatesCityViewModel implements ServiceCallBack {

	private Context mContext;
	private StatesCityViewModelListener statesCityViewModelListener;

	/**
	 * This constructor leaves mContext null, and getStatesCityAPICall passes that null to the
	 * service.
	 */
	public StatesCityViewModel(StatesCityViewModelListener statesCityViewModelListener) {
		this.statesCityViewModelListener = statesCityViewModelListener;
	}

	public StatesCityViewModel(Context context, StatesCityViewModelListener statesCityViewModelListener) {
		mContext = context;
		this.statesCityViewModelListener = statesCityViewModelListener;
	}

	@Override
	public void onSuccess(Response response, String requestTag) {

        // Only 200 is a success, and 204 asks for a valid zip code. Codes not listed here, such as
        // 304 or 504, produce no callback.
        if(response.code()==200){
            statesCityViewModelListener.statesCitySuccess((StatesCityModel) response.body());
        }
        else if(response.code()==204){
            statesCityViewModelListener.statesCityError("Please enter a valid Zipcode");
        }
        else if(response.code()==400){
            statesCityViewModelListener.statesCityError("Bad Request");
        }
        else if(response.code()==404){
            statesCityViewModelListener.statesCityError("Resources Not found");
        }
        else if(response.code()==500){
            statesCityViewModelListener.statesCityError("Internal Server Error");
        }
	}

	@Override
	public void onFailure(String message) {
		statesCityViewModelListener.statesCityError(message);
	}

	public void getStatesCityAPICall(String zipCode) {
		try{
		    ProfileService.getInstance().getStatesCity(mContext, this, zipCode);
        }catch(IllegalStateException | ClassCastException e){
		    Log.e("Exception", e.getMessage());
        }

    }

	public interface StatesCityViewModelListener {
		void statesCitySuccess(StatesCityModel model);
		void statesCityError(String error);
	}

}
