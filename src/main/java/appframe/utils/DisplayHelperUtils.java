package appframe.utils;

import android.content.res.Resources;

/**
 * Screen measures.
 */
public class DisplayHelperUtils {

    /** The screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
