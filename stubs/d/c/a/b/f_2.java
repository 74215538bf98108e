package d.c.a.b;

import android.util.Log;

/** Stand-in for the utility library's log (not served here). */
public final class f_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
