// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud.messages;

public class RegionMessageManager {
    public boolean enableProximityMessaging() {
        return false;
    }
}
