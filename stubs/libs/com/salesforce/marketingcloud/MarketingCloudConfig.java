// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public class MarketingCloudConfig {
    private UrlHandler urlHandler;

    private MarketingCloudConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final MarketingCloudConfig config = new MarketingCloudConfig();

        /**
         * Like every setter here except setUrlHandler, this drops its value, while the SDK's
         * builder keeps it.
         */
        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            return this;
        }

        public Builder setSenderId(String senderId) {
            return this;
        }

        public Builder setMarketingCloudServerUrl(String marketingCloudServerUrl) {
            return this;
        }

        public Builder setMid(String mid) {
            return this;
        }

        public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
            return this;
        }

        public Builder setInboxEnabled(boolean inboxEnabled) {
            return this;
        }

        public Builder setMarkMessageReadOnInboxNotificationOpen(boolean markRead) {
            return this;
        }

        public Builder setUrlHandler(UrlHandler urlHandler) {
            config.urlHandler = urlHandler;
            return this;
        }

        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) {
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            return this;
        }

        public MarketingCloudConfig build(Context context) {
            return config;
        }
    }
}
