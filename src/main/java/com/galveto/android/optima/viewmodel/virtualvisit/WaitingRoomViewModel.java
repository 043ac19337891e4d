/*
 * Fetches the waiting-room state through MDLiveService using the stored sso and patient id. It
 * reports either a WaitingRoomModel or a failure text to WaitingRoomViewModelListener. onSuccess
 * maps 200 to success and every other code to a failure message, while onFailure forwards its text
 * unchanged.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.WaitingRoomModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class WaitingRoomViewModel implements ServiceCallBack {

    private Context mContext;

    private WaitingRoomViewModelListener waitingRoomViewModelListener;

    public WaitingRoomViewModel(Context context, WaitingRoomViewModelListener waitingRoomViewModelListener){
        this.mContext = context;
        this.waitingRoomViewModelListener = waitingRoomViewModelListener;
    }

    public void getWaitingRoomAPI(){
        // The values are read from PrefUtils on each call; the defaults passed are "" and 0.
        final String mdlive_sso = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        int mdlive_patientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);
        MDLiveService.getInstance().getWaitingRoom(mContext,this, mdlive_sso, mdlive_patientId, "waitingRoom");
    }

    @Override
    public void onSuccess(Response response, String fromAPICall) {
        if(response.code() == 200){
            WaitingRoomModel waitingRoomModel = (WaitingRoomModel)response.body();
            waitingRoomViewModelListener.waitingRoomSuccess(waitingRoomModel);
        }else if(response.code() == 204){
            waitingRoomViewModelListener.waitingRoomFailure("No Records Found.");
        }else if(response.code() == 400){
            waitingRoomViewModelListener.waitingRoomFailure("Bad Request");
        }else if(response.code() == 404){
            waitingRoomViewModelListener.waitingRoomFailure("Resources Not found");
        }else if(response.code() == 500){
            waitingRoomViewModelListener.waitingRoomFailure("Internal Server Error");
        }else {
            waitingRoomViewModelListener.waitingRoomFailure(response.message());
        }
    }

    @Override
    public void onFailure(String error) {
        waitingRoomViewModelListener.waitingRoomFailure(error);
    }

    /**
     * waitingRoomFailure receives both mapped status messages and raw failure text, so
     * implementers cannot tell the two sources apart.
     */
    public interface WaitingRoomViewModelListener{
        void waitingRoomSuccess(WaitingRoomModel waitingRoomModel);
        void waitingRoomFailure(String error);
    }

}
