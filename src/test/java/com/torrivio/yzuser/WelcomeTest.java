/*
 * Tests the launch screen against a local server. Each test gets a fresh server from
 * TestHost.startServer, which also points the app's URLs at it. A test may register an account and
 * save a login in shared preferences before it launches WelcomeActivity. It then asserts which
 * screen the launcher opens next.
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import appframe.utils.SharedPreferencesUtils;

import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.view.activity.LoginActivity;
import com.torrivio.yzuser.view.activity.MainActivity;
import com.torrivio.yzuser.view.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.HospitalServer;

/**
 * ACC1: the launcher counts down to the login screen, or logs in with the saved account.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private static final String PHONE = "13912345678";

    private HospitalServer server;

    @Before
    public void setUp() {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Runs whatever the test left queued on the main looper once the server is stopped.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Saves the login under the "login_name" and "password" keys, always for PHONE; only the
     * password varies between tests.
     */
    private void saveLogin(String password) {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        prefs.putString("login_name", PHONE);
        prefs.putString("password", password);
    }

    private Activity launch() {
        // awaitNext returns the app screen the launcher starts, passing over system intents such
        // as permission requests, and fails the test after 10 s.
        return TestHost.awaitNext(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    @Test
    public void withoutASavedLoginTheCountdownEndsOnLogin() {
        assertEquals(LoginActivity.class, launch().getClass());
    }

    @Test
    public void aSavedLoginLogsInAndOpensTheMainScreen() {
        TestHost.registerUser(server, PHONE, "abc123");
        saveLogin("abc123");
        assertEquals(MainActivity.class, launch().getClass());
        // A non-empty token shows that the login actually reached the server, not only that the
        // screen changed.
        assertFalse(MyApplication.getInstance().getToken().isEmpty());
    }

    @Test
    public void aRefusedSavedLoginFallsBackToTheCountdown() {
        TestHost.registerUser(server, PHONE, "abc123");
        // The account exists but the saved password differs, so the server refuses it and the
        // launcher must still end on LoginActivity.
        saveLogin("abc999");
        assertEquals(LoginActivity.class, launch().getClass());
    }
}
