package f.v.a;

import android.util.Log;

/**
 * Stand-in for an obfuscated library class (its real name is not known) whose static e(String)
 * UserPropertiesProvider calls with each tracked event's name: it writes the name to the log.
 */
public class p_2 {
    public static void e(String message) {
        Log.e("p_2", message);
    }
}
