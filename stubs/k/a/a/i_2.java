// Stands in for the FFmpeg wrapper's log helper (the name its callers use).
package k.a.a;

import android.util.Log;

public class i_2 {
    private static final String TAG = "FFmpeg";

    /** debug */
    public static void a(String message) {
        Log.d(TAG, message);
    }

    /** error */
    public static void b(String message) {
        Log.e(TAG, message);
    }

    /** error with the exception */
    public static void c(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
