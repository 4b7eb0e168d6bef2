// Stand-in for App Center Analytics: trackEvent; it sends nothing.
package com.microsoft.appcenter.analytics;

public class Analytics {
    public static void trackEvent(String name) {
    }
}
