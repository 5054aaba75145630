/*
 * Stand-in for Google Analytics v3's MapBuilder: builds a hit's parameters, "&t" holding its type.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder
{
    private final Map<String, String> mMap = new HashMap<String, String>();

    public static MapBuilder createAppView()
    {
        return new MapBuilder().set("&t", "appview");
    }

    public MapBuilder set(String paramName, String paramValue)
    {
        mMap.put(paramName, paramValue);
        return this;
    }

    public Map<String, String> build()
    {
        return new HashMap<String, String>(mMap);
    }
}
