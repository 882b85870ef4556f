/*
 * Reports device facts for the SDK from Android Build constants and, where a Context is held, from
 * display and UI-mode services. Once release has cleared the Context, the Context-based methods
 * return null or a default, while the Build-based ones keep working. App name, version, session id
 * and user agent are not available here and return null.
 */
package platform.android;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.conviva.api.Client;

import java.util.HashMap;
import java.util.Map;

import platform.api.DeviceInfo;
import platform.util.SystemPropertyReader;

public class AndroidDeviceInfo implements DeviceInfo {
    public Context context = null;

    public AndroidDeviceInfo(Context context) {
        this.context = context;
    }

    @Override
    public String getOsVersion() {
        String osVersion = android.os.Build.VERSION.RELEASE; // default value for android

        // For one manufacturer the OS version comes from a system property instead, with "Unknown"
        // when that property is absent.
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("amazon")) {
            // for amazon, use "ro.build.mktg.fireos" instead of "Build.VERSION.RELEASE"
            osVersion = SystemPropertyReader.get("ro.build.mktg.fireos", "Unknown");
        }
        return osVersion;
    }

    @Override
    public Map<String, Object> getScreenInfo()
    {
        // Screen size needs both a Context and API 17 for getRealSize; any missing piece returns
        // null rather than a partial map.
        if (context == null) return null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) // 17
            return null;

        Map<String, Object> metadata = new HashMap<String, Object>();
        Point size = new Point();
        DisplayManager displayManager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) return null;
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        if (display == null) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { //17
            // getRealSize gives the full display size in pixels, with no area subtracted for
            // system bars; a zero or negative side discards the whole result. For example, 1080 by
            // 1920 becomes width 1080 and height 1920.
            display.getRealSize(size);

            if ((size.x > 0) && (size.y > 0)) {
                metadata.put("deviceScreenWidth", size.x);
                metadata.put("deviceScreenHeight", size.y);
            } else {
                return null;
            }

            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The scale factor is fixed at 1.0, so the size is reported in raw pixels.
                metadata.put("deviceScreenScaleFactor", 1.0);
            }
        }
        return metadata;
    }

    @Override
    public String getModel() {
        return android.os.Build.MODEL;
    }

    @Override
    public Client.DeviceType getDeviceType() {
        // Only a television UI mode is recognized and mapped to SETTOP; everything else, including
        // a missing Context or an API level below 13, stays UNKNOWN.
        Client.DeviceType deviceType = Client.DeviceType.UNKNOWN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            if (context != null) {
                UiModeManager uiManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
                if(uiManager != null && uiManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                    deviceType =  Client.DeviceType.SETTOP;
                }
            }
        }
        return deviceType;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getBrand() {
        return android.os.Build.BRAND;
    }

    public void release(){
        context = null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public String getUserAgent() {
        return null;
    }
}
