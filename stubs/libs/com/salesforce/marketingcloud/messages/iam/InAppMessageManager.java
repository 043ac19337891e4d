// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud.messages.iam;

public class InAppMessageManager {
    private EventListener listener;

    public interface EventListener {
        boolean shouldShowMessage(InAppMessage message);

        void didShowMessage(InAppMessage message);

        void didCloseMessage(InAppMessage message);
    }

    public void setInAppMessageListener(EventListener listener) {
        this.listener = listener;
    }

    public void showMessage(String messageId) {
        if (listener == null) {
            return;
        }
        InAppMessage message = new InAppMessage(messageId);
        if (listener.shouldShowMessage(message)) {
            listener.didShowMessage(message);
        }
    }
}
