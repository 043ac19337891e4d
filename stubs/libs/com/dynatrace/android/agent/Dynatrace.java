// Stand-in for the Dynatrace Android agent (not served by the registry): only the members this app calls, all doing nothing.
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.conf.UserPrivacyOptions;

public final class Dynatrace {
    private Dynatrace() {
    }

    public static void applyUserPrivacyOptions(UserPrivacyOptions options) {
    }
}
