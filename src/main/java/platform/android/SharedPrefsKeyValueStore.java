/*
 * Stores string values in named SharedPreferences files through the held Context, answering each
 * read or write through the callback before the method returns.
 */
package platform.android;

import android.content.Context;
import android.content.SharedPreferences;

import platform.api.KeyValueStore;
import platform.api.ResultCallback;

public class SharedPrefsKeyValueStore implements KeyValueStore {
    public Context context = null;

    public SharedPrefsKeyValueStore(Context context) {
        this.context = context;
    }

    @Override
    public void read(String dataStoreName, String key, ResultCallback callback) {
        SharedPreferences storage = context.getSharedPreferences(dataStoreName, 0);
        String value = null;
        try {
            // A missing key reads as success with a null payload; a non-string value stored under
            // the key throws and is reported as a failure.
            value = storage.getString(key, null);
        } catch(Exception e) {
            callback.onResult(false, e.toString());
            return;
        }
        callback.onResult(true, value);
    }

    @Override
    public void write(String dataStoreName, String key, String data, ResultCallback callback) {
        SharedPreferences storage = context.getSharedPreferences(dataStoreName, 0);
        SharedPreferences.Editor mutableSharedPrefs = storage.edit();
        mutableSharedPrefs.putString(key, data);
        // commit writes synchronously and returns whether it succeeded; on success the payload
        // echoes the written data.
        Boolean rc = mutableSharedPrefs.commit();
        if (rc) {
            callback.onResult(true, data);
        } else {
            callback.onResult(false, "Failed to write data");
        }
    }

    @Override
    public void release() {
        this.context = null;
    }
}
