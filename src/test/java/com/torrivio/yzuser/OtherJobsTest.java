/*
 * Covers queue lookup, the pregnancy reminders, the satisfaction survey and a few fixed screens
 * against the local HospitalServer. Some tests go through the screens; others call ApiWrapper
 * directly through call, which waits for one request and leaves any failure message in the failure
 * field. registrationsToday seeds the first session of one schedule with three numbered
 * registrations and records them in booked, and the queue tests count positions from that seed.
 * failure and booked are shared between the helpers and the tests, so the order of calls within a
 * test matters.
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.actions.creator.QueueUpActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.MotherDetailBean;
import com.torrivio.yzuser.model.QueueInformationBean;
import com.torrivio.yzuser.model.QueueUpBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.view.activity.AshareActivity;
import com.torrivio.yzuser.view.activity.DrugInformationActivity;
import com.torrivio.yzuser.view.activity.MoreFunctionsActivity;
import com.torrivio.yzuser.view.activity.PharmacyActivity;
import com.torrivio.yzuser.view.activity.PharmacyEdtActivity;
import com.torrivio.yzuser.view.activity.PregmentActivity;
import com.torrivio.yzuser.view.activity.PregnantMumActivity;
import com.torrivio.yzuser.view.activity.QueueUpActivity;
import com.torrivio.yzuser.view.activity.SatisfactionActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import io.reactivex.Observable;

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

/** OTH1 to OTH5: queues, the pregnancy reminders, the satisfaction survey and the reminder and share screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {
    /**
     * The account that owns the second and third seeded registrations and receives the queue
     * reminders.
     */
    private static final String PHONE = "13911112222";
    private HospitalServer server;

    @Before
    public void setUp() {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the popup window the application most recently showed, such as the stage wheel
     * opened from the pregnancy screen.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits until the screen's loading dialog has closed (its request has come back). */
    private static void awaitLoaded() {
        // A dialog must already have been shown; the wait ends once the most recent one is no
        // longer showing.
        TestHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The shown TextView of the screen (or dialog) that reads text. */
    private static TextView find(View root, String text) {
        // Searches depth first and returns the first match in child order. A TextView matches only
        // if it is shown and its text is exactly equal, so a hidden or partial match is passed
        // over.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        // Putting the instanceof check in the loop condition means a plain view skips the loop and
        // ends with null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Holds the message of the last failed call; call resets it to null first, so it always
     * describes the most recent request.
     */
    private String failure;
    /**
     * Registrations in the order registrationsToday made them, so index 1 is the first one owned
     * by PHONE, which holds number 2.
     */
    private final List<SubscriptionRegisterInfoBean> booked = new ArrayList<>();

    /** Runs one request of the app's ApiWrapper: its data, or null with its message in failure. */
    private <T> T call(Observable<MResponse<T>> request) {
        // The result and the done flag sit in a list and an array so that the callback and the
        // lambda can change them while the local variables stay effectively final.
        final List<T> data = new ArrayList<>();
        final boolean[] done = {false};
        failure = null;
        request.subscribe(new MyCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                // On success only the first result is returned; the list stays empty on failure,
                // which makes call return null.
                data.add(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                failure = msg;
            }

            @Override
            public void onFinish() {
                // The wait below ends only when onFinish runs; success or failure alone does not
                // end it.
                done[0] = true;
            }
        });
        TestHost.await(() -> done[0]);
        return data.isEmpty() ? null : data.get(0);
    }

    /**
     * Today's registrations in the first session of 心血管内科: number 1 of another account's
     * patient, numbers 2 and 3 of two patients of PHONE, who stays logged in. Returns the session's doctor.
     */
    private String registrationsToday() {
        String today = LocalDate.now().toString();
        // Today's schedule for one department on one campus; the doctors of the special list are
        // preferred, and the ordinary list is used only when the special one is empty.
        DepartmentScheduleInfoBean schedule = call(ApiWrapper.getInstance().queryScheduleByPeriod("yzdxfsyy01", "1001", today, today, "3"));
        DepartmentDoctorScheduleInfoBean doctor = (schedule.specialDoctorList.isEmpty() ? schedule.doctorList : schedule.specialDoctorList).get(0);
        // Each row holds an account phone, the relation, a name and an ID card; the first row
        // belongs to another account and the next two to PHONE.
        String[][] people = {{"13911113333", "本人", "周文", "110105199001011236"}, {PHONE, "本人", "吴敏", "110105196502031258"}, {PHONE, "子女", "郑浩", "110105201203041221"}};
        for (int i = 0; i < 3; i++) {
            // There are logins only for the first two rows, so the third patient is added while
            // PHONE is still logged in and belongs to PHONE as well.
            if (i < 2) {
                TestHost.loginUser(server, people[i][0], "abc123");
            }
            String patient = TestHost.addPatient(server, people[i][1], people[i][2], people[i][3], people[i][0], false).patient_id;
            // The number is chosen by suffixing the session's scheduleId: a scheduleId of S gives
            // S_1, S_2 and S_3 for the three patients, so the session holds numbers 1 to 3.
            booked.add(call(ApiWrapper.getInstance().addRegister(patient, today, "", "", "", "", "", doctor.listScheduleVo.get(0).scheduleId + "_" + (i + 1), "", "", "", "", "", "", "", "")));
            // A refused registration would leave the later queue counts wrong, so each one must
            // succeed.
            assertEquals(null, failure);
        }
        return doctor.doctor_name;
    }

    /** OTH1: home → 排队查询 → 东院区 → a search that finds nothing, then 心血管内科 → today's queues. */
    @Test
    public void departmentQueueFromTheHomeGrid() {
        String doctor = registrationsToday();
        Activity main = TestHost.launchToMain();
        ((GridView) main.findViewById(R.id.gv_home)).performItemClick(null, 2, 2);
        Activity departs = TestHost.awaitNext(main);
        // The campus dialog must be up before a campus can be picked; the department list loads
        // only after the pick.
        TestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_east) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_east).performClick();
        TestHost.await(() -> find(departs.getWindow().getDecorView(), "心血管内科") != null);
        ((EditText) departs.findViewById(R.id.search)).setText("神经");
        // A search with no matching department shows the empty view; clearing the search brings
        // the full list back.
        TestHost.await(() -> departs.findViewById(R.id.rl_empty).isShown());
        ((EditText) departs.findViewById(R.id.search)).setText("");
        TestHost.await(() -> find(departs.getWindow().getDecorView(), "心血管内科") != null);
        find(departs.getWindow().getDecorView(), "心血管内科").performClick();
        Activity queue = TestHost.awaitNext(departs);
        TestHost.await(() -> ((ListView) queue.findViewById(R.id.lst_queue)).getChildCount() > 0);
        List<String> texts = TestHost.visibleTexts(queue);
        int row = 0;
        // Skips the rows before the seeded doctor's row, whose text starts with the doctor's name
        // and an opening parenthesis.
        while (!texts.get(row).startsWith(doctor + "（")) {
            row++;
        }
        // Two texts further on come the current number and the waiting count: of the seeded
        // numbers 1 to 3, number 1 is being seen and 2 and 3 are waiting.
        assertEquals(Arrays.asList("当前号：", "1", "等待人数：", "2"), texts.subList(row + 2, row + 6));
        assertTrue(texts.get(1).startsWith("更新时间：" + LocalDate.now()));
    }

    /** OTH2: 科室排队 (both campuses) → 妇产科 → its queue; 我的排队 → PHONE's two numbers behind number 1. */
    @Test
    public void myQueueRemindersAndTheDepartmentTab() {
        String doctor = registrationsToday();
        QueueUpActivity up = Robolectric.buildActivity(QueueUpActivity.class).setup().get();
        ListView parents = (ListView) up.findViewById(R.id.list_parent);
        TestHost.await(() -> find(parents, "皮肤科") != null);
        // Picks the fifth parent department, then checks that its child list shows the department
        // before opening its first child.
        parents.performItemClick(null, 4, 4);
        ShadowLooper.idleMainLooper();
        assertTrue(find(up.findViewById(R.id.list_child), "妇产科") != null);
        ((ListView) up.findViewById(R.id.list_child)).performItemClick(null, 0, 0);
        Activity queue = TestHost.awaitNext(up);
        TestHost.await(() -> ((ListView) queue.findViewById(R.id.lst_queue)).getChildCount() > 0);
        assertTrue(TestHost.visibleTexts(queue).get(2).endsWith("门诊）"));

        up.findViewById(R.id.rb_warn).performClick();
        awaitLoaded();
        // Reads PHONE's reminders through a second dispatcher with an anonymous receiver, so the
        // list holds the action's own data rather than what the screen shows.
        final List<QueueUpBean> reminders = new ArrayList<>();
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(new Object() {
            @Subscribe
            void onAction(Action action) {
                if (action.getType().equals("get_queue_remindrecord")) {
                    reminders.addAll((List<QueueUpBean>) action.getData().get("success_data"));
                }
            }
        });
        new QueueUpActionsCreator(dispatcher).getQueueRemindRecord();
        TestHost.await(() -> !reminders.isEmpty());
        // PHONE holds numbers 2 and 3 while number 1 is being seen, so both reminders point at
        // current number 1.
        assertEquals(2, reminders.size());
        assertEquals(Arrays.asList("吴敏", "2", "1", doctor), Arrays.asList(reminders.get(0).attention_realname,
                reminders.get(0).attention_num, reminders.get(0).attention_quenownum, reminders.get(0).attention_docname));
        assertEquals("3", reminders.get(1).attention_num);
    }

    /** OTH3: due date from the last period (save without a date first), the stage wheel, then a check reminder. */
    @Test
    public void dueDateFromTheLastPeriodTheStagesAndACheckReminder() {
        TestHost.loginUser(server, PHONE, "abc123");
        Activity more = Robolectric.buildActivity(MoreFunctionsActivity.class).setup().get();
        more.findViewById(R.id.ll_mam).performClick();
        Activity mum = TestHost.awaitNext(more);
        assertEquals(PregnantMumActivity.class, mum.getClass());
        awaitLoaded();
        // Saving before any date is chosen is refused with a toast.
        mum.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        mum.findViewById(R.id.txt_com).performClick();
        assertEquals("末次月经日期", text(mum, R.id.txt_date));
        mum.findViewById(R.id.rl_select).performClick();
        // A last period 100 days ago gives a due date 280 days after it, 100 days as 14 weeks and
        // 2 days of pregnancy, and 280 minus 100, which is 180 days, left until birth.
        LocalDate period = LocalDate.now().minusDays(100);
        TestHost.pickDate(period);
        mum.findViewById(R.id.btn_save).performClick();
        Activity preg = TestHost.awaitNext(mum);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        TestHost.await(() -> text(preg, R.id.txt_date).contains("\n"));
        assertEquals("预产期\n" + period.plusDays(280), text(preg, R.id.txt_date));
        assertEquals("当前孕周\n14周+2天", text(preg, R.id.txt_week));
        assertEquals("距宝宝出生\n180天", text(preg, R.id.txt_birth));
        assertEquals("孕13-16周\n每4周一次", text(preg, R.id.txt_center_week));

        preg.findViewById(R.id.ll_more).performClick();
        TestHost.await(() -> popup().getContentView().findViewById(R.id.lst_st_time) != null);
        PopupWindow wheel = popup();
        NumberPicker stages = (NumberPicker) wheel.getContentView().findViewById(R.id.lst_st_time);
        assertEquals(7, stages.getDisplayedValues().length);
        // The value-change listener is called directly with index 3, which moves the stage shown
        // on the screen and its check item without turning the wheel.
        shadowOf(stages).getOnValueChangeListener().onValueChange(stages, 0, 3);
        assertEquals("孕21-24周\n每4周一次", text(preg, R.id.txt_center_week));
        assertEquals("四维彩超（大排畸）", text(preg, R.id.txt_pro));
        wheel.getContentView().findViewById(R.id.btn_confirm).performClick();

        preg.findViewById(R.id.btn_set).performClick();
        Activity remind = TestHost.awaitNext(preg);
        assertEquals("选择产检日期", text(remind, R.id.txt_date));
        remind.findViewById(R.id.rl_select).performClick();
        LocalDate check = LocalDate.now().plusDays(10);
        TestHost.pickDate(check);
        remind.findViewById(R.id.btn_save).performClick();
        // The reminder screen finishes itself after saving and returns the chosen date as its
        // result.
        TestHost.await(remind::isFinishing);
        assertEquals(check.toString(), shadowOf(remind).getResultIntent().getStringExtra("txt_date"));

        Activity again = Robolectric.buildActivity(MoreFunctionsActivity.class).setup().get();
        again.findViewById(R.id.ll_mam).performClick();
        Activity shown = TestHost.awaitNext(again);
        // Once a due date is saved, the same entry opens the pregnancy screen directly and shows
        // the saved check date.
        assertEquals(PregmentActivity.class, shown.getClass());
        TestHost.await(() -> shown.findViewById(R.id.warn_date).getVisibility() == View.VISIBLE);
        assertEquals("产检日期：" + check, text(shown, R.id.warn_date));
    }

    /** OTH4: the active questionnaires of type 2 on the two buttons; the second opens its page. */
    @Test
    public void satisfactionSurveyOpensTheChosenQuestionnaire() throws Exception {
        TestHost.loginUser(server, PHONE, "abc123");
        Activity survey = Robolectric.buildActivity(SatisfactionActivity.class).setup().get();
        awaitLoaded();
        assertEquals("门诊满意度调查", text(survey, R.id.btn_first));
        assertEquals("住院满意度调查", text(survey, R.id.btn_second));
        assertTrue(text(survey, R.id.txt_warn).startsWith("感谢您在示例医疗中心就诊"));
        survey.findViewById(R.id.btn_second).performClick();
        Activity web = TestHost.awaitNext(survey);
        // The second button opens a page whose WebView loads the questionnaire from the local
        // server's files.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/files/survey-2.html", url);
        try (InputStream in = new URL(url).openStream()) {
            // With the start of input as its delimiter, the Scanner reads the whole page as one
            // token, which is then searched for a question.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("您对护士的护理服务是否满意？"));
        }
    }

    /** OTH5: the medication reminder (from 更多功能), its edit screen, the drug-department list and the share screen. */
    @Test
    public void reminderDrugAndShareScreensShowWhatTheySet() {
        Activity more = Robolectric.buildActivity(MoreFunctionsActivity.class).setup().get();
        more.findViewById(R.id.ll_warn).performClick();
        Activity pharmacy = TestHost.awaitNext(more);
        assertEquals(PharmacyActivity.class, pharmacy.getClass());
        assertTrue(TestHost.visibleTexts(pharmacy).containsAll(Arrays.asList("用药提醒", "暂无用药提醒")));
        assertTrue(TestHost.visibleTexts(Robolectric.buildActivity(PharmacyEdtActivity.class).setup().get()).contains("添加用药提醒"));
        Activity drugs = Robolectric.buildActivity(DrugInformationActivity.class).setup().get();
        assertTrue(TestHost.visibleTexts(drugs).contains("药品信息"));
        assertEquals("请输入药品名称查询", ((TextView) drugs.findViewById(R.id.search)).getHint().toString());
        assertTrue(TestHost.visibleTexts(Robolectric.buildActivity(AshareActivity.class).setup().get()).contains("分享掌上医院"));
    }

    /** A cancelled registration leaves its queue; a department asked for on the other campus is refused. */
    @Test
    public void queuesFollowCancellingAndTheCampus() {
        String doctor = registrationsToday();
        // Cancels PHONE's first registration, number 2, which leaves numbers 1 and 3 in the
        // session.
        call(ApiWrapper.getInstance().cancelRegister(booked.get(1).trade_no));
        DepartmentCategory heart = new DepartmentCategory();
        heart.params = "1001";
        heart.hospital_area_id = "yzdxfsyy01";
        for (QueueInformationBean q : call(ApiWrapper.getInstance().queryQueueInformation(heart)).list) {
            // Only the seeded doctor's queue changes: number 1 is being seen and only number 3 is
            // still waiting; every other queue of the department reads 0 0.
            assertEquals(q.queue_type.startsWith(doctor) ? "1 1" : "0 0", q.nownum + " " + q.waiting_person);
        }
        List<QueueUpBean> mine = call(ApiWrapper.getInstance().getQueueRemindRecord()).list;
        // The cancelled number also leaves the reminders, so PHONE has just number 3, still behind
        // number 1.
        assertEquals("3 1", mine.get(0).attention_num + " " + mine.get(0).attention_quenownum);
        assertEquals(1, mine.size());
        // The same department on the other campus comes back with no data and a refusal message.
        heart.hospital_area_id = "yzdxfsyy02";
        assertEquals(null, call(ApiWrapper.getInstance().queryQueueInformation(heart)));
        assertEquals("该院区没有此科室", failure);
    }

    /** forcheck: nothing before a due date is set; due dates and check dates out of range are refused; the stage follows the week. */
    @Test
    public void pregnancyRules() {
        TestHost.loginUser(server, PHONE, "abc123");
        LocalDate today = LocalDate.now();
        // With nothing saved, the query returns no data and no failure.
        assertEquals(null, call(ApiWrapper.getInstance().queryCheckremind()));
        assertEquals(null, failure);
        call(ApiWrapper.getInstance().updateCheckremind(today.plusDays(3).toString(), true));
        assertEquals("请先设置预产期", failure);
        // Both bounds run from today: a due date 281 days ahead is refused, and so is a last
        // period set for tomorrow.
        call(ApiWrapper.getInstance().addCheckremind("", today.plusDays(281).toString()));
        assertEquals("预产期应在今天之后的280天内", failure);
        call(ApiWrapper.getInstance().addCheckremind(today.plusDays(1).toString(), ""));
        assertEquals("末次月经日期应在今天之前的280天内", failure);
        // A due date 140 days ahead is accepted; it leaves 280 minus 140, which is 140 days, or
        // exactly 20 weeks, of pregnancy.
        call(ApiWrapper.getInstance().addCheckremind("", today.plusDays(140).toString()));
        // A check date of yesterday is refused, so the detail below still has no check date and
        // the reminder is off.
        call(ApiWrapper.getInstance().updateCheckremind(today.minusDays(1).toString(), true));
        assertEquals("请选择今天以后的产检日期", failure);
        MotherDetailBean detail = call(ApiWrapper.getInstance().queryCheckremind());
        assertEquals(Arrays.asList("20周", "140", "17", "", false), Arrays.asList(detail.week, detail.day, detail.start_week, detail.for_check_date, detail.if_remind));
    }

    /** survey/myQa needs a login, and lists only the active questionnaires of the asked type. */
    @Test
    public void surveysNeedALoginAndAreTheActiveOnesOfTheType() {
        // No login has been made yet, so the request fails with the expired-login message.
        call(ApiWrapper.getInstance().surveyMyQa("2"));
        assertEquals("登录已失效，请重新登录", failure);
        TestHost.loginUser(server, PHONE, "abc123");
        assertEquals(2, call(ApiWrapper.getInstance().surveyMyQa("2")).list.size());
        // Type 3 returns its own questionnaire, which shows that the list depends on the type
        // asked for.
        assertEquals("体检满意度调查", call(ApiWrapper.getInstance().surveyMyQa("3")).list.get(0).pname);
    }
}
