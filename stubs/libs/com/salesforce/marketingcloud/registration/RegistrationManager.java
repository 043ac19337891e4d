// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud.registration;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class RegistrationManager {
    private String contactKey;
    private final Set<String> tags = new LinkedHashSet<>();
    private RegistrationEventListener listener;

    public interface RegistrationEventListener {
        void onRegistrationReceived(Registration registration);
    }

    public void registerForRegistrationEvents(RegistrationEventListener listener) {
        this.listener = listener;
    }

    public Editor edit() {
        return new Editor();
    }

    public String getContactKey() {
        return contactKey;
    }

    public class Editor {
        private String pendingContactKey;
        private final Set<String> pendingTags = new LinkedHashSet<>();

        public Editor setContactKey(String contactKey) {
            pendingContactKey = contactKey;
            return this;
        }

        public Editor addTags(String... tags) {
            Collections.addAll(pendingTags, tags);
            return this;
        }

        /**
         * Calls the listener at once with an empty Registration, unlike the SDK, which calls it
         * only after Marketing Cloud accepts the registration.
         */
        public boolean commit() {
            if (pendingContactKey != null) {
                contactKey = pendingContactKey;
            }
            tags.addAll(pendingTags);
            if (listener != null) {
                listener.onRegistrationReceived(new Registration());
            }
            return true;
        }
    }
}
