// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud;

public class InitializationStatus {
    InitializationStatus() {
    }

    public boolean isUsable() {
        return true;
    }

    public boolean locationsError() {
        return false;
    }

    public int playServicesStatus() {
        return 0;
    }
}
