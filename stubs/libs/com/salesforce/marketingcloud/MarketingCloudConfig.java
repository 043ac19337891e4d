// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public class MarketingCloudConfig {
    private String applicationId;
    private String accessToken;
    private String senderId;
    private String marketingCloudServerUrl;
    private String mid;
    private boolean analyticsEnabled;
    private boolean inboxEnabled;
    private boolean markMessageReadOnInboxNotificationOpen;
    private UrlHandler urlHandler;
    private boolean delayRegistrationUntilContactKeyIsSet;
    private NotificationCustomizationOptions notificationCustomizationOptions;

    private MarketingCloudConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final MarketingCloudConfig config = new MarketingCloudConfig();

        public Builder setApplicationId(String applicationId) {
            config.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            config.accessToken = accessToken;
            return this;
        }

        public Builder setSenderId(String senderId) {
            config.senderId = senderId;
            return this;
        }

        public Builder setMarketingCloudServerUrl(String marketingCloudServerUrl) {
            config.marketingCloudServerUrl = marketingCloudServerUrl;
            return this;
        }

        public Builder setMid(String mid) {
            config.mid = mid;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
            config.analyticsEnabled = analyticsEnabled;
            return this;
        }

        public Builder setInboxEnabled(boolean inboxEnabled) {
            config.inboxEnabled = inboxEnabled;
            return this;
        }

        public Builder setMarkMessageReadOnInboxNotificationOpen(boolean markRead) {
            config.markMessageReadOnInboxNotificationOpen = markRead;
            return this;
        }

        public Builder setUrlHandler(UrlHandler urlHandler) {
            config.urlHandler = urlHandler;
            return this;
        }

        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) {
            config.delayRegistrationUntilContactKeyIsSet = delay;
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            config.notificationCustomizationOptions = options;
            return this;
        }

        public MarketingCloudConfig build(Context context) {
            return config;
        }
    }
}
