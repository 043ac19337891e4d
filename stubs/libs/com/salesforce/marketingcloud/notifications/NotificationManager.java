// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationManager {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_URL = "url";
    private static final String DEFAULT_CHANNEL_ID = "default_channel";

    public interface NotificationLaunchIntentProvider {
        PendingIntent getNotificationPendingIntent(Context context, NotificationMessage message);
    }

    public interface NotificationChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage message);
    }

    /**
     * Returns a fixed id and creates no channel, whereas the SDK registers one with the system.
     */
    public static String createDefaultNotificationChannel(Context context) {
        return DEFAULT_CHANNEL_ID;
    }

    public static NotificationMessage extractMessage(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_TYPE)) {
            return null;
        }
        NotificationMessage.Type type = NotificationMessage.Type.OTHER;
        for (NotificationMessage.Type candidate : NotificationMessage.Type.values()) {
            if (candidate.name().equals(extras.getString(EXTRA_TYPE))) {
                type = candidate;
            }
        }
        return new NotificationMessage(type, extras.getString(EXTRA_URL));
    }
}
