// Stand-in for App Center Analytics: trackEvent under its shrunk name; it sends nothing.
package com.microsoft.appcenter.analytics;

public class Analytics {
    public static void n0(String name) {
    }
}
