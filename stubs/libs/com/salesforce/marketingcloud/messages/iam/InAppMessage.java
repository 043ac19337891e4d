// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud.messages.iam;

public class InAppMessage {
    private final String id;

    InAppMessage(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
