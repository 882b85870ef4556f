/*
 * Getters for device, screen and app details; release lets an implementation drop what it holds,
 * as the Android one clears its Context.
 */
package platform.api;

import com.conviva.api.Client;

import java.util.Map;

public interface DeviceInfo {
    public String getOsVersion();

    public Map<String, Object> getScreenInfo();

    public String getAppName();

    public String getAppVersion();

    public String getSessionId();

    public String getModel();

    public Client.DeviceType getDeviceType();

    public String getManufacturer();

    public String getBrand();

    public String getUserAgent();

    /** Releases the DeviceInfo **/
    public void release();
}
