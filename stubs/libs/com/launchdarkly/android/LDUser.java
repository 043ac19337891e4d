// Stand-in for the LaunchDarkly Android client 2.x (not served by the registry): only the members this app calls.
package com.launchdarkly.android;

public class LDUser {
    private final String key;
    private final String email;

    private LDUser(String key, String email) {
        this.key = key;
        this.email = email;
    }

    public static class Builder {
        private final String key;
        private String email;

        public Builder(String key) {
            this.key = key;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public LDUser build() {
            return new LDUser(key, email);
        }
    }
}
