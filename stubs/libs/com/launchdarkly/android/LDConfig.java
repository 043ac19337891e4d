// Stand-in for the LaunchDarkly Android client 2.x (not served by the registry): only the members this app calls.
package com.launchdarkly.android;

public class LDConfig {
    private LDConfig() {
    }

    public static class Builder {
        public Builder setMobileKey(String mobileKey) {
            return this;
        }

        public LDConfig build() {
            return new LDConfig();
        }
    }
}
