/*
 * Hands out one shared instance whose finishActivity simply calls finish on the given screen.
 */
package appframe.utils;

import android.app.Activity;

/**
 * Closes screens.
 */
public class AppManager {
    private static final AppManager sInstance = new AppManager();

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }
}
