// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud;

public class PushMessageManager {
    public String getPushToken() {
        return null;
    }
}
