// Stand-in for the Salesforce Marketing Cloud SDK, pre-8 API (not served by the registry): only the members this app calls.
package com.salesforce.marketingcloud.analytics;

public class AnalyticsManager {
    public void trackPageView(String url, String title) {
    }

    public void trackPageView(String url, String title, String item, String search) {
    }
}
