// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.messages.RegionMessageManager;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

public class MarketingCloudSdk {
    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final MarketingCloudConfig config;
    private final AnalyticsManager analyticsManager = new AnalyticsManager();
    private final InAppMessageManager inAppMessageManager = new InAppMessageManager();
    private final RegionMessageManager regionMessageManager = new RegionMessageManager();
    private final RegistrationManager registrationManager = new RegistrationManager();
    private final PushMessageManager pushMessageManager = new PushMessageManager();

    private MarketingCloudSdk(MarketingCloudConfig config) {
        this.config = config;
    }

    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    /**
     * Completes on the calling thread with a status that is always usable, then releases the
     * requestSdk callers that queued before init; the SDK initialises in the background.
     */
    public static void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
        instance = new MarketingCloudSdk(config);
        listener.complete(new InitializationStatus());
        List<WhenReadyListener> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (WhenReadyListener whenReady : ready) {
            whenReady.ready(instance);
        }
    }

    public static MarketingCloudSdk getInstance() {
        return instance;
    }

    public static void requestSdk(WhenReadyListener listener) {
        if (instance == null) {
            waiting.add(listener);
        } else {
            listener.ready(instance);
        }
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }

    public RegionMessageManager getRegionMessageManager() {
        return regionMessageManager;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    /**
     * A fixed string, unlike the SDK, which reports its actual state.
     */
    public String getSdkState() {
        return "{\"initialized\":true}";
    }
}
