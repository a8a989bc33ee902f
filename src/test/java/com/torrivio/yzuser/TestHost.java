package com.torrivio.yzuser;

import static org.junit.Assert.fail;

import android.os.Looper;

import appframe.network.NetPathConstants;

import org.robolectric.shadows.ShadowLooper;

import server.HospitalServer;

/**
 * Starts the server replacement for one test and points the app at it; runs the main looper until
 * the app has what a test waits for.
 */
public class TestHost {

    public static HospitalServer startServer() {
        HospitalServer server = HospitalServer.start(0);
        NetPathConstants.SERVER_URL = "http://127.0.0.1:" + server.getPort() + "/";
        return server;
    }

    public interface Condition {
        boolean holds();
    }

    /** Runs the main looper (replies come back on it) until the condition holds, 10 s at most. */
    public static void await(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
