package com.uxcam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the UXCam SDK (not served by any registry): records nothing on screen; it keeps the
 * key, the user and the events it is given so a run can read them.
 */
public class UXCam {
    public static String appKey;
    public static String userIdentity;
    public static final Map<String, Object> userProperties = new HashMap<>();
    /** Each logged event: its name, then a copy of its properties (null when none were given). */
    public static final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    public static void startWithKey(String key) {
        appKey = key;
    }

    public static void setUserIdentity(String identity) {
        userIdentity = identity;
    }

    public static void setUserProperty(String name, int value) {
        userProperties.put(name, value);
    }

    public static void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public static synchronized void logEvent(String name, Map<String, ?> properties) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(name,
                properties == null ? null : new HashMap<String, Object>(properties)));
    }
}
