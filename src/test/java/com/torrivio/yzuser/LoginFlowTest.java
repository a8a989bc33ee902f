/*
 * Drives the login actions without any screen. Each test calls LoginActionsCreator, whose requests
 * go to the local HospitalServer, and LoginStore turns the outcomes into StoreChangeEvents that
 * reach this class through its @Subscribe method. The events list is the shared state: awaitEvent
 * waits on it until an event of a given type has arrived, and find reads it. The tests then check
 * the token on MyApplication and the login name saved in preferences.
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appframe.utils.SharedPreferencesUtils;

import com.torrivio.yzuser.actions.creator.HomeActionsCreator;
import com.torrivio.yzuser.actions.creator.LoginActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.HomeStore;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.HospitalServer;

/**
 * ACC2/ACC3 below the screens: LoginActionsCreator → ApiWrapper → the server replacement →
 * LoginStore → a receiver, joined on one Dispatcher as a screen joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private static final String PHONE = "13812345678";

    private HospitalServer server;
    /**
     * Holds every event delivered to onStoreChange, in the order it arrived; find returns the
     * earliest event of a type, so a test that registers on a second dispatcher clears the list
     * first.
     */
    private final List<Store.StoreChangeEvent> events = new ArrayList<>();
    private LoginActionsCreator actions;

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        server = TestHost.startServer();
        // Each test gets its own Dispatcher. The store and this receiver are registered on it, and
        // the creator is built on the same instance so that its actions reach the store.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(new LoginStore(dispatcher));
        dispatcher.register(this);
        actions = new LoginActionsCreator(dispatcher);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until an event of the given type has been received, then returns the first such event.
     */
    private Store.StoreChangeEvent awaitEvent(final String type) {
        TestHost.await(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return find(type) != null;
            }
        });
        return find(type);
    }

    private Store.StoreChangeEvent find(String type) {
        for (Store.StoreChangeEvent event : events) {
            if (event.getEventType().equals(type)) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void registerThenLoginKeepsTheToken() {
        TestHost.registerUser(server, PHONE, "abc123");
        actions.login(PHONE, "abc123");
        awaitEvent("login_success");
        String token = MyApplication.getInstance().getToken();
        assertFalse(token.isEmpty());
        assertEquals(PHONE, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", ""));
    }

    @Test
    public void wrongPasswordComesBackAsTheServersMessage() {
        TestHost.registerUser(server, PHONE, "abc123");
        actions.login(PHONE, "abc124");
        Store.StoreChangeEvent fail = awaitEvent("common_fail");
        assertEquals("密码错误", fail.getEventData());
        assertEquals(null, find("login_success"));
        assertTrue(MyApplication.getInstance().getToken().isEmpty());
    }

    @Test
    public void registerWithAWrongCodeIsRefused() {
        actions.sendValidCode(PHONE, "1");
        awaitEvent("login_sendvalidcode");
        String code = server.lastSmsCode(PHONE);
        // Always sends a code that differs from the one the server issued: if the server sent
        // 000000 the test uses 111111, and for any other code it uses 000000.
        actions.regist(PHONE, "abc123", code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", awaitEvent("common_fail").getEventData());
    }

    /** Api.getProxy: a token that the server no longer knows is renewed with the saved login. */
    @Test
    public void aStaleTokenIsRenewedWithTheSavedLoginAndTheRequestRepeated() {
        TestHost.registerUser(server, PHONE, "abc123");
        actions.login(PHONE, "abc123");
        awaitEvent("login_success");
        // Swaps the valid token for one the server does not know, so get_patient_list can only
        // arrive without a common_fail if the request renews the token from the saved login.
        MyApplication.getInstance().setToken("stale");
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(new HomeStore(dispatcher));
        dispatcher.register(this);
        // Drops the earlier login_success and any other events, so the checks below see only what
        // the patient-list request produced.
        events.clear();
        new HomeActionsCreator(dispatcher).getCommonPatientList();
        awaitEvent("get_patient_list");
        assertEquals(null, find("common_fail"));
        assertFalse(MyApplication.getInstance().getToken().equals("stale"));
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        actions.login("1381234", "abc123");
        // Exactly one event arrives and no wait is needed, because the phone check fails inside
        // login before any request is sent.
        assertEquals(1, events.size());
        assertEquals("手机号码格式不正确", events.get(0).getEventData());
    }
}
