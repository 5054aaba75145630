/*
 * Stand-in for Google Analytics v3's Tracker: send logs the hit (android.util.Log, tag
 * "GoogleAnalytics") and sends nothing anywhere.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker
{
    private final String mTrackingId;

    Tracker(String trackingId)
    {
        mTrackingId = trackingId;
    }

    public void send(Map<String, String> params)
    {
        Log.i("GoogleAnalytics", "hit for " + mTrackingId + ": " + params);
    }
}
