/*
 * Drives the report and physical-exam screens under Robolectric against a HospitalServer that
 * setUp starts and logs in for each test, and calls the report and booking creators directly for
 * the server's refusals. Patients are added through CommonPatientActionsCreator, using the SMS
 * codes that the server records, and awaitAction turns each creator answer into a returned Action.
 * List rows are read by building each row through its adapter and joining its texts with spaces;
 * links and reportNames walk the child rows of an expandable list. Each test opens its screen
 * either through the home screen or directly with the patient as an extra.
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.yzuser.actions.creator.ReportActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.view.activity.PhysicalAppointActivity;
import com.torrivio.yzuser.view.activity.PhysicalExamActivity;
import com.torrivio.yzuser.view.activity.PhysicalHistoryActivity;
import com.torrivio.yzuser.view.activity.ReportActivity;
import com.torrivio.yzuser.view.activity.ReportDetailActivity;
import com.torrivio.yzuser.view.activity.ReportInfoActivity;
import com.torrivio.yzuser.view.activity.ReportListActivity;
import com.torrivio.yzuser.view.activity.SurveyReportActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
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

/** REP1 to REP6: lab and exam reports with their PDF, physical-exam reports, exam packages and bookings. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    /**
     * The user's login phone.
     */
    private static final String PHONE = "13922223333";
    /**
     * The new patient's own phone, where the add-patient code is sent.
     */
    private static final String MOBILE = "13800138000";
    private static final String ID_CARD = "330281198503120017";
    /**
     * The phone that the verification code goes to, read back from the server as the code to type.
     */
    private static final String FILE_PHONE = "13905741234";
    private HospitalServer server;

    @Before
    public void setUp() {
        server = TestHost.startServer();
        TestHost.loginUser(server, PHONE, "abc123");
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads a TextView's text by id, as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the creator's action of that type (a common_fail fails the test). */
    private static Action awaitAction(Dispatcher dispatcher, final String type) {
        final List<Action> got = new ArrayList<>();
        // A new subscriber each call keeps its own list; a common_fail also ends the wait, and the
        // assert below then fails with the type it got.
        dispatcher.register(new Object() {
            @Subscribe
            void on(Action action) {
                if (action.getType().equals(type) || action.getType().equals("common_fail")) {
                    got.add(action);
                }
            }
        });
        TestHost.await(() -> !got.isEmpty());
        // Only the first matching action counts.
        assertEquals(type, got.get(0).getType());
        return got.get(0);
    }

    /** Adds 张明远 (his record's ID card) as the user's own patient, then verifies him if asked. */
    private PatientInfoBean addPatient(boolean verify) {
        Dispatcher dispatcher = new Dispatcher();
        CommonPatientActionsCreator actions = new CommonPatientActionsCreator(dispatcher);
        // The add call needs the code sent to the patient's phone, so the code is requested first.
        actions.patientSendcode(MOBILE, "");
        awaitAction(dispatcher, "action_patient_sendcode");
        actions.addPatient("", "本人", "张明远", server.lastSmsCode(MOBILE), ID_CARD, MOBILE, "1", true, "0", "");
        PatientInfoBean patient = (PatientInfoBean) awaitAction(dispatcher, "add_patient").getData().get("success_data");
        if (verify) {
            // Verifying uses the code sent to the phone on file, not the one given when adding.
            actions.confirmPatientVerifyYd(patient.patient_id, "张明远", "1", ID_CARD, server.lastSmsCode(FILE_PHONE));
            awaitAction(dispatcher, "action_confirm_patient_verifyyd");
            // The patient is read again from the list after verifying, and the first one in it is
            // returned.
            actions.getCommonPatientList();
            patient = ((List<PatientInfoBean>) awaitAction(dispatcher, "get_patient_list").getData().get("success_data")).get(0);
        }
        return patient;
    }

    /** The texts of a row (or any view), in layout order. */
    private static String texts(View view) {
        // TextView texts are taken as they are; groups join their children's non-empty texts with
        // single spaces, and the result is trimmed.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            text.append(child.isEmpty() ? "" : " " + child);
        }
        return text.toString().trim();
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh through the adapter, so rows off screen are included and no
            // layout is needed.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** REP1: home → 查看报告 → the real-name check by a code to the phone on file (a wrong code first) → both tabs. */
    @Test
    public void reportListAfterTheRealNameCheck() {
        addPatient(false);
        Activity main = TestHost.launchToMain();
        GridView grid = (GridView) main.findViewById(R.id.gv_home);
        // Position 1 of the home grid is the report entry.
        grid.performItemClick(null, 1, 1);
        final Activity report = TestHost.awaitNext(main);
        assertEquals(ReportActivity.class, report.getClass());
        // The unverified patient is shown as not verified until the code check passes.
        TestHost.await(() -> text(report, R.id.txt_authorized).equals("未认证"));
        assertEquals("张明远", text(report, R.id.tv_patient_name));

        report.findViewById(R.id.btn_next).performClick();
        // Waits for a dialog that holds the code input.
        TestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.code_input_view) != null);
        EditText code = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.code_input_view);
        String sent = server.lastSmsCode(FILE_PHONE);
        // Types whichever of the two codes differs from the one sent, so the first code is always
        // wrong.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        TestHost.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Typing the sent code verifies the patient, which the screen then shows.
        code.setText(sent);
        TestHost.await(() -> text(report, R.id.txt_authorized).equals("已认证"));

        report.findViewById(R.id.btn_next).performClick();
        final ReportListActivity list = (ReportListActivity) TestHost.awaitNext(report);
        final ListView reports = (ListView) list.findViewById(R.id.report_list);
        TestHost.await(() -> reports.getAdapter() != null);
        List<String> issued = rows(reports);
        // The first tab lists the five issued reports, 血常规 first.
        assertEquals(5, issued.size());
        assertTrue(issued.get(0), issued.get(0).contains("血常规"));
        // The second tab lists the two reports still in progress.
        list.findViewById(R.id.txt_checking).performClick();
        List<String> pending = rows(reports);
        assertEquals(2, pending.size());
        assertTrue(pending.get(0), pending.get(0).contains("血脂四项") && pending.get(0).contains("检查中"));
        // A report in progress has no detail, so a toast is shown instead.
        reports.performItemClick(null, 0, 0);
        assertEquals("暂无详情", ShadowToast.getTextOfLatestToast());
    }

    /** REP2: an issued report from the list → its header and its PDF, fetched from the server. */
    @Test
    public void oneReportWithItsPdf() {
        // Opened directly with the verified patient, whose first report is 血常规.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class).putExtra("mPatient", addPatient(true));
        Activity list = TestHost.open(intent);
        final ListView reports = (ListView) list.findViewById(R.id.report_list);
        TestHost.await(() -> reports.getAdapter() != null);
        reports.performItemClick(null, 0, 0);
        final Activity detail = TestHost.awaitNext(list);
        assertEquals(ReportDetailActivity.class, detail.getClass());
        // The PDF view shows its text only after the file arrives from the server.
        TestHost.await(() -> text(detail, R.id.web_pdf).length() > 0);
        assertEquals("血常规检验", text(detail, R.id.txt_rename));
        assertEquals("张明远", text(detail, R.id.real_name));
        assertEquals("男", text(detail, R.id.sex));
        // The report is dated three days before today.
        assertEquals(LocalDate.now().minusDays(3).toString(), text(detail, R.id.inspect_date));
        assertEquals("东院区", text(detail, R.id.hos_area));
        assertEquals("myPDF.pdf，共 1 页", text(detail, R.id.web_pdf));
    }

    /** REP3: the exam list (a pending exam first) → the summary, the item groups and the suggestions. */
    @Test
    public void physicalExamReportItsItemsAndSuggestions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhysicalExamActivity.class).putExtra("selectedPatient", addPatient(true));
        Activity exams = TestHost.open(intent);
        final ListView list = (ListView) exams.findViewById(R.id.list_view);
        TestHost.await(() -> list.getAdapter() != null);
        assertEquals("卡号：5740112345", text(exams, R.id.txt_card));
        // The exam in progress, two days ago, is listed before the finished one of thirty days
        // ago.
        assertEquals(Arrays.asList("体检时间 " + LocalDate.now().minusDays(2) + " 检查中", "体检时间 " + LocalDate.now().minusDays(30) + " 检查完成"), rows(list));
        // The first exam is not finished; after the next activity starts, the toast says no report
        // has been issued.
        list.performItemClick(null, 0, 0);
        TestHost.awaitNext(exams);
        TestHost.await(() -> "体检尚未完成，报告未出具".equals(ShadowToast.getTextOfLatestToast()));

        list.performItemClick(null, 1, 1);
        final Activity report = TestHost.awaitNext(exams);
        TestHost.await(() -> text(report, R.id.txt_conclusion).length() > 0);
        assertEquals("本次体检共6项，异常2项", text(report, R.id.txt_conclusion));
        assertEquals("刘德明", text(report, R.id.txt_doctor));
        assertEquals(Arrays.asList("体重指数偏高 结果26.1，参考范围18.5-23.9 体重超标，建议控制饮食总热量，每周进行不少于150分钟的中等强度运动。",
                "总胆固醇(mmol/L)偏高 结果6.2，参考范围2.8-5.2 总胆固醇偏高，建议少食动物内脏及油炸食品，3个月后复查血脂。"),
                rows((ListView) report.findViewById(R.id.list_result)));

        report.findViewById(R.id.rb_info).performClick();
        TestHost.await(() -> report.findViewById(R.id.lst_info) != null && ((ExpandableListView) report.findViewById(R.id.lst_info)).getExpandableListAdapter() != null);
        ExpandableListView groups = (ExpandableListView) report.findViewById(R.id.lst_info);
        assertEquals(3, groups.getExpandableListAdapter().getGroupCount());
        // Child 1 of group 1 starts with the triglyceride value and its range and ends with the
        // cholesterol item marked high.
        String cholesterol = texts(groups.getExpandableListAdapter().getChildView(1, 1, true, null, groups));
        assertTrue(cholesterol, cholesterol.startsWith("甘油三酯(mmol/L) 1.5 正常参考值:0.56-1.7") && cholesterol.endsWith("总胆固醇(mmol/L)偏高"));

        // Back on the report tab, the conclusion is waited for again before the suggestions are
        // opened.
        report.findViewById(R.id.rb_report).performClick();
        ShadowLooper.idleMainLooper();
        TestHost.await(() -> text(report, R.id.txt_conclusion).length() > 0);
        report.findViewById(R.id.txt_sugg).performClick();
        Activity suggest = TestHost.awaitNext(report);
        // The suggestions screen lists the same two suggestions as the results.
        assertEquals(2, ((ListView) suggest.findViewById(R.id.lst_info)).getAdapter().getCount());
    }

    /** REP4: lab reports of the last week, then of three years, and one of them as a survey report. */
    @Test
    public void labReportsByTimeRangeAndASurveyReport() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportInfoActivity.class)
                .putExtra("query_type", "1").putExtra("mPatient", addPatient(true));
        final Activity info = TestHost.open(intent);
        // Reports are grouped by month, with each group's children holding the days' links.
        final ExpandableListView months = (ExpandableListView) info.findViewById(R.id.lst_info);
        TestHost.await(() -> months.getExpandableListAdapter() != null);
        // The default range, the last week, holds two reports.
        assertEquals(Arrays.asList("血脂四项", "血常规"), reportNames(months));
        info.findViewById(R.id.txt_years).performClick();
        TestHost.await(() -> reportNames(months).size() > 2);
        // Three years add two older reports, after the recent ones.
        assertEquals(Arrays.asList("血脂四项", "血常规", "肝功能", "尿常规"), reportNames(months));

        // The first link's report is not issued yet: a toast after the next activity starts.
        links(months).get(0).performClick();
        final Activity pending = TestHost.awaitNext(info);
        TestHost.await(() -> "报告尚未出具".equals(ShadowToast.getTextOfLatestToast()));
        links(months).get(1).performClick();
        // The second link opens its report as a survey report of five items.
        final Activity survey = TestHost.awaitNext(info);
        assertEquals(SurveyReportActivity.class, survey.getClass());
        final ListView items = (ListView) survey.findViewById(R.id.list_result);
        TestHost.await(() -> items.getAdapter() != null);
        assertEquals("41", text(survey, R.id.age));
        assertEquals("白细胞计数 11.8 10^9/L 参考值：3.5-9.5", rows(items).get(0));
        assertEquals(5, items.getAdapter().getCount());
    }

    /** REP5: patient and marriage (first none) → the packages that fit him → the open dates → the package's items. */
    @Test
    public void examPackagesAndTheirOpenDates() {
        // With no patient added yet, submitting asks for a patient.
        Activity nobody = Robolectric.buildActivity(PhysicalAppointActivity.class).setup().get();
        nobody.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());
        addPatient(false);
        final Activity appoint = Robolectric.buildActivity(PhysicalAppointActivity.class).setup().get();
        TestHost.await(() -> text(appoint, R.id.real_name).equals("张明远"));
        // With a patient but no marriage status, submitting shows a toast asking for it.
        appoint.findViewById(R.id.btn_submit).performClick();
        TestHost.awaitNext(appoint);
        TestHost.await(() -> "请选择婚姻状况".equals(ShadowToast.getTextOfLatestToast()));
        ((RadioButton) ((RadioGroup) appoint.findViewById(R.id.rb_marriage)).getChildAt(1)).setChecked(true);
        appoint.findViewById(R.id.btn_submit).performClick();
        Activity packages = TestHost.awaitNext(appoint);
        final ListView list = (ListView) packages.findViewById(R.id.lst_appoint_list);
        TestHost.await(() -> list.getAdapter() != null);
        // Only the packages fitting the patient and the chosen status are listed.
        assertEquals(Arrays.asList("入职体检套餐 适用于入职、年度常规体检 ¥260（原价¥320）", "心脑血管套餐 适用于40岁以上人群 ¥720（原价¥880）"), rows(list));

        list.performItemClick(null, 1, 1);
        final Activity time = TestHost.awaitNext(packages);
        final GridView dates = (GridView) time.findViewById(R.id.gv_date);
        TestHost.await(() -> dates.getAdapter() != null);
        String first = null;
        boolean today = false;
        // Reads every cell of the date grid through its adapter.
        for (int i = 0; i < dates.getAdapter().getCount(); i++) {
            DepartmentScheduleSourceBean day = (DepartmentScheduleSourceBean) dates.getAdapter().getItem(i);
            View cell = dates.getAdapter().getView(i, null, dates).findViewById(R.id.sub_time);
            // An empty clinic_date marks a padding cell with no date.
            LocalDate date = day.clinic_date.isEmpty() ? null : LocalDate.parse(day.clinic_date);
            // each date under its weekday (the grid's weeks begin on Sunday), today's too
            assertTrue(day.clinic_date, date == null || date.getDayOfWeek().getValue() % 7 == i % 7);
            today |= LocalDate.now().equals(date);
            // full on the day of the two bookings (2 places a day), closed on Sundays and past days
            boolean open = date != null && date.isAfter(LocalDate.now()) && !date.equals(LocalDate.now().plusDays(5)) && date.getDayOfWeek() != DayOfWeek.SUNDAY;
            assertEquals(day.clinic_date, open, cell.isEnabled());
            // The first open date is clicked, and the screen shows it as the exam date.
            if (open && first == null) {
                first = day.clinic_date;
                cell.performClick();
            }
        }
        // Today's own cell is in the grid, closed.
        assertTrue(today);
        assertEquals("体检日期：" + first, text(time, R.id.txt_date));
        time.findViewById(R.id.show).performClick();
        Activity detail = TestHost.awaitNext(time);
        final ListView items = (ListView) detail.findViewById(R.id.lst_items);
        TestHost.await(() -> items.getAdapter() != null);
        // The package's items: five, with the ECG second.
        assertEquals(5, items.getAdapter().getCount());
        assertEquals("心电图 十二导联心电图", rows(items).get(1));
    }

    /** REP6: my exam bookings; a finished one cannot be cancelled, the coming one is, and its place refunded. */
    @Test
    public void myExamBookingsAndCancellingOne() {
        addPatient(false);
        Activity history = Robolectric.buildActivity(PhysicalHistoryActivity.class).setup().get();
        final ListView list = (ListView) history.findViewById(R.id.appointment_history_list);
        TestHost.await(() -> list.getAdapter() != null);
        List<String> bookings = rows(list);
        assertEquals(2, bookings.size());
        // The coming booking is five days from now, the day REP5 finds full.
        assertEquals("心脑血管套餐 ¥720 心脑血管套餐 体检人：张明远 体检时间：" + LocalDate.now().plusDays(5) + " 08:00-09:00 预约状态：已预约 支付状态：已支付", bookings.get(0));
        assertTrue(bookings.get(1), bookings.get(1).contains("预约状态：已完成"));

        list.performItemClick(null, 1, 1);
        Activity done = TestHost.awaitNext(history);
        done.findViewById(R.id.btn_cancel_appointment).performClick();
        // A finished booking is refused a cancel with a toast.
        TestHost.await(() -> "该预约已完成，不能取消".equals(ShadowToast.getTextOfLatestToast()));

        list.performItemClick(null, 0, 0);
        final Activity coming = TestHost.awaitNext(history);
        assertEquals("330281198503120017", text(coming, R.id.patient_id_card));
        coming.findViewById(R.id.btn_cancel_appointment).performClick();
        // Cancelling the coming booking closes its detail.
        TestHost.await(coming::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        Activity again = Robolectric.buildActivity(PhysicalHistoryActivity.class).setup().get();
        final ListView after = (ListView) again.findViewById(R.id.appointment_history_list);
        TestHost.await(() -> after.getAdapter() != null);
        // Listed again, the cancelled booking shows cancelled and refunded.
        assertTrue(rows(after).get(0), rows(after).get(0).endsWith("预约状态：已取消 支付状态：已退款"));
    }

    /** The server's rules: reports only of the user's own verified patients; only their bookings, by the booked person, cancel. */
    @Test
    public void reportsAndBookingsOfOthersOrUnverifiedPatientsAreRefused() {
        PatientInfoBean patient = addPatient(false);
        Dispatcher dispatcher = new Dispatcher();
        ReportActionsCreator reports = new ReportActionsCreator(dispatcher);
        // The patient is not verified, so his reports are refused.
        reports.getReportInfo(patient.patient_id);
        assertEquals("就诊人未实名认证", awaitAction(dispatcher, "common_fail").getData().get("error_msg"));
        // This patient id is not among the user's patients.
        reports.getReportInfo("P1002");
        assertEquals("就诊人不存在", awaitAction(dispatcher, "common_fail").getData().get("error_msg"));
        // A report id that none of the user's patients has.
        ReportBean other = new ReportBean();
        other.report_id = "JY20261208";
        other.report_type = "1";
        reports.getReportDetail(other);
        assertEquals("报告不存在", awaitAction(dispatcher, "common_fail").getData().get("error_msg"));

        AppointmentActionsCreator exams = new AppointmentActionsCreator(dispatcher);
        // A booking id that the user does not own.
        exams.examCancelSubscription("SUB0003", "330281199007150026", "赵丽华");
        assertEquals("预约不存在", awaitAction(dispatcher, "common_fail").getData().get("error_msg"));
        // The user's own booking with a name that does not match the booked person.
        exams.examCancelSubscription("SUB0001", ID_CARD, "张明");
        assertEquals("体检人信息不符", awaitAction(dispatcher, "common_fail").getData().get("error_msg"));
    }

    /** The report links of a ReportInfoActivity list, in its order (months, then days). */
    private static List<View> links(ExpandableListView months) {
        List<View> links = new ArrayList<>();
        ExpandableListAdapter adapter = months.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                // Each day row keeps its links as children of its ll_child group, so links come in
                // month, day, link order.
                ViewGroup day = (ViewGroup) adapter.getChildView(i, j, false, null, months).findViewById(R.id.ll_child);
                for (int k = 0; k < day.getChildCount(); k++) {
                    links.add(day.getChildAt(k));
                }
            }
        }
        return links;
    }

    private static List<String> reportNames(ExpandableListView months) {
        List<String> names = new ArrayList<>();
        for (View link : links(months)) {
            // The link's text without its first two characters.
            names.add(texts(link).substring(2));
        }
        return names;
    }
}
