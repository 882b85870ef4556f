/*
 * Stand-in for permission-utils' PermissionEnum (rebus:permission-utils, which no registry serves):
 * the runtime permissions the app asks for, by their manifest names.
 */
package rebus.permissionutils;

public enum PermissionEnum {
    CAMERA("android.permission.CAMERA"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE");

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    /** The entry of a manifest permission name; null for one not listed. */
    public static PermissionEnum fromManifestPermission(String permission) {
        for (PermissionEnum value : values()) if (value.permission.equals(permission)) return value;
        return null;
    }
}
