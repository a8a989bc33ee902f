package com.torrivio.yzuser;

import android.app.Activity;

import appframe.utils.SharedPreferencesUtils;

import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.view.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.HospitalServer;

/**
 * The start: the server replacement, then the launcher under Robolectric (the host), printing what
 * each screen shows and saving its screenshot, until a screen starts no other.
 * Run: mvn -q test -Dtest=AppStart [-Dstart.login=<phone>:<password>]; with start.login that user
 * is registered on the server and their login saved, as an earlier run of the app leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HospitalServer server = TestHost.startServer();
        try {
            String login = System.getProperty("start.login", "");
            if (!login.isEmpty()) {
                String[] account = login.split(":", 2);
                TestHost.registerUser(server, account[0], account[1]);
                SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
                prefs.putString("login_name", account[0]);
                prefs.putString("password", account[1]);
            }
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            show(screen);
            while (true) {
                try {
                    screen = TestHost.awaitNext(screen);
                } catch (AssertionError noNextScreen) {
                    break;
                }
                show(screen);
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity screen) throws Exception {
        ShadowLooper.shadowMainLooper().idle();
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name + ": " + TestHost.visibleTexts(screen));
        System.out.println("   screenshot " + TestHost.screenshot(screen, name).getAbsolutePath());
    }
}
