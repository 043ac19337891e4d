package com.galveto.android.optima.services.apiservice;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.BaseService;
import com.galveto.android.optima.utilities.AppData;

/**
 * This class is responsible to make service calls related to
 * Live Chat data, along with associated models.
 */
public class LiveChatService extends BaseService
{
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String GET_LIVE_CHAT = "getLiveChat";
    private static LiveChatService mLiveChatService;

    /**
     * This method returns a singleton instance of LiveChatService class.
     *
     * @return <code>LiveChatService</code> Singleton instance
     */
    public static LiveChatService getInstance()
    {
        // The first call creates the instance and later calls reuse it. The implicit public
        // constructor still allows separate instances.
        if (mLiveChatService == null)
            mLiveChatService = new LiveChatService();

        return mLiveChatService;
    }

    public void getLiveChat(Context context, final ServiceCallBack serviceCallBack)
    {
        // Sends the fixed APP_KEY with whatever auth token AppData holds at this moment, and tags
        // the response GET_LIVE_CHAT.
        getApiClient().getLiveChatData(APP_KEY, AppData.getInstance().getmAuthToken())
                .enqueue(new CustomBaseListener<>(serviceCallBack,context, GET_LIVE_CHAT));
    }

}
