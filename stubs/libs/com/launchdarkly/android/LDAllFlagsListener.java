// Stand-in for the LaunchDarkly Android client 2.x (not served by the registry): only the members this app calls.
package com.launchdarkly.android;

import java.util.List;

public interface LDAllFlagsListener {
    void onChange(List<String> flagKeys);
}
