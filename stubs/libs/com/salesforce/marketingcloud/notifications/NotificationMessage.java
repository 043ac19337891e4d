// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud.notifications;

public class NotificationMessage {
    public enum Type {
        OTHER,
        OPEN_DIRECT
    }

    private final Type type;
    private final String url;

    NotificationMessage(Type type, String url) {
        this.type = type;
        this.url = url;
    }

    public Type type() {
        return type;
    }

    public String url() {
        return url;
    }
}
