/*
 * Answers app-state queries from Android system services reached through the held Context:
 * background-data policy from connectivity, screen state from power, and visibility from this
 * process's importance. release clears the Context, and after that isBackgroundDataRestricted
 * reports false.
 */
package platform.android;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import java.util.List;

import platform.api.AppStateProvider;

public class AndroidAppStateProvider implements AppStateProvider {
    public Context context = null;

    public AndroidAppStateProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isBackgroundDataRestricted() {
        ConnectivityManager connectivityManager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;

        // Without network-state permission the status cannot be queried, so the answer defaults to
        // not restricted.
        if (PermissionHelper.hasPermission("android.permission.ACCESS_NETWORK_STATE") == false) {
            return false;
        }

        // Restriction counts only on a metered active network whose background-data setting is
        // enabled; a missing manager or an older API level yields false.
        if (connectivityManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) { // 24
                // data restriction in background is available only in Android 7.0+
                return connectivityManager.isActiveNetworkMetered() &&
                        connectivityManager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
            }
        }
        return false;
    }

    @Override
    public boolean isScreenOff() {
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        return !pm.isScreenOn();
    }

    @Override
    public boolean isVisible() {
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        // Finds this process by pid in the running-process list; importance values at or below the
        // visible threshold mean foreground or visible, so a foreground process returns true.
        for (int i = 0; i < runningAppProcesses.size(); i++) {
            if (runningAppProcesses.get(i).pid == myPid) {
                if (runningAppProcesses.get(i).importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // When this process is absent from the list, it is treated as visible.
        return true;
    }

    @Override
    public void release() {
        context = null;
    }
}
