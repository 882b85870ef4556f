package com.webengage.sdk.android;

/**
 * Stand-in for the WebEngage SDK's entry point (not served by any registry): one instance whose
 * Analytics keeps the events it is given.
 */
public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    private final Analytics analytics = new Analytics();

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }
}
