package com.torrivio.yzuser;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import appframe.network.NetPathConstants;

import com.alipay.sdk.app.PayTask;

import com.torrivio.yzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.yzuser.actions.creator.LoginActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.CommonPatientStore;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.MainActivity;
import com.torrivio.yzuser.view.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.HospitalServer;

/**
 * The host of the app's screens in tests and the start: starts the server replacement and points
 * the app at it, runs the main looper until the app has what the host waits for, opens the screen
 * that a screen starts, and reads what a screen shows.
 */
public class TestHost {

    public static HospitalServer startServer() {
        HospitalServer server = HospitalServer.start(0);
        NetPathConstants.SERVER_URL = "http://127.0.0.1:" + server.getPort() + "/";
        NetPathConstants.URL_APP_UPDATE = NetPathConstants.SERVER_URL + "app/version";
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

    /** Registers an account on the server through the app's own register path. */
    public static void registerUser(HospitalServer server, String phone, String password) {
        final List<String> types = new ArrayList<>();
        Object receiver = new Object() {
            @Subscribe
            void onStoreChange(Store.StoreChangeEvent event) {
                types.add(event.getEventType());
            }
        };
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(new LoginStore(dispatcher));
        dispatcher.register(receiver);
        LoginActionsCreator actions = new LoginActionsCreator(dispatcher);
        actions.sendValidCode(phone, "1");
        awaitEvent(types, "login_sendvalidcode");
        actions.regist(phone, password, server.lastSmsCode(phone));
        awaitEvent(types, "set_password");
    }

    private static void awaitEvent(final List<String> types, final String type) {
        await(new Condition() {
            @Override
            public boolean holds() {
                if (types.contains("common_fail")) {
                    fail("common_fail before " + type);
                }
                return types.contains(type);
            }
        });
    }

    /**
     * Waits until the activity starts another of the app's screens, and opens that one as the
     * system would; intents to the system (a permission request) are passed over.
     */
    public static Activity awaitNext(final Activity activity) {
        final Intent[] next = new Intent[1];
        await(new Condition() {
            @Override
            public boolean holds() {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null && next[0].getComponent() != null;
            }
        });
        return open(next[0]);
    }

    /**
     * The launcher with a saved login: WelcomeActivity logs in and opens MainActivity, returned
     * once it has the hospital's info, and so its tabs, and its home tab has loaded.
     */
    public static MainActivity launchToMain() {
        final MainActivity main = (MainActivity) awaitNext(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        await(new Condition() {
            @Override
            public boolean holds() {
                Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.id_content);
                return main.getWebsiteHospitalInfoBean().hospital_name != null && tab != null && tab.isResumed()
                        && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return main;
    }

    /** Turns the open ChangeDatePopwindow's year, month and day wheels to the date, as a user does, and confirms. */
    public static void pickDate(LocalDate date) {
        ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] values = {date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = (NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(i);
            picker.setValue(values[i]);
            if (shadowOf(picker).getOnValueChangeListener() != null) {
                shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, values[i]);
            }
        }
        root.getChildAt(0).performClick();
    }

    /**
     * Pays the order of the confirm page with Alipay, whose stand-in this test's own call sets to
     * answer paid; with paid, the provider's notice that it has the money reaches the hospital
     * too. Returns the result screen.
     */
    public static Activity payWithAlipay(HospitalServer server, Activity confirm, boolean paid) {
        String tradeNo = ((OrderInfoBean) confirm.getIntent().getSerializableExtra("payOrder")).trade_no;
        ((RadioButton) confirm.findViewById(R.id.rb_ali_pay)).setChecked(true);
        PayTask.setNextResultStatusForTest("9000");
        confirm.findViewById(R.id.btn_go_pay).performClick();
        if (paid) {
            providerPaid(server, tradeNo);
        }
        return awaitNext(confirm);
    }

    /** The provider's notice that it has the money, once the app has chosen its channel. */
    public static void providerPaid(final HospitalServer server, final String tradeNo) {
        await(new Condition() {
            @Override
            public boolean holds() {
                try {
                    server.providerPaid(tradeNo);
                    return true;
                } catch (IllegalStateException noChannelYet) {
                    return false;
                }
            }
        });
    }

    /** Lays the view out on a tall screen, so that a list binds all its rows. */
    public static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return view;
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that a screen shows: every shown TextView's text, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen and saves it as target/screenshots/<name>.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Registers an account and logs it in through the app's own login path (token, saved login, "islogin"). */
    public static void loginUser(HospitalServer server, String phone, String password) {
        registerUser(server, phone, password);
        final List<String> types = new ArrayList<>();
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(new LoginStore(dispatcher));
        dispatcher.register(new Object() {
            @Subscribe
            void onStoreChange(Store.StoreChangeEvent event) {
                types.add(event.getEventType());
            }
        });
        new LoginActionsCreator(dispatcher).login(phone, password);
        awaitEvent(types, "login_success");
    }

    /**
     * Adds a patient to the logged-in user through the app's own add path: the SMS code to phone,
     * then patient/updatePatient; with verify, a patient in the hospital's records is confirmed
     * with the code sent to the phone on file (his_no set). Returns the first add's answer.
     */
    public static PatientInfoBean addPatient(HospitalServer server, String relationship, String name, String idCard, String phone, boolean verify) {
        final List<String> types = new ArrayList<>();
        Dispatcher dispatcher = new Dispatcher();
        CommonPatientStore store = new CommonPatientStore(dispatcher);
        dispatcher.register(store);
        dispatcher.register(new Object() {
            @Subscribe
            void onStoreChange(Store.StoreChangeEvent event) {
                types.add(event.getEventType());
            }
        });
        CommonPatientActionsCreator actions = new CommonPatientActionsCreator(dispatcher);
        actions.patientSendcode(phone, "");
        awaitEvent(types, "action_patient_sendcode");
        String code = server.lastSmsCode(phone);
        actions.addPatient("", relationship, name, code, idCard, phone, "4", false, "0", "");
        awaitEvent(types, "add_patient");
        PatientInfoBean added = store.getPatientInfoBean();
        if (verify && !added.code.equals("0")) {
            actions.confirmPatientVerifyYd("", name, "4", idCard, server.lastSmsCode(added.phone));
            awaitEvent(types, "action_confirm_patient_verifyyd");
            actions.addPatient("", relationship, name, code, idCard, phone, "4", false, "1", store.getHisNo());
            awaitEvent(types, "action_add_patient_success_finish");
        }
        return added;
    }
}
