/*
 * Routes SDK messages to Logcat under one fixed tag, choosing the Logcat call from the log level.
 */
package platform.android;

import android.util.Log;

import com.conviva.api.SystemSettings;

import platform.api.Logger;

public class LogcatLogger implements Logger {
    public final String tag = "CONVIVA";

    @Override
    public void log(String msg, SystemSettings.LogLevel level) {
        // Levels other than these four, including null, are dropped silently.
        if(level == SystemSettings.LogLevel.DEBUG)
            Log.d(tag, msg);
        else if(level == SystemSettings.LogLevel.ERROR)
            Log.e(tag, msg);
        else if(level == SystemSettings.LogLevel.INFO)
            Log.i(tag, msg);
        else if(level == SystemSettings.LogLevel.WARNING)
            Log.w(tag, msg);
    }

    @Override
    public void release() {}
}
