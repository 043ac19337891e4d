// Stand-in for the Dynatrace Android agent (not served by the registry): only the members this app calls, all doing nothing.
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel {
    USER_BEHAVIOR
}
