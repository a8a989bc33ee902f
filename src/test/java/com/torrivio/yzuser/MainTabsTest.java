/*
 * Opens MainActivity against the local server with no user logged in and switches its bottom tabs
 * by clicking their buttons. After each switch the test checks which fragment fills id_content and
 * which screen, if any, the switch started. setUp waits until the hospital info request has filled
 * the activity's bean, so every test starts after that first response.
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torrivio.yzuser.view.activity.LoginActivity;
import com.torrivio.yzuser.view.activity.MainActivity;
import com.torrivio.yzuser.view.fragment.DiscoverFragment;
import com.torrivio.yzuser.view.fragment.InHospitalFragment;
import com.torrivio.yzuser.view.fragment.MineFragment;
import com.torrivio.yzuser.view.fragment.OutPatientFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.HospitalServer;

/**
 * HOS1: the main screen gets the hospital's info, then its four tabs work; mine and in-hospital
 * ask for a login first when there is no token.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private HospitalServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestHost.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.await(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return main.getWebsiteHospitalInfoBean().hospital_name != null;
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idling the main looper lets the click's fragment transaction run before the content
     * container is read.
     */
    private Fragment tab(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.id_content);
    }

    /**
     * Takes started intents until one names a component, so intents without a component are
     * skipped; null means no explicit screen was started. Each call consumes what it reads, so one
     * tab's check never sees an earlier tab's intent.
     */
    private Intent nextScreen() {
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void theFourTabsAndTheLoginThatMineAndInHospitalAskFor() {
        assertEquals("示例医疗中心", main.getWebsiteHospitalInfoBean().hospital_name);
        assertEquals(OutPatientFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.id_content).getClass());
        assertEquals(DiscoverFragment.class, tab(R.id.rb_discover).getClass());
        // Discover needs no login, so no screen was started.
        assertNull(nextScreen());

        assertEquals(MineFragment.class, tab(R.id.rb_mine).getClass());
        // With no token, the mine tab still shows its fragment and also starts the login screen.
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());

        assertEquals(InHospitalFragment.class, tab(R.id.rb_notice).getClass());
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());

        assertEquals(OutPatientFragment.class, tab(R.id.rb_home).getClass());
        assertNull(nextScreen());
    }
}
