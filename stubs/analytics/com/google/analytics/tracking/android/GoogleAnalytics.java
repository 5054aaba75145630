/*
 * Stand-in for Google Analytics v3 (com.google.analytics.tracking.android), which Maven Central
 * does not serve: only what the wallpaper calls. Its trackers log each hit and send nothing.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics
{
    public static GoogleAnalytics getInstance(Context context)
    {
        // Builds a new object on every call, unlike the library's singleton.
        return new GoogleAnalytics();
    }

    public Tracker getTracker(String trackingId)
    {
        return new Tracker(trackingId);
    }
}
