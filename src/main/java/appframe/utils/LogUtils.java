/*
 * Writes debug lines under the fixed tag yzuser and info lines under a tag the caller gives.
 */
package appframe.utils;

import android.util.Log;

/**
 * Log output.
 */
public class LogUtils {
    private static final String TAG = "yzuser";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
