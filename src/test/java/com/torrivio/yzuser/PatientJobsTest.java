/*
 * Robolectric tests that run the patient screens and the patients' action creator against a
 * HospitalServer started for each test, with the user logged in and the main screen already up. UI
 * tests reach the screens by clicks. They check results through RecyclerView rows, shown dialogs,
 * popups and toasts, and feed SMS codes read back from the server. Request-level tests call the
 * action creator directly on a Dispatcher of their own; onStoreChange collects the resulting store
 * events and run turns the first one into a string. The field started holds the last intent caught
 * by nextIntent, which later asserts and receiveResult read.
 */
package com.torrivio.yzuser;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torrivio.yzuser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.yzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.AppointmentDetailStore;
import com.torrivio.yzuser.stores.CommonPatientStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.yzuser.view.activity.CommonPatientActivity;
import com.torrivio.yzuser.view.activity.CommonPatientEditActivity;
import com.torrivio.yzuser.view.activity.ElectronicCodeActivity;
import com.torrivio.yzuser.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.HospitalServer;

/**
 * PAT1–PAT6: the user's patients, from the main screen that the launcher opens with the saved
 * login (Mine → 就诊人, home → 预约挂号); the electronic code from the list opened as nobody opens it.
 * ZHANG and LI are in the hospital's records (phones on file 13905741234, 13605745678), ZHOU is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PatientJobsTest {
    private static final String PHONE = "13812340001";
    private static final String ZHANG = "330281198503120017";
    private static final String LI = "330281195809230028";
    private static final String ZHOU = "330281200001010011";

    private HospitalServer server;
    private MainActivity main;
    private Intent started;
    /**
     * JUnit makes a new instance for each test, so this dispatcher, its stores and the events list
     * never carry over from one test to the next.
     */
    private final Dispatcher dispatcher = new Dispatcher();
    private final CommonPatientStore store = new CommonPatientStore(dispatcher);
    private final CommonPatientActionsCreator actions = new CommonPatientActionsCreator(dispatcher);
    /**
     * Filled by onStoreChange and emptied by run; it holds only events whose type does not begin
     * with "request_".
     */
    private final List<Store.StoreChangeEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        // The server must be up before the login is saved, and the login must exist before the
        // launcher is run to reach the main screen.
        server = TestHost.startServer();
        TestHost.loginUser(server, PHONE, "abc123");
        main = TestHost.launchToMain();
        // Registering the store and this instance lets action-creator calls reach the patient
        // store and onStoreChange; without the last registration run would never see an event and
        // would time out.
        dispatcher.register(store);
        dispatcher.register(new AppointmentDetailStore(dispatcher));
        dispatcher.register(this);
    }

    @After
    public void tearDown() {
        server.stop();
        // Runs whatever is still queued on the main looper once the server is down.
        ShadowLooper.idleMainLooper();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Leaves out events of types beginning with "request_", so the first event kept is the
        // request's outcome, e.g. "add_patient" or "common_fail".
        if (!event.getEventType().startsWith("request_")) {
            events.add(event);
        }
    }

    /** PAT2: 添加就诊人 with the SMS code; a patient in the hospital's records is then confirmed by the code sent to the phone on file. */
    @Test
    public void addAPatientConfirmedByThePhoneOnFile() {
        ActivityController<CommonPatientActivity> list = openList();
        // The adapter is set only once the list has loaded, so the empty-state text can be checked
        // safely after this.
        TestHost.await(() -> ((RecyclerView) list.get().findViewById(R.id.patient_list)).getAdapter() != null);
        assertTrue(TestHost.visibleTexts(list.get()).contains("暂无就诊人"));
        click(list.get().findViewById(R.id.btn_add_patient_empty));
        CommonPatientEditActivity edit = (CommonPatientEditActivity) next();
        fill(edit, R.id.relationship_self, "张明远", ZHANG, "13812340002");
        click(edit.findViewById(R.id.btn_add_patient));
        // The first add is tried without a code and must be turned down with a toast before any
        // request reaches the server.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_code, server.lastSmsCode("13812340002"));
        click(edit.findViewById(R.id.btn_add_patient));
        // For an ID card in the hospital's records, a second step opens a dialog with a code input
        // that names the masked phone on file, not the phone typed in.
        View dialog = awaitDialog(R.id.code_input_view);
        assertEquals("验证码已发送至 139****1234", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        // The code is the one the server sent to the phone on file, so the flow succeeds only if
        // the app sent the code there.
        type(dialog, R.id.code_input_view, server.lastSmsCode("13905741234"));
        TestHost.await(edit::isFinishing);
        // The test relies on the list refreshing its rows on resume so that the new patient shows.
        list.pause().resume();
        awaitRows(list.get(), "张明远 本人 默认就诊人 已授权");
        // With one patient added, the count reads 1 and the room left reads 4, which matches the
        // limit of five checked in addingChecksTheCodesTheRecordAndTheLimit.
        assertTrue(TestHost.visibleTexts(list.get()).contains("已添加1位就诊人，还可添加4位"));
    }

    /** PAT1: the list of the user's patients; tapping another one's row makes it the default. */
    @Test
    public void listThePatientsAndSetTheDefault() {
        TestHost.addPatient(server, "本人", "张明远", ZHANG, "13812340002", true);
        TestHost.addPatient(server, "父母", "李秀英", LI, "13812340003", false);
        TestHost.addPatient(server, "其他", "周小北", ZHOU, "13812340004", false);
        CommonPatientActivity list = openList().get();
        awaitRows(list, "张明远 本人 默认就诊人 已授权", "李秀英 父母 设为默认就诊人 未授权，去授权", "周小北 其他 设为默认就诊人 未授权，去授权");
        assertTrue(TestHost.visibleTexts(list).contains("已添加3位就诊人，还可添加2位"));
        // Tapping a row that is not the default one makes it the default. The next wait checks
        // that the old default's box switches to the "set as default" text.
        row(list, "周小北").performClick();
        awaitRows(list, "张明远 本人 设为默认就诊人 已授权", "李秀英 父母 设为默认就诊人 未授权，去授权", "周小北 其他 默认就诊人 未授权，去授权");

        // as the picker that other screens open (where_from 10010101): Mine → 我的预约 → the patient row
        click(main.findViewById(R.id.appointment_history));
        click(next().findViewById(R.id.rl_patient_info));
        CommonPatientActivity picker = (CommonPatientActivity) next();
        // Waits until all three rows are attached, since row() only finds views that already
        // exist.
        TestHost.await(() -> ((RecyclerView) picker.findViewById(R.id.patient_list)).getChildCount() == 3);
        row(picker, "李秀英").performClick();
        // Idling inside the wait lets the picker process its finish after a row is chosen.
        TestHost.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return picker.isFinishing();
        });
        // In picker mode the chosen patient is sent back as a serialized PatientInfoBean; its ID
        // card shows which row was picked.
        assertEquals(LI, ((PatientInfoBean) shadowOf(picker).getResultIntent().getSerializableExtra("patientDetailsInfo")).id_card);
    }

    /** PAT3: edit a patient (SMS code again), delete one; 本人 cannot be deleted. */
    @Test
    public void editAndDeleteAPatientButNotSelf() {
        TestHost.addPatient(server, "本人", "张明远", ZHANG, "13812340002", true);
        TestHost.addPatient(server, "其他", "周小北", ZHOU, "13812340004", false);
        ActivityController<CommonPatientActivity> list = openList();
        awaitRows(list.get(), "张明远 本人 默认就诊人 已授权", "周小北 其他 设为默认就诊人 未授权，去授权");
        CommonPatientEditActivity edit = editRow(list.get(), "张明远");
        click(edit.findViewById(R.id.btn_del_patient));
        // Deleting 本人 is refused on the screen with a toast, and no confirm dialog opens.
        assertEquals("本人无法删除", ShadowToast.getTextOfLatestToast());

        edit = editRow(list.get(), "周小北");
        // Changes the relationship and the phone. Because the phone changes, the new code is read
        // from the SMS sent to the new number.
        fill(edit, R.id.relationship_child, "周晓北", ZHOU, "13812340005");
        type(edit, R.id.et_code, server.lastSmsCode("13812340005"));
        click(edit.findViewById(R.id.btn_save_patient));
        TestHost.await(edit::isFinishing);
        list.pause().resume();
        awaitRows(list.get(), "张明远 本人 默认就诊人 已授权", "周晓北 子女 设为默认就诊人 未授权，去授权");

        edit = editRow(list.get(), "周晓北");
        click(edit.findViewById(R.id.btn_del_patient));
        // The delete goes through only after its confirm dialog; clickText finds the button by the
        // start of its text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestHost.await(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The edit screen was opened by TestHost rather than by the list, so its result is given
        // back to the list by hand. started is the intent that opened the edit screen, and it
        // identifies the request.
        shadowOf(list.get()).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        list.pause().resume();
        awaitRows(list.get(), "张明远 本人 默认就诊人 已授权");
    }

    /** PAT4: an unverified patient is verified by the code sent to the phone on its record. */
    @Test
    public void verifyAPatientByTheCodeToThePhoneOnFile() {
        TestHost.addPatient(server, "父母", "李秀英", LI, "13812340003", false);
        CommonPatientActivity list = openList().get();
        // A sole patient is the default even when it is not yet authorized.
        awaitRows(list, "李秀英 父母 默认就诊人 未授权，去授权");
        row(list, "李秀英").findViewById(R.id.txt_unauthorized).performClick();
        View dialog = awaitDialog(R.id.code_input_view);
        assertEquals("验证码已发送至 136****5678", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        String code = server.lastSmsCode("13605745678");
        // Picks a wrong code that surely differs from the one sent: "111111" if the server sent
        // "000000", else "000000".
        type(dialog, R.id.code_input_view, code.equals("000000") ? "111111" : "000000");
        TestHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong code the input is cleared, so the right code can be typed again without
        // first deleting the wrong one.
        assertEquals("", ((EditText) dialog.findViewById(R.id.code_input_view)).getText().toString());
        type(dialog, R.id.code_input_view, code);
        awaitRows(list, "李秀英 父母 默认就诊人 已授权");
    }

    /** PAT5: the list opened for the electronic code (where_from 10010102): campus, then patient, then the barcode of its card. */
    @Test
    public void aPatientsElectronicCode() throws Exception {
        TestHost.addPatient(server, "本人", "张明远", ZHANG, "13812340002", true);
        // Built directly with where_from 10010102 instead of being opened from the main screen,
        // which puts the list in electronic-code mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonPatientActivity.class).putExtra("where_from", 10010102);
        CommonPatientActivity list = Robolectric.buildActivity(CommonPatientActivity.class, intent).setup().get();
        // In this mode a campus dialog comes first. The west campus is chosen, and the code screen
        // later shows its name.
        awaitDialog(R.id.txt_west).findViewById(R.id.txt_west).performClick();
        // awaitRows returns the first attached row, which here is the only patient.
        awaitRows(list, "张明远 本人 默认就诊人 已授权").performClick();
        ElectronicCodeActivity code = (ElectronicCodeActivity) next();
        assertTrue(TestHost.visibleTexts(code).containsAll(asList("我的电子码", "西院区")));
        // Reads the bitmap shown on the code screen so the barcode can be decoded as a scanner
        // would.
        Bitmap bars = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bars.getWidth() * bars.getHeight()];
        bars.getPixels(pixels, 0, bars.getWidth(), 0, 0, bars.getWidth(), bars.getHeight());
        // getPixels fills packed ARGB ints row by row with the bitmap's width as stride, which is
        // the layout RGBLuminanceSource expects.
        RGBLuminanceSource source = new RGBLuminanceSource(bars.getWidth(), bars.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white, and MultiFormatReader tries
        // the formats it knows. The decoded text must equal the expected card number.
        assertEquals("5740112345", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    /** PAT6: the home tab's 预约挂号 adds a patient while none is bound, else books; again after the last one is deleted. */
    @Test
    public void theHomeBookingButtonFollowsTheBoundPatients() {
        click(main.findViewById(R.id.ll_appointment));
        // With no patient bound, the booking button opens the add-patient screen instead of
        // booking.
        assertEquals(CommonPatientEditActivity.class.getName(), nextIntent().getComponent().getClassName());
        // The intent opening the edit screen carries where_from 10010201.
        assertEquals(10010201, started.getIntExtra("where_from", 0));

        // The patient is added on the server only. The home tab learns of it just when homeAgain
        // makes it reload.
        String id = TestHost.addPatient(server, "其他", "周小北", ZHOU, "13812340004", false).patient_id;
        homeAgain();
        assertEquals(View.GONE, main.findViewById(R.id.txt_tobond).getVisibility());
        click(main.findViewById(R.id.ll_appointment));
        // With a patient bound, the button opens a dialog whose appoint button leads to department
        // selection.
        awaitDialog(R.id.btn_appoint).findViewById(R.id.btn_appoint).performClick();
        assertEquals(AppointmentSelectDepartActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("Appointment", started.getStringExtra("flag"));

        // The delete is sent through the action creator rather than the UI. The home tab sees it
        // only after the next reload.
        assertEquals("delete_patient", run(() -> actions.delPatient(id)));
        homeAgain();
        // The bind hint shows again once no patient is left.
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_tobond).getVisibility());
        click(main.findViewById(R.id.ll_appointment));
        assertEquals(CommonPatientEditActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** patient/updatePatient: the SMS code, name against the record, the phone-on-file step, no twice, 5 at most. */
    @Test
    public void addingChecksTheCodesTheRecordAndTheLimit() {
        String phone = "13812340002";
        assertEquals("action_patient_sendcode", run(() -> actions.patientSendcode(phone, "")));
        String code = server.lastSmsCode(phone);
        // Same trick as in the verify test, so the code is surely wrong.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // The wrong code and the mismatched name are each turned down with their own message,
        // while the ID card and phone stay valid, so each rule is checked alone.
        assertEquals("common_fail 验证码错误", run(() -> actions.addPatient("", "本人", "张明远", wrong, ZHANG, phone, "4", true, "0", "")));
        assertEquals("common_fail 姓名与身份证号不符", run(() -> actions.addPatient("", "本人", "张明", code, ZHANG, phone, "4", true, "0", "")));
        assertEquals("add_patient", run(() -> actions.addPatient("", "本人", "张明远", code, ZHANG, phone, "4", true, "0", "")));
        // The store keeps the add response, and its code field must read "1" for this ID card from
        // the records.
        assertEquals("1", store.getPatientInfoBean().code);
        // The same add with the phone-on-file step still pending is refused as not yet verified.
        assertEquals("common_fail 就诊人未认证", run(() -> actions.addPatient("", "本人", "张明远", code, ZHANG, phone, "4", true, "1", "H00012345")));
        // A code has already gone to the phone on file for this record, so the earlier steps
        // triggered it.
        String empi = server.lastSmsCode("13905741234");
        assertEquals("action_confirm_patient_verifyyd_fail 验证码错误",
                run(() -> actions.confirmPatientVerifyYd("", "张明远", "4", ZHANG, empi.equals("000000") ? "111111" : "000000")));
        // An ID card already bound to this user cannot be added again.
        assertEquals("common_fail 该就诊人已添加", run(() -> actions.addPatient("", "本人", "张明远", code, ZHANG, phone, "4", true, "0", "")));
        // The IDs are the 17-character prefix plus a digit, 1 to 4. Together with the patient
        // added above they make five.
        for (int i = 1; i <= 4; i++) {
            TestHost.addPatient(server, "其他", "病人" + i, "33028120000101002" + i, phone, false);
        }
        // A fresh code is sent so that the last add cannot be turned down for its code rather than
        // the limit.
        run(() -> actions.patientSendcode(phone, ""));
        assertEquals("common_fail 最多只能添加5个就诊人",
                run(() -> actions.addPatient("", "其他", "病人五", server.lastSmsCode(phone), "330281200001010030", phone, "4", false, "0", "")));
    }

    /** Only the owner reaches a patient; 本人 is never deleted; deleting the default passes it on. */
    @Test
    public void ownerSelfAndDefaultRules() {
        String self = TestHost.addPatient(server, "本人", "张明远", ZHANG, "13812340002", true).patient_id;
        String other = TestHost.addPatient(server, "其他", "周小北", ZHOU, "13812340004", false).patient_id;
        assertEquals("common_fail 本人无法删除", run(() -> actions.delPatient(self)));
        // Setting the default answers with a list reload event, not an event of its own.
        assertEquals("get_patient_list", run(() -> actions.setDefaultPatient(other)));
        assertEquals("delete_patient", run(() -> actions.delPatient(other)));
        assertEquals("get_patient_list", run(actions::getCommonPatientList));
        // Deleting the patient that had just become the default leaves one patient, which must now
        // be the default.
        assertTrue(store.getPatientList().size() == 1 && store.getPatientList().get(0).is_default);

        // A second user logs in to the same server. The first user's patient IDs now belong to
        // another owner, and every call on them must read as "not found".
        TestHost.loginUser(server, "13812340009", "abc123");
        assertEquals("common_fail 就诊人不存在", run(() -> actions.setDefaultPatient(self)));
        assertEquals("common_fail 就诊人不存在", run(() -> actions.delPatient(self)));
        assertEquals("common_fail 就诊人不存在", run(() -> new AppointmentDetailActionsCreator(dispatcher).qryPatientRealTime(self)));
        // The other patient's ID card is not in the hospital's records, so resending the record
        // code fails.
        assertEquals("common_fail 未查询到该就诊人在本院的档案", run(() -> actions.resendEmpiCodeYd("", "周小北", "4", ZHOU)));
    }

    // ---- helpers ----

    /** Runs one request through the patients' creator and store; "event[ data]" of the first event. */
    private String run(Runnable request) {
        // Clearing first keeps events from earlier requests from being taken as this request's
        // answer.
        events.clear();
        request.run();
        TestHost.await(() -> !events.isEmpty());
        Store.StoreChangeEvent e = events.get(0);
        // E.g. "common_fail 验证码错误" when the event has data, or "add_patient" when its data is
        // null.
        return e.getEventType() + (e.getEventData() == null ? "" : " " + e.getEventData());
    }

    private ActivityController<CommonPatientActivity> openList() {
        click(main.findViewById(R.id.rb_mine));
        ShadowLooper.idleMainLooper();
        click(main.findViewById(R.id.rl_common_patient));
        // setup() takes the list screen through create, start and resume, using the intent the
        // Mine tab fired.
        return Robolectric.buildActivity(CommonPatientActivity.class, nextIntent()).setup();
    }

    private Intent nextIntent() {
        // Each try idles the main looper for 100 ms before polling. getNextStartedActivity takes
        // the intent out of the queue, so an intent with no component is skipped and lost.
        TestHost.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            started = shadowOf(main).getNextStartedActivity();
            return started != null && started.getComponent() != null;
        });
        return started;
    }

    private Activity next() {
        return TestHost.open(nextIntent());
    }

    /** Mine, then home again: the home tab asks for the patients; waits until its loading closes. */
    private void homeAgain() {
        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.rb_home));
        // Taken right after the tab switch, so the latest dialog is the one the home tab opened
        // for loading the patients.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestHost.await(() -> !loading.isShowing());
    }

    private CommonPatientEditActivity editRow(CommonPatientActivity list, String name) {
        // The editor icon in a row opens the edit screen for that patient.
        row(list, name).findViewById(R.id.iv_patient_editor).performClick();
        return (CommonPatientEditActivity) next();
    }

    /** Relationship from its popup, then name, ID card and phone; sends the SMS code. */
    private void fill(CommonPatientEditActivity edit, int relationship, String name, String idCard, String phone) {
        click(edit.findViewById(R.id.ct_relationship));
        // The relationship choices sit in a PopupWindow, which is found through the application's
        // shadow and not inside the activity.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(relationship).performClick();
        type(edit, R.id.et_patient_name, name);
        type(edit, R.id.et_patient_card, idCard);
        type(edit, R.id.et_patient_phone, phone);
        click(edit.findViewById(R.id.send_verify_code));
        // The send button is disabled once the code request is sent, so this wait ensures the
        // server has a code before the caller reads it back.
        TestHost.await(() -> !edit.findViewById(R.id.send_verify_code).isEnabled());
    }

    /** A click, then the main looper idles so that ButterKnife takes the next click too. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Used for fields on an activity; the View overload below serves dialog content.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The content of the last shown dialog that holds that view. */
    private static View awaitDialog(final int id) {
        // A one-slot array lets the lambda pass the match back out.
        final View[] found = new View[1];
        TestHost.await(() -> {
            // Goes through every dialog shown so far. Only one still showing can match, and a
            // later match replaces an earlier one, so the last shown wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the first shown view whose text starts with prefix. */
    private static boolean clickText(View view, String prefix) {
        // Needs a click listener as well as the text, so a plain label that starts with the same
        // text is passed over.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        // Searches depth first, and the first match ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The rows as "name relationship default-box authorization", once they read as expected. */
    private static View awaitRows(final CommonPatientActivity list, final String... expected) {
        // Retries with the looper idled 100 ms at a time until the rows read exactly as expected,
        // in order.
        try {
            TestHost.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return rows(list).equals(asList(expected));
            });
        } catch (AssertionError timedOut) {
            // On timeout the same comparison is run with assertEquals, so the failure shows the
            // expected and actual rows.
            assertEquals(asList(expected), rows(list));
        }
        // Returns the first attached row, not one picked by name.
        return ((RecyclerView) list.findViewById(R.id.patient_list)).getChildAt(0);
    }

    private static List<String> rows(CommonPatientActivity list) {
        List<String> rows = new ArrayList<>();
        RecyclerView view = list.findViewById(R.id.patient_list);
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            View authorized = row.findViewById(R.id.txt_authorized);
            // Each row reads as name, relationship, the default checkbox's text, then " 已授权" when
            // the authorized view is visible, else the text of the unauthorized link.
            rows.add(text(row, R.id.tv_patient_name) + " " + text(row, R.id.relationship) + " "
                    + ((CheckBox) row.findViewById(R.id.cb_select_default_patient)).getText()
                    + (authorized.getVisibility() == View.VISIBLE ? " 已授权" : " " + text(row, R.id.txt_unauthorized)));
        }
        return rows;
    }

    private static View row(CommonPatientActivity list, String name) {
        RecyclerView view = list.findViewById(R.id.patient_list);
        // Only rows the RecyclerView has attached are searched, and the name must match exactly.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (text(view.getChildAt(i), R.id.tv_patient_name).equals(name)) {
                return view.getChildAt(i);
            }
        }
        // Fails the test with the missing name, so a wrong row is never clicked.
        throw new AssertionError("no row " + name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
