package com.torrivio.yzuser;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.network.NetPathConstants;

import com.torrivio.yzuser.actions.creator.LoginActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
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
}
