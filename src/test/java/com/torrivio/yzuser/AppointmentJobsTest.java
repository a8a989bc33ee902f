/*
 * Drives the booking screens, and the creators beneath them, under Robolectric against a
 * HospitalServer that setUp starts per test with a logged-in account and two patients. The UI
 * tests move by visible text: tap finds a shown view and clicks it or the nearest parent that
 * takes the click. Results of screens started for a result are handed back by hand with
 * receiveResult. The rule tests skip the screens: creator() builds a Dispatcher with this object
 * registered, onAction collects every Action, and await polls for a given type. book chains these
 * calls the way the time screen does.
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.network.response.ErrorBean;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.yzuser.actions.creator.PayOrderActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartNewScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.ListBean;
import com.torrivio.yzuser.model.ListScheduleVoBean;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.view.activity.AppointmentCancelActivity;
import com.torrivio.yzuser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.yzuser.view.activity.SearchActivity;
import com.torrivio.yzuser.view.fragment.GeneralClinicFragment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.HospitalServer;

/**
 * APT1, APT3, APT4: booking from the home tab (a future date on the specialist page is a
 * subscription, today on the general page a registration; the slot is taken), cancelling a booking
 * (the slot is freed), the booking history and re-booking from it; and the server's booking rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentJobsTest {
    private static final String PHONE = "13812340010";

    private HospitalServer server;
    /**
     * Every Action dispatched to a dispatcher this object is registered on. creator() clears it,
     * so each await sees only what the step just sent, except along the second dispatcher in
     * bookingRules, which keeps adding to it.
     */
    private final List<Action> actions = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestHost.startServer();
        // Each test starts logged in with two patients. The tests wait for the first patient's
        // name as the sign that a screen has loaded its patient, and switch to the second by name.
        TestHost.loginUser(server, PHONE, "abc123");
        TestHost.addPatient(server, "本人", "张明远", "330281198503120017", "13905741234", true);
        TestHost.addPatient(server, "母亲", "李秀英", "330281195809230028", "13605745678", true);
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void apt1BookingOnBothPagesTakesTheSlot() {
        Activity main = TestHost.launchToMain();
        TestHost.await(() -> main.findViewById(R.id.txt_tobond).getVisibility() == View.GONE);
        main.findViewById(R.id.ll_appointment).performClick();
        // The appointment entry opens a dialog whose btn_appoint leads to the department list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_appoint).performClick();
        Activity depart = TestHost.awaitNext(main);
        // A hospital-area dialog appears over the department list and is answered by tapping the
        // area's text.
        tap(awaitDialog("东院区(示例市健康路88号)"), "东院区(示例市健康路88号)");
        Activity doctors = department(depart, "心血管内科");

        // A future date of a specialist (王建国 Mon/Wed/Fri, 李晓梅 Tue/Thu/Sat): a subscription.
        LocalDate day = LocalDate.now().plusDays(LocalDate.now().getDayOfWeek() == DayOfWeek.SATURDAY ? 2 : 1);
        // Odd ISO weekday values (Monday 1, Wednesday 3, Friday 5) pick the first specialist, even
        // ones the second. Saturday skips two days to Monday, so the date is never a Sunday. From
        // Friday the date is Saturday, value 6, the second specialist; from Saturday it is Monday,
        // value 1, the first.
        String doctor = day.getDayOfWeek().getValue() % 2 == 1 ? "王建国" : "李晓梅";
        tap(row(doctors, doctor), "展开");
        // substring(5) drops the year and its dash from the ISO date, leaving the month-day text
        // that the tap has to match exactly.
        tap(row(doctors, doctor), day.toString().substring(5));
        Activity time = TestHost.awaitNext(doctors);
        // The time screen fills in the default patient asynchronously; the first patient's name
        // showing marks it as ready.
        TestHost.await(() -> find(time.getWindow().getDecorView(), "张明远") != null);
        tap(time, "确认预约");
        // Confirming before a slot is chosen is refused with a toast, checked at once.
        assertEquals("请选择时间点", ShadowToast.getTextOfLatestToast());
        GridView slots = slots(time, null);
        slots.performItemClick(null, 0, 0);
        tap(time, "确认预约");
        List<String> shown = TestHost.visibleTexts(TestHost.awaitNext(time));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("预约申请已提交", "张明远", "心血管内科", "取消预约")));
        // Back on the time screen, the slot popup is opened again. Passing the old grid makes
        // slots wait for a newly shown popup, whose first slot must now be disabled.
        assertFalse(slots(time, slots).getAdapter().isEnabled(0));

        // Today on the general page (赵明 all days but Saturday, else 消化内科's 周红), for 李秀英: a registration.
        boolean saturday = LocalDate.now().getDayOfWeek() == DayOfWeek.SATURDAY;
        // On Saturday, today's general clinic is taken from another department of the same list;
        // otherwise from the doctor screen already open.
        Activity general = saturday ? department(depart, "消化内科") : doctors;
        general.findViewById(R.id.general_clinic).performClick();
        // The general clinic page is a fragment, so the taps are searched only in its own view.
        for (Fragment page : ((FragmentActivity) general).getSupportFragmentManager().getFragments()) {
            if (page instanceof GeneralClinicFragment) {
                tap(page.getView(), "展开");
                assertTrue(((GridView) page.getView().findViewById(R.id.gv_select_data)).getCount() > 7);
                tap(page.getView(), "挂号");
            }
        }
        Activity today = TestHost.awaitNext(general);
        TestHost.await(() -> find(today.getWindow().getDecorView(), "张明远") != null);
        // Switches to the second patient, whose name the detail screen must then show.
        pick(today, "李秀英");
        TestHost.await(() -> find(today.getWindow().getDecorView(), "李秀英") != null);
        slots(today, null).performItemClick(null, 0, 0);
        tap(today, "确认挂号");
        shown = TestHost.visibleTexts(TestHost.awaitNext(today));
        // A registration for today shows the awaiting-payment status, and its cancel label differs
        // from a subscription's.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待支付", "李秀英", saturday ? "消化内科" : "心血管内科", "取消挂号")));
    }

    /**
     * HOS10 on to booking: a date of 马超 in the search results opens the time screen, which books
     * today's registration and a later day's subscription, and after the login a logged-out tap asks for.
     */
    @Test
    public void searchResultBooksTodayALaterDayAndAfterALogin() {
        // A third patient is added for the booking made after the login.
        TestHost.addPatient(server, "子女", "王小雨", "330281201506180043", "15857419876", true);
        TestHost.launchToMain();
        Activity search = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ((EditText) search.findViewById(R.id.search)).setText("皮肤");
        // Date place 0 is today, so the time screen books a registration. Place 1 is a later day
        // and books a subscription for the second patient.
        Activity today = searchDate(search, 0);
        bookFirstSlot(today, null, "确认挂号");
        Activity later = searchDate(search, 1);
        bookFirstSlot(later, "李秀英", "确认预约");
        assertEquals("普通门诊预约挂号-西院区门诊楼4楼", ((TextView) later.findViewById(R.id.toolbar_title)).getText().toString());

        // Without a token, the third date's tap opens the login screen instead of the time screen.
        MyApplication.getInstance().setToken("");
        Activity login = searchDate(search, 2);
        ((EditText) login.findViewById(R.id.mobile)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password)).setText("abc123");
        login.findViewById(R.id.sign_in_button).performClick();
        TestHost.await(() -> login.isFinishing());
        shadowOf(login).getNextStartedActivity(); // the main screen the login opens as well
        // The login screen's result is handed back to the search screen, which then opens the time
        // screen the earlier tap asked for.
        shadowOf(search).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        bookFirstSlot(TestHost.awaitNext(search), "王小雨", "确认预约");
    }

    /** Taps the date at that place in 马超's row of the search results; the screen it opens. */
    private static Activity searchDate(Activity search, int place) {
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_list);
        // Waits until the results list is shown and its laid-out rows hold the doctor's row;
        // layout is forced because a RecyclerView creates its rows only then.
        TestHost.await(() -> results.isShown() && find(TestHost.laidOut(results), "马超") != null);
        // The first result row's own list of dates, laid out so that getChildAt reaches its cells.
        RecyclerView days = TestHost.laidOut((RecyclerView) results.getChildAt(0).findViewById(R.id.rv_appointment_data));
        days.getChildAt(place).findViewById(R.id.ll_select_department_data).performClick();
        return TestHost.awaitNext(search);
    }

    /** Books the time screen's first slot for the patient (null: the default one) and checks the detail it opens. */
    private static void bookFirstSlot(Activity time, String patient, String submit) {
        TestHost.await(() -> find(time.getWindow().getDecorView(), "张明远") != null);
        if (patient != null) {
            pick(time, patient);
            TestHost.await(() -> find(time.getWindow().getDecorView(), patient) != null);
        }
        slots(time, null).performItemClick(null, 0, 0);
        tap(time, submit);
        List<String> shown = TestHost.visibleTexts(TestHost.awaitNext(time));
        // The detail screen must show the patient (the default one when none was picked), the
        // department, the clinic label, and the cancel label matching the kind of booking.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(patient == null ? "张明远" : patient, "皮肤科", "普通门诊马超",
                submit.equals("确认挂号") ? "取消挂号" : "取消预约")));
    }

    @Test
    public void apt3CancellingFromTheDetailFreesTheSlot() {
        // The booking is made through the creators, then cancelled through the history and detail
        // screens.
        assertEquals("add_subscription_sc", book("P1001", "1001", false, 0).getType());
        Activity history = history();
        tap(history, "查看详情");
        Activity detail = TestHost.awaitNext(history);
        tap(detail, "取消预约");
        // Dismissing the confirm dialog with its cancel button must leave the booking as it was.
        tap(awaitDialog("您确定要取消此次预约吗？"), "取消");
        assertTrue(TestHost.visibleTexts(detail).contains("预约申请已提交"));
        tap(detail, "取消预约");
        tap(awaitDialog("您确定要取消此次预约吗？"), "确定");
        Activity cancelled = TestHost.awaitNext(detail);
        assertEquals(AppointmentCancelActivity.class, cancelled.getClass());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        List<String> shown = TestHost.visibleTexts(cancelled);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("已取消", "就诊人：张明远", "科室：心血管内科")));
        // The second patient can now book the same slot 0 of the same department, so the
        // cancellation freed it.
        assertEquals("add_subscription_sc", book("P1002", "1001", false, 0).getType());
    }

    @Test
    public void apt4HistoryOfEachPatientAndRebookingFromIt() {
        // Three bookings made without screens: two departments for the first patient, one for the
        // second.
        book("P1001", "1001", false, 0);
        book("P1001", "1002", false, 0);
        book("P1002", "1004", false, 0);
        Activity history = history();
        List<String> shown = TestHost.visibleTexts(history);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张明远", "消化内科", "心血管内科")));
        assertTrue(shown.indexOf("消化内科") < shown.indexOf("心血管内科"));
        tap(history, "其他渠道");
        assertTrue(TestHost.visibleTexts(history).contains("暂无预约挂号记录~~"));
        tap(history, "本平台预约");
        pick(history, "李秀英");
        // Waits until the second patient's booking is listed; the first patient's department must
        // then be gone.
        TestHost.await(() -> find(history.getWindow().getDecorView(), "儿科") != null);
        assertFalse(TestHost.visibleTexts(history).contains("心血管内科"));
        // Quick booking from a history entry opens doctor selection under the specialist title.
        tap(history, "快速预约");
        Activity doctors = TestHost.awaitNext(history);
        assertEquals(AppointmentSelectDoctorActivity.class, doctors.getClass());
        TestHost.await(() -> find(doctors.getWindow().getDecorView(), "郑小燕") != null);
        assertTrue(TestHost.visibleTexts(doctors).contains("专家门诊预约挂号-东院区"));
    }

    /** The server's rules under the booking screens, through the app's creators. */
    @Test
    public void bookingRules() {
        Action first = book("P1001", "1001", false, 0);
        // The stored booking, whose fields feed the later detail query, registration and
        // cancellation.
        SubscriptionRegisterInfoBean booked = (SubscriptionRegisterInfoBean) first.getData().get("success_data");
        assertEquals("7", booked.status);
        // The slot is taken; a second booking of the patient in the department points at the first.
        ErrorBean taken = (ErrorBean) book("P1002", "1001", false, 0).getData().get("error_msg");
        assertEquals(5, taken.errorCode);
        assertEquals("该号源已被预约，请选择其他时间", taken.errorMsg);
        // The same patient again in the same department, on slot 1, gets code 2. Its errorMsg
        // carries a value the detail query takes as its second argument, which brings back the
        // first booking's trade_no.
        ErrorBean twice = (ErrorBean) book("P1001", "1001", false, 1).getData().get("error_msg");
        assertEquals(2, twice.errorCode);
        creator().getAppointmentDetailFromList("P1001", twice.errorMsg, "", "");
        assertEquals(booked.trade_no, ((SubscriptionRegisterInfoBean) await("query_sub_detail").getData().get("success_data")).trade_no);
        // Once paid (the subscription turns into a registration and its order is paid): code 1.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(this);
        AppointmentDetailActionsCreator detail = new AppointmentDetailActionsCreator(dispatcher);
        // Turns the subscription into a registration using its own field values; the prepay order
        // below is created for that registration.
        detail.addRegister(booked.patient_id, booked.clinic_date, booked.registration_type, booked.doctor_name, booked.doctor_code, booked.clinic_time,
                booked.sub_time_quantum, booked.source_no, booked.source_order, booked.sub_diagnostic_fee, booked.department_name,
                booked.department_code, booked.department_address, booked.hospital_area_id, booked.registrationTypeCode, booked.subscription_id);
        SubscriptionRegisterInfoBean registered = (SubscriptionRegisterInfoBean) await("action_add_regist_success").getData().get("success_data");
        detail.createPrepayOrder(registered.sub_diagnostic_fee, registered.patient_id, "subscription", registered.register_id, registered.hospital_area_id, registered.id_card);
        OrderInfoBean order = (OrderInfoBean) await("prepay_order").getData().get("success_data");
        new PayOrderActionsCreator(dispatcher).selectPayChannel(order.id, order.trade_no, order.order_amount, "wechatApp");
        await("select_pay_channel");
        // Once the server marks the order paid, the same repeat booking gives code 1.
        server.providerPaid(order.trade_no);
        assertEquals(1, ((ErrorBean) book("P1001", "1001", false, 1).getData().get("error_msg")).errorCode);
        // Another account owns neither the patient nor the booking.
        TestHost.loginUser(server, "13812340011", "abc123");
        assertEquals("就诊人不存在", ((ErrorBean) book("P1001", "1002", false, 0).getData().get("error_msg")).errorMsg);
        // Clearing matters: the failed booking just above may have left a common_fail, which await
        // could otherwise return before the cancellation's answer arrives.
        actions.clear();
        detail.cancelSubscription(booked.trade_no);
        assertEquals("记录不存在", await("common_fail").getData().get("error_msg"));
    }

    /** Welcome (saved login) → main → mine → 我的预约, with the default patient's bookings shown. */
    private Activity history() {
        Activity main = TestHost.launchToMain();
        main.findViewById(R.id.rb_mine).performClick();
        // Idling lets the mine tab build its views, so appointment_history exists to click.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.appointment_history).performClick();
        Activity history = TestHost.awaitNext(main);
        TestHost.await(() -> find(history.getWindow().getDecorView(), "查看详情") != null);
        return history;
    }

    @Subscribe
    public void onAction(Action action) {
        actions.add(action);
    }

    private AppointmentActionsCreator creator() {
        // A fresh dispatcher per creator, with the list cleared, so await sees only what the next
        // call produces.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(this);
        actions.clear();
        return new AppointmentActionsCreator(dispatcher);
    }

    private Action await(String... types) {
        final Action[] found = new Action[1];
        // Polls until some recorded action has one of the types. When several match, the latest in
        // the list wins because the loop keeps overwriting found.
        TestHost.await(() -> {
            for (Action a : actions) {
                if (Arrays.asList(types).contains(a.getType())) {
                    found[0] = a;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Books a slot of the department's first schedule of today or after today, as the time screen
     * does it: the schedule, its slots, then addRegister or addSubscription. The answer's action.
     */
    private Action book(String patientId, String departmentId, boolean today, int slot) {
        AppointmentActionsCreator creator = creator();
        creator.queryDepartmentScheduleByPeriod("yzdxfsyy01", departmentId);
        DepartmentScheduleInfoBean schedule = (DepartmentScheduleInfoBean) await("get_schedule").getData().get("success_data");
        // Specialists go first, so when specialDoctorList is not empty, doctors.get(0) is its
        // first doctor.
        List<DepartmentDoctorScheduleInfoBean> doctors = new ArrayList<>(schedule.specialDoctorList);
        doctors.addAll(schedule.doctorList);
        for (DepartmentDoctorScheduleInfoBean doctor : doctors) {
            for (ListScheduleVoBean vo : doctor.listScheduleVo) {
                // Compared as strings, which orders dates correctly when reg_date has the same
                // fixed-width yyyy-MM-dd form as today; 0 means today, positive means a later day.
                int when = vo.reg_date.compareTo(LocalDate.now().toString());
                // The first schedule on the wanted side of today with a positive hava_no is used,
                // and the return ends the search.
                if ((today ? when == 0 : when > 0) && Integer.parseInt(vo.hava_no) > 0) {
                    creator = creator();
                    creator.queryScheduleByDay(vo.scheduleId);
                    // The day's slot list, from which the slot-th entry is taken; a list shorter
                    // than slot + 1 throws.
                    ListBean b = ((DepartNewScheduleInfoBean) await("get_schedule_by_day_with_doctor").getData().get("success_data")).getLst().get(slot);
                    // Only the first doctor of a non-empty specialist list gets the specialist
                    // label; every other doctor gets the general one.
                    String type = doctor == doctors.get(0) && !schedule.specialDoctorList.isEmpty() ? "专家门诊" : "普通门诊";
                    creator = creator();
                    // Today books a registration, a later day a subscription; the registration
                    // takes one more argument, passed empty.
                    if (today) {
                        creator.addRegister(patientId, vo.reg_date, type, doctor.doctor_name, b.doctor_id, b.clinic_time, b.clinic_time_quantum, b.source_id, b.seq,
                                doctor.money, schedule.department_name, b.department_code, schedule.department_address, "yzdxfsyy01", vo.registrationTypeCode, "");
                    } else {
                        creator.addSubscription(patientId, vo.reg_date, type, doctor.doctor_name, b.doctor_id, b.clinic_time, b.clinic_time_quantum, b.source_id, b.seq,
                                doctor.money, schedule.department_name, b.department_code, schedule.department_address, "yzdxfsyy01", vo.registrationTypeCode);
                    }
                    // Waits for either success type or either failure type, so callers can read
                    // success_data or error_msg from the returned action.
                    return await("add_subscription_sc", "action_add_regist_success", "unique_fail", "common_fail");
                }
            }
        }
        // Reached when no doctor has a matching schedule with free numbers.
        throw new AssertionError("no free schedule in " + departmentId);
    }

    /** 切换就诊人: picks the patient in the patient list it opens and hands the result back. */
    private static void pick(Activity from, String name) {
        tap(from, "切换就诊人");
        Activity picker = TestHost.awaitNext(from);
        // The patient list is laid out before searching, since its rows exist only after layout.
        TestHost.await(() -> find(TestHost.laidOut(picker.getWindow().getDecorView()), name) != null);
        tap(picker, name);
        TestHost.await(() -> {
            // Each poll idles the looper 50 ms, letting the picker's delayed work run until it
            // finishes.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return picker.isFinishing();
        });
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps a department in the list and opens the doctor screen once its schedule is there. */
    private static Activity department(Activity depart, String name) {
        TestHost.await(() -> find(depart.getWindow().getDecorView(), name) != null);
        tap(depart, name);
        Activity doctors = TestHost.awaitNext(depart);
        TestHost.await(() -> ((ListView) doctors.findViewById(R.id.lv_doctors)).getChildCount() > 0);
        return doctors;
    }

    /** Taps the first schedule row of the time screen and returns the slots of the popup it opens. */
    private static GridView slots(Activity time, GridView before) {
        // With null, tap clicks the first child of schedule_list, the first schedule row.
        tap(time.findViewById(R.id.schedule_list), null);
        // The popup must be showing and belong to this screen rather than one left by another.
        // When before is given, it must also carry a different grid than the old popup.
        TestHost.await(() -> latestPopup() != null && latestPopup().isShowing() && latestPopup().getContentView().getContext() == time
                && latestPopup().getContentView().findViewById(R.id.gv_time) != before);
        return (GridView) latestPopup().getContentView().findViewById(R.id.gv_time);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row of the doctor list that shows that doctor. */
    private static View row(Activity doctors, String doctor) {
        // Climbs from the name's text view to the ancestor that is a direct child of the ListView,
        // the whole row.
        View v = find(doctors.getWindow().getDecorView(), doctor);
        assertNotNull(doctor, v);
        while (!(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static Dialog awaitDialog(String text) {
        final Dialog[] found = new Dialog[1];
        // Of the dialogs still showing, the last one containing the text is taken.
        TestHost.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the shown view with that text (with null: the first item of that list) as a finger
     * does: the view or the nearest parent that takes the tap.
     */
    private static void tap(View root, String text) {
        // With a null text the root must be a ViewGroup, and its first child is tapped.
        View v = text == null ? ((ViewGroup) root).getChildAt(0) : find(root, text);
        assertNotNull(text, v);
        // performClick returns false when a view has no click listener, so the loop walks up until
        // some ancestor handles it. Leaving the view tree without finding one fails the test.
        while (!v.performClick()) {
            if (!(v.getParent() instanceof View)) {
                fail("nothing takes a tap on " + text);
            }
            v = (View) v.getParent();
        }
        // Idles the main looper for 100 ms so work the click posted, short delays included, runs
        // before the next step.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static View find(View view, String text) {
        // Views not shown, themselves or through a hidden ancestor, are skipped, so text on hidden
        // pages or collapsed parts can be neither found nor tapped.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
