// Stand-in for the Dynatrace Android agent (not served by the registry): only the members this app calls, all doing nothing.
package com.dynatrace.android.agent.conf;

public class UserPrivacyOptions {
    private UserPrivacyOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder withDataCollectionLevel(DataCollectionLevel level) {
            return this;
        }

        public Builder withCrashReportingOptedIn(boolean optedIn) {
            return this;
        }

        public UserPrivacyOptions build() {
            return new UserPrivacyOptions();
        }
    }
}
