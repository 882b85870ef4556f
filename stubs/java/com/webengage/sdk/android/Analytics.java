package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WebEngage SDK's Analytics (not served by any registry): instead of sending an
 * event, it keeps its name and a copy of its attributes, in order, so a run can read them.
 */
public class Analytics {

    /** One tracked event. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    public final List<Event> events = new ArrayList<>();

    public synchronized void track(String eventName, Map<String, ?> attributes) {
        events.add(new Event(eventName, new HashMap<>(attributes)));
    }
}
