package in.dortarix.hypersdk.data;

import android.content.Context;

import in.dortarix.hypersdk.core.DortarixServices;

/** Stand-in for the payment SDK's key-value store (not served by any registry): a preferences file. */
public class KeyValueStore {
    public static void write(DortarixServices services, String key, String value) {
        services.getContext().getSharedPreferences("dortarix", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
