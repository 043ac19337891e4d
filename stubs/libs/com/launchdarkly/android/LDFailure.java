// Stand-in for the LaunchDarkly Android client 2.x (not served by the registry): only the members this app calls.
package com.launchdarkly.android;

public class LDFailure extends Exception {
}
