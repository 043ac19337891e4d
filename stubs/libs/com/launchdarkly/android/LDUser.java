// Stand-in for the LaunchDarkly Android client 2.x (not served by the registry): only the members this app calls.
package com.launchdarkly.android;

public class LDUser {
    private LDUser() {
    }

    public static class Builder {
        public Builder(String key) {
        }

        public Builder email(String email) {
            return this;
        }

        public LDUser build() {
            return new LDUser();
        }
    }
}
