package platform.android;

import android.content.pm.PackageManager;

import co.valmera.app.ValmeraApplication;

/**
 * Answers whether the app holds a permission, through the application's own context.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasPermission(String permission) {
        // Outside an IPC call, this checks the app's own grant; during one, the caller's grant
        // also counts.
        return ValmeraApplication.getContext().checkCallingOrSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
