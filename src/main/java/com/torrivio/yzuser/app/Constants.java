package com.torrivio.yzuser.app;

import android.os.Build;

public class Constants {
    /** WeChat's app id; the server's pay-channel reply gives it. */
    public static String WX_APP_ID = "";

    public static boolean sIsKitKatO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
}
