/*
 * Receives messages tagged with a log level, and a release call.
 */
package platform.api;

import com.conviva.api.SystemSettings;

public interface Logger {
    public void log(String msg, SystemSettings.LogLevel level);

    /** Release the Logger **/
    public void release();
}
