package platform.util;

/**
 * Reads Android system properties (android.os.SystemProperties is hidden from apps, so it is
 * reached by reflection).
 */
public final class SystemPropertyReader {

    private SystemPropertyReader() {
    }

    /** The property's value, or def when it is unset or cannot be read. */
    public static String get(String key, String def) {
        try {
            // The lookup is repeated on every call, with no caching.
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class)
                    .invoke(null, key, def);
            // A null result falls back to def, and any reflection or cast failure returns def as
            // well.
            return value != null ? (String) value : def;
        } catch (Exception e) {
            return def;
        }
    }
}
