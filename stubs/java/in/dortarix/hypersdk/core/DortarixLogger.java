package in.dortarix.hypersdk.core;

import android.util.Log;

/** Stand-in for the payment SDK's logger (not served by any registry): writes to logcat. */
public class DortarixLogger {
    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
