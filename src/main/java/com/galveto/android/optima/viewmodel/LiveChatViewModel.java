/*
 * Requests live chat data from LiveChatService, but only when Utilities reports a connection.
 * Otherwise a toast asks the user to check the connection and neither listener method fires. The
 * reply comes back through onSuccess, where status 200 yields a LiveChatModel for the listener and
 * other statuses yield an error string, while failures arrive in onFailure.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.model.LiveChatModel;
import com.galveto.android.optima.services.apiservice.LiveChatService;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class LiveChatViewModel implements ServiceCallBack {

    private Context context;
    private LiveChatViewModelListener liveChatViewModelListener;

    public LiveChatViewModel(Context context, LiveChatViewModelListener liveChatViewModelListener) {
        this.context = context;
        this.liveChatViewModelListener = liveChatViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String type) {

        // Status 204 has no branch of its own here, so it falls to the default case and passes
        // response.message() to the listener.
        if (response.code() == 200) {
            LiveChatModel liveChatModel = (LiveChatModel) response.body();
            liveChatViewModelListener.liveChatViewModelSuccess(liveChatModel);
        } else if (response.code() == 400) {
            liveChatViewModelListener.liveChatViewModelError("Bad Request");
        } else if (response.code() == 404) {
            liveChatViewModelListener.liveChatViewModelError("Resources Not found");
        } else if (response.code() == 500) {
            liveChatViewModelListener.liveChatViewModelError("Internal Server Error");
        } else {
            liveChatViewModelListener.liveChatViewModelError(response.message());
        }
    }

    @Override
    public void onFailure(String message) {
        liveChatViewModelListener.liveChatViewModelError(message);
    }

    public void getLiveChatData() {
        if (Utilities.isConnected(context)) {
            LiveChatService.getInstance().getLiveChat(context, this);
        } else {
            // The offline path only shows a toast, and the listener is not told, so a caller
            // waiting for a callback gets none.
            Utilities.showToast(context, context.getResources().getString(R.string.check_internet_connection_error));
        }
    }

    public interface LiveChatViewModelListener {
        void liveChatViewModelSuccess(LiveChatModel liveChatModel);

        void liveChatViewModelError(String message);
    }
}
