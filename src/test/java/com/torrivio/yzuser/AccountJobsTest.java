/*
 * Runs the account screens under Robolectric against a HospitalServer that setUp starts afresh for
 * each test and tearDown stops. Tests launch from WelcomeActivity or build one screen directly,
 * type and click, then wait through TestHost for the toast, dialog or next activity that should
 * follow. What the server kept is checked afterwards with new requests: loginActions and
 * fetchProfile each build a fresh Dispatcher with a store and register this object, so store
 * change events land in events via onStoreChange, where awaitResult picks out the outcome.
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import com.torrivio.yzuser.actions.creator.LoginActionsCreator;
import com.torrivio.yzuser.actions.creator.MineActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.UserInfoBean;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.MineStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.AboutUsActivity;
import com.torrivio.yzuser.view.activity.AgreementActivity;
import com.torrivio.yzuser.view.activity.ChangeMobileActivity;
import com.torrivio.yzuser.view.activity.ForgetPwdActivity;
import com.torrivio.yzuser.view.activity.LoginActivity;
import com.torrivio.yzuser.view.activity.MainActivity;
import com.torrivio.yzuser.view.activity.MineInfoActivity;
import com.torrivio.yzuser.view.activity.MineInfoChangeActivity;
import com.torrivio.yzuser.view.activity.ModifyPwdActivity;
import com.torrivio.yzuser.view.activity.SetPwdActivity;
import com.torrivio.yzuser.view.activity.SuggestActivity;
import com.torrivio.yzuser.view.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.HospitalServer;

/**
 * ACC2..ACC13: the account jobs from the launcher and the screens that lead to them, against the
 * server replacement (LoginFlowTest and WelcomeTest hold ACC1 and the login below the screens).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * One number per role: PHONE is the account most tests register or log in, OTHER is registered
     * only where a number must already be taken, and NEW is registered by no setup step; all start
     * with PWD.
     */
    private static final String PHONE = "13712340001";
    private static final String OTHER = "15812340002";
    private static final String NEW = "18912340003";
    private static final String PWD = "abc123";

    private HospitalServer server;
    /**
     * Filled by onStoreChange; loginActions and fetchProfile clear it before sending, so
     * awaitResult normally sees only that request's events.
     */
    private final List<Store.StoreChangeEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        // A new server per test, so users and codes registered in one test are not on the next
        // test's server.
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Runs what the screens left queued on the main looper once the server is down, so it does
        // not spill into the next test.
        ShadowLooper.idleMainLooper();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        events.add(event);
    }

    /** The first event after a request that is not request_start/request_end. */
    private Store.StoreChangeEvent awaitResult() {
        // A one-element array lets the polling lambda hand back the match, since a lambda can only
        // capture effectively final locals.
        final Store.StoreChangeEvent[] result = new Store.StoreChangeEvent[1];
        TestHost.await(() -> {
            for (Store.StoreChangeEvent e : events) {
                // Stores wrap each request in events whose type starts with request_, so the first
                // event without that prefix is the outcome. For example, with request_start,
                // request_end and login_success recorded, the loop skips two and returns
                // login_success.
                if (!e.getEventType().startsWith("request_")) {
                    result[0] = e;
                    return true;
                }
            }
            return false;
        });
        return result[0];
    }

    private LoginActionsCreator loginActions() {
        // Clearing first keeps an outcome left from an earlier request from being returned for
        // this one.
        events.clear();
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(new LoginStore(dispatcher));
        dispatcher.register(this);
        return new LoginActionsCreator(dispatcher);
    }

    private boolean canLogIn(String phone, String password) {
        loginActions().login(phone, password);
        // True only for login_success; any other outcome gives false, which the tests use to show
        // that an old credential stopped working.
        return awaitResult().getEventType().equals("login_success");
    }

    /** Asks for the profile as the mine tab asks; the store keeps what came back. */
    private MineStore fetchProfile() {
        // Same wiring as loginActions but with a MineStore, returned so the caller can read
        // getUserInfo after the outcome has arrived. acc10 reads the outcome itself with
        // awaitResult, which finds the same event again because events is not cleared in between.
        events.clear();
        Dispatcher dispatcher = new Dispatcher();
        MineStore store = new MineStore(dispatcher);
        dispatcher.register(store);
        dispatcher.register(this);
        new MineActionsCreator(dispatcher).getUserInfo();
        awaitResult();
        return store;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs the work the click posted to the main looper. This is why
        // checks made right after a click, such as a validation toast, can see its synchronous
        // effects.
        ShadowLooper.idleMainLooper();
    }

    private static void awaitToast(final String text) {
        // Only the latest toast counts: a matching toast that another toast has already replaced
        // does not end the wait.
        TestHost.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void awaitDialogAndClick(final String message, final String button) {
        final View[] shown = new View[1];
        // Polls the dialogs Robolectric recorded, keeps those still showing, and takes the decor
        // view of the last one holding the message; the button is then searched in that same
        // dialog.
        TestHost.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), message) != null) {
                    shown[0] = dialog.getWindow().getDecorView();
                }
            }
            return shown[0] != null;
        });
        find(shown[0], button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose whole text equals the
     * given text. Unlike the find in AppointmentJobsTest, it also looks into views that are not
     * shown.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Activity launch() {
        // Builds the launcher through setup and returns the activity it starts next: the login
        // screen without a saved login, the main screen with one.
        return TestHost.awaitNext(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    /** A registered, saved login: the launcher logs in and opens the main screen. */
    private MainActivity loggedInMain() {
        // The cast holds only when the launcher goes on to MainActivity; otherwise it throws
        // ClassCastException.
        TestHost.loginUser(server, PHONE, PWD);
        return (MainActivity) launch();
    }

    /** The mine tab, once the main screen has wired its tabs. */
    private static void mineTab(MainActivity main) {
        TestHost.await(() -> {
            // The click is retried inside the wait because the main screen wires its tabs after it
            // starts; once the mine tab is up, rl_settings exists.
            main.findViewById(R.id.rb_mine).performClick();
            return main.findViewById(R.id.rl_settings) != null;
        });
    }

    private Activity settings(MainActivity main) {
        mineTab(main);
        click(main, R.id.rl_settings);
        return TestHost.awaitNext(main);
    }

    /**
     * The wrong password's toast is checked right after the click without waiting, so it must
     * appear within the click's looper idle. The right password must then open MainActivity and
     * leave a non-empty token.
     */
    @Test
    public void acc2LogInOnTheLoginScreen() {
        TestHost.registerUser(server, PHONE, PWD);
        Activity login = launch();
        type(login, R.id.mobile, PHONE);
        type(login, R.id.password, "abc");
        click(login, R.id.sign_in_button);
        assertEquals("您输入的密码不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, PWD);
        click(login, R.id.sign_in_button);
        assertEquals(MainActivity.class, TestHost.awaitNext(login).getClass());
        assertFalse(MyApplication.getInstance().getToken().isEmpty());
    }

    @Test
    public void acc3RegisterOnTheRegisterTabThenLogIn() {
        // No user is registered first, so the launcher stops at the login screen, which carries
        // the agreement link and the register tab.
        Activity login = launch();
        click(login, R.id.agreement);
        assertEquals(AgreementActivity.class, TestHost.awaitNext(login).getClass());
        click(login, R.id.txt_regist);
        type(login, R.id.mobile, NEW);
        click(login, R.id.send_verify_code);
        awaitToast("验证码发送成功");
        // The code is read back from the server for that number, standing where a user would read
        // the SMS.
        type(login, R.id.verify_code, server.lastSmsCode(NEW));
        type(login, R.id.password, PWD);
        ((CheckBox) login.findViewById(R.id.check_btn)).setChecked(false);
        // With the agreement box unchecked, the registration is refused locally with a toast,
        // checked right after the click.
        click(login, R.id.sign_in_button);
        assertEquals("请勾选", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.check_btn)).setChecked(true);
        click(login, R.id.sign_in_button);
        awaitToast("注册成功");
        // After registering, the submit button reads as login again, and the same filled-in phone
        // and password are used to log in.
        assertEquals("登录", ((TextView) login.findViewById(R.id.sign_in_button)).getText().toString());
        click(login, R.id.sign_in_button);
        assertEquals(MainActivity.class, TestHost.awaitNext(login).getClass());
    }

    @Test
    public void acc4ResetAForgottenPasswordWithTheSmsCode() {
        TestHost.registerUser(server, PHONE, PWD);
        Activity login = launch();
        click(login, R.id.forget_password);
        Activity forget = TestHost.awaitNext(login);
        assertEquals(ForgetPwdActivity.class, forget.getClass());
        type(forget, R.id.mobile, PHONE);
        click(forget, R.id.send_verify_code);
        awaitToast("发送成功");
        String code = server.lastSmsCode(PHONE);
        // A wrong code that cannot equal the real one: 111111 when the server sent 000000, else
        // 000000.
        type(forget, R.id.verify_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.password, "xyz789");
        click(forget, R.id.btn_next);
        awaitToast("验证码错误");
        type(forget, R.id.verify_code, code);
        click(forget, R.id.btn_next);
        // The success dialog's button closes the reset screen, hence the isFinishing check.
        awaitDialogAndClick("修改密码成功\n下次登录请使用新密码登录", "我知道了");
        assertTrue(forget.isFinishing());
        // The old password must fail and the new one work, showing that the server changed it and
        // not just the screen.
        assertFalse(canLogIn(PHONE, PWD));
        assertTrue(canLogIn(PHONE, "xyz789"));
    }

    /** Server rule: an SMS code opens only the job it was sent for (here: change mobile, not register). */
    @Test
    public void aCodeWorksOnlyForTheJobItWasSentFor() {
        loginActions().sendVerifyCode(NEW, "3");
        assertEquals("send_code_succeed", awaitResult().getEventType());
        // loginActions clears events and builds a new dispatcher, so awaitResult sees the
        // registration's outcome, whose data carries the error text.
        loginActions().regist(NEW, PWD, server.lastSmsCode(NEW));
        assertEquals("验证码错误", awaitResult().getEventData());
    }

    @Test
    public void acc5ChangeThePasswordFromTheSettings() {
        Activity settings = settings(loggedInMain());
        click(settings, R.id.rl_change_pwd);
        Activity modify = TestHost.awaitNext(settings);
        assertEquals(ModifyPwdActivity.class, modify.getClass());
        // A wrong old password comes first; the server refuses it, then the same screen takes the
        // right one.
        type(modify, R.id.old_password, "abc999");
        type(modify, R.id.password, "xyz789");
        click(modify, R.id.complete);
        awaitToast("原密码错误");
        type(modify, R.id.old_password, PWD);
        click(modify, R.id.complete);
        awaitDialogAndClick("修改密码成功\n下次登录请使用新密码登录", "我知道了");
        assertTrue(modify.isFinishing());
        // The saved password under the key password must now be the new one.
        assertEquals("xyz789", SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("password", ""));
        assertFalse(canLogIn(PHONE, PWD));
        assertTrue(canLogIn(PHONE, "xyz789"));
    }

    @Test
    public void acc6ChangeTheBoundMobile() {
        // OTHER must already exist on the server, so sending a code to it is refused as a
        // registered number.
        TestHost.registerUser(server, OTHER, PWD);
        Activity settings = settings(loggedInMain());
        click(settings, R.id.rl_change_phone);
        Activity change = TestHost.awaitNext(settings);
        assertEquals(ChangeMobileActivity.class, change.getClass());
        assertTrue(TestHost.visibleTexts(change).contains("当前绑定的手机号：" + PHONE));
        type(change, R.id.mobile, OTHER);
        click(change, R.id.send_verify_code);
        awaitToast("该手机号已注册");
        type(change, R.id.mobile, NEW);
        click(change, R.id.send_verify_code);
        awaitToast("验证码已发送");
        type(change, R.id.verify_code, server.lastSmsCode(NEW));
        click(change, R.id.btn_complete);
        awaitDialogAndClick("更换手机号成功\n下次登录请使用新手机号登录。", "我知道了");
        assertTrue(change.isFinishing());
        // The change is checked in three places: the saved login name, the profile the server
        // returns, and which phone can log in.
        assertEquals(NEW, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", ""));
        assertEquals(NEW, fetchProfile().getUserInfo().phone);
        assertFalse(canLogIn(PHONE, PWD));
        assertTrue(canLogIn(NEW, PWD));
    }

    @Test
    public void acc7TheMineTabAndTheSettingsShowTheProfile() {
        // Both labels fill in after the profile request returns, so each is awaited until it shows
        // PHONE.
        MainActivity main = loggedInMain();
        mineTab(main);
        TestHost.await(() -> PHONE.equals(((TextView) main.findViewById(R.id.txt_name)).getText().toString()));
        Activity settings = settings(main);
        TestHost.await(() -> PHONE.equals(((TextView) settings.findViewById(R.id.txt_phone)).getText().toString()));
    }

    @Test
    public void acc8EditTheProfileAndThePhoto() throws Exception {
        // MineInfoActivity is built directly with a hand-made user in the user_info extra, instead
        // of being reached through the tabs.
        TestHost.loginUser(server, PHONE, PWD);
        UserInfoBean user = new UserInfoBean();
        user.user_name = PHONE;
        user.phone = PHONE;
        Activity info = Robolectric.buildActivity(MineInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineInfoActivity.class).putExtra("user_info", user)).setup().get();
        assertTrue(TestHost.visibleTexts(info).contains(PHONE));

        click(info, R.id.rl_name);
        Activity change = TestHost.awaitNext(info);
        assertEquals(MineInfoChangeActivity.class, change.getClass());
        type(change, R.id.et_personal_info, "司马云飞来自示例市健康路");
        click(change, R.id.toolbar_right_text);
        // Robolectric does not return activity results by itself, so the change screen's result
        // code and intent are delivered to the info screen by hand.
        shadowOf(info).receiveResult(change.getIntent(), shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        awaitToast("修改成功");
        // The twelve-character text typed above comes back cut to its first ten characters, both
        // on screen here and in the saved profile below.
        TestHost.await(() -> TestHost.visibleTexts(info).contains("司马云飞来自示例市健"));

        click(info, R.id.rl_sex);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sex_woman).performClick();
        TestHost.await(() -> TestHost.visibleTexts(info).contains("女"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.rl_user_head);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photograph).performClick();
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // A successful camera result with no data makes the screen start a crop intent next.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Sixteen bytes written as the cropped file; the head picture the server serves later must
        // equal them byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        // The file the crop result is expected at: head_ plus the phone plus .png in external
        // storage, with its parent created if missing.
        File cropped = new File(Environment.getExternalStorageDirectory(), "head_" + PHONE + ".png");
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(png);
        }
        // Clears the toast left by the nickname change, which has the same text and would
        // otherwise end the next wait at once.
        ShadowToast.reset();
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        awaitToast("修改成功");

        UserInfoBean saved = fetchProfile().getUserInfo();
        assertEquals("司马云飞来自示例市健", saved.user_nick);
        assertEquals("女", saved.sex);
        // A single read into a 64-byte buffer, trimmed to the count read, must give back the 16
        // bytes uploaded.
        try (InputStream in = new URL(saved.head_pic).openStream()) {
            byte[] served = new byte[64];
            assertArrayEquals(png, Arrays.copyOf(served, in.read(served)));
        }
    }

    @Test
    public void acc9SendASuggestion() {
        // Empty text is refused with a toast before any request; the filled suggestion then needs
        // the server's confirmation toast, and the screen closes.
        Activity settings = settings(loggedInMain());
        click(settings, R.id.rl_suggestion);
        Activity suggest = TestHost.awaitNext(settings);
        assertEquals(SuggestActivity.class, suggest.getClass());
        click(suggest, R.id.sign_in_button);
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        type(suggest, R.id.et_personal_skill, "挂号页面希望能显示医生的出诊地点");
        click(suggest, R.id.sign_in_button);
        awaitToast("您的建议已提交！");
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void acc10LogOutDropsTheTokenOnBothSides() {
        MainActivity main = loggedInMain();
        Activity settings = settings(main);
        // The token is kept before logging out so it can be replayed afterwards.
        String token = MyApplication.getInstance().getToken();
        click(settings, R.id.txt_loginout);
        assertEquals(LoginActivity.class, TestHost.awaitNext(settings).getClass());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertEquals("", MyApplication.getInstance().getToken());
        // The default x tells a missing key apart from an empty one, so this passes only if logout
        // left the key present and empty.
        assertEquals("", SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("password", "x"));

        // Putting the old token back on the client shows that the server dropped it too: the
        // profile request fails with the expired-login message.
        MyApplication.getInstance().setToken(token);
        fetchProfile();
        assertEquals("登录已失效，请重新登录", awaitResult().getEventData());
    }

    @Test
    public void acc11SetAPasswordForANewUser() {
        loginActions().sendValidCode(NEW, "1");
        assertEquals("login_sendvalidcode", awaitResult().getEventType());
        // SetPwdActivity is built directly with flag newuser, the phone, and the code the server
        // sent for that number.
        Activity set = Robolectric.buildActivity(SetPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class)
                .putExtra("flag", "newuser").putExtra("Mobile", NEW).putExtra("Code", server.lastSmsCode(NEW))).setup().get();
        assertTrue(TestHost.visibleTexts(set).contains("立即注册"));
        type(set, R.id.password, "pwd2020");
        // Mismatched passwords are refused locally with a toast before any request.
        type(set, R.id.confirm_password, "pwd2021");
        click(set, R.id.complete);
        assertEquals("密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(set, R.id.confirm_password, "pwd2020");
        click(set, R.id.complete);
        assertEquals(LoginActivity.class, TestHost.awaitNext(set).getClass());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogIn(NEW, "pwd2020"));
    }

    @Test
    public void acc12AboutUsAndTheAgreement() {
        Activity settings = settings(loggedInMain());
        click(settings, R.id.rl_about_us);
        Activity about = TestHost.awaitNext(settings);
        assertEquals(AboutUsActivity.class, about.getClass());
        assertTrue(TestHost.visibleTexts(about).contains("掌上医院 V1.0"));
        // This click goes to the settings screen again, and awaitNext on settings returns the
        // activity it started rather than the about screen.
        click(settings, R.id.rl_service);
        Activity agreement = TestHost.awaitNext(settings);
        assertEquals(AgreementActivity.class, agreement.getClass());
        assertTrue(TestHost.visibleTexts(agreement).stream().anyMatch(text -> text.startsWith("用户服务协议")));
    }

    @Test
    public void acc13TheMainScreenOffersTheVersionsAfterItsOwn() {
        // Storage write permission is granted before launch. The update dialog's button must then
        // start an ACTION_VIEW on the 1.2 package at this run's server port.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = loggedInMain();
        awaitDialogAndClick("V1.1：新增住院押金充值，就诊人可设为默认\nV1.2：报告可查看PDF原件，修复排队提醒不刷新的问题", "立即更新");
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/files/yzuser-1.2.apk", download.getDataString());
    }
}
