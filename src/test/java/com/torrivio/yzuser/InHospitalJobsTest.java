package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.view.activity.HospitalizationCostActivity;
import com.torrivio.yzuser.view.activity.HospitalizationPaymentActivity;
import com.torrivio.yzuser.view.activity.MainActivity;
import com.torrivio.yzuser.view.activity.MoreFunctionsActivity;
import com.torrivio.yzuser.view.activity.PayHosListActivity;
import com.torrivio.yzuser.view.activity.PaySuccessActivity;
import com.torrivio.yzuser.view.activity.WelcomeActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.HospitalServer;

/** INH1 to INH5: the inpatient deposit, its top-up and records, the daily charges and the stays by period. */
@RunWith(RobolectricTestRunner.class)
public class InHospitalJobsTest {
    private static final String PHONE = "13712340000";
    private static final String NAME = "张明远";
    private static final String ID_CARD = "330281198503120017";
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

    /** WelcomeActivity with the saved login, the main screen, its in-hospital tab. */
    private MainActivity inHospitalTab() {
        final MainActivity main = TestHost.launchToMain();
        click(main, R.id.rb_notice);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static Activity entry(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.gv_inhospital);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return TestHost.awaitNext(main);
    }

    /** Picks a campus in the dialog that the lookup screen opens, and fills its form. */
    private static void fill(Activity form, int campus, String name, String idCard, String number) {
        TestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_east) != null);
        ShadowDialog.getLatestDialog().findViewById(campus).performClick();
        ((TextView) form.findViewById(R.id.name)).setText(name);
        ((TextView) form.findViewById(R.id.id_card)).setText(idCard);
        ((TextView) form.findViewById(R.id.hos_id)).setText(number);
    }

    /** A tap, once the last one's ButterKnife debounce has been let go (it re-enables on the main looper). */
    private static void click(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    private static void assertShows(Activity screen, String... texts) {
        ShadowLooper.idleMainLooper();
        List<String> shown = TestHost.visibleTexts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

    private static void awaitToast(final String text) {
        TestHost.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** INH2 from the deposit screen: the amount (a preset or typed), Alipay, the provider's notice that it has the money. */
    private Activity topUp(Activity info, int preset, String typed) {
        click(info, R.id.btn_topay);
        Activity pay = TestHost.awaitNext(info);
        if (preset != 0) {
            click(pay, preset);
        } else {
            ((TextView) pay.findViewById(R.id.txt_money)).setText(typed);
        }
        click(pay, R.id.btn_go_pay);
        Activity confirm = TestHost.awaitNext(pay);
        return TestHost.payWithAlipay(server, confirm, true);
    }

    /** INH1: 住院预交金 → the form (an empty ID card first) → the deposit: 3000 paid, 745.40 of charges used. */
    @Test
    public void inh1TheDepositOfTheStayFoundByNumberNameAndIdCard() {
        Activity form = entry(inHospitalTab(), 0);
        fill(form, R.id.txt_east, NAME, "", "zy0086521");
        click(form, R.id.btn_next);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.id_card)).setText(ID_CARD);
        click(form, R.id.btn_next);
        assertShows(TestHost.awaitNext(form), "心血管内科", "东院区", "¥3000.00", "¥745.40", "¥2254.60", NAME, "ZY*****21");
    }

    /** INH2: top up 1000 (an empty amount first) with Alipay; the paid order raises the deposit to 4000. */
    @Test
    public void inh2ATopUpPaidRaisesTheDeposit() {
        Activity form = entry(inHospitalTab(), 0);
        fill(form, R.id.txt_east, NAME, ID_CARD, "ZY0086521");
        click(form, R.id.btn_next);
        Activity info = TestHost.awaitNext(form);
        click(info, R.id.btn_topay);
        Activity pay = TestHost.awaitNext(info);
        click(pay, R.id.btn_go_pay);
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((TextView) pay.findViewById(R.id.txt_money)).setText("0");
        click(pay, R.id.btn_go_pay);
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        pay.finish();

        Activity success = topUp(info, R.id.btn_two, null);
        assertEquals(PaySuccessActivity.class, success.getClass());
        click(form, R.id.btn_next);
        assertShows(TestHost.awaitNext(form), "¥4000.00", "¥745.40", "¥3254.60");
    }

    /** INH3: 住院费用 → (the wrong campus first) yesterday's four charge lines (140.90), then the picker's day before (115.00). */
    @Test
    public void inh3TheDailyChargesOfYesterdayThenOfAnotherDay() {
        Activity form = entry(inHospitalTab(), 1);
        fill(form, R.id.txt_west, NAME, ID_CARD, "ZY0086521");
        click(form, R.id.btn_next);
        awaitToast("未查询到住院信息，请核对院区、姓名、身份证号和住院号");
        click(form, R.id.hos_area);
        fill(form, R.id.txt_east, NAME, ID_CARD, "ZY0086521");
        click(form, R.id.btn_next);
        Activity cost = TestHost.awaitNext(form);
        assertEquals(4, ((ListView) cost.findViewById(R.id.lst_cost)).getAdapter().getCount());
        assertShows(cost, NAME, "静脉输液", "单价：¥12.50", "数量：2", "¥25.00", "¥140.90");

        click(cost, R.id.icon_calendar_white);
        TestHost.pickDate(LocalDate.now().minusDays(2));
        TestHost.await(() -> ((ListView) cost.findViewById(R.id.lst_cost)).getAdapter().getCount() == 3);
        assertShows(cost, LocalDate.now().minusDays(2).toString(), "静脉输液", "¥25.00", "¥115.00");
    }

    /**
     * INH4: two paid top-ups, then 住院缴费记录 (an empty 住院号 first): both orders, newest first;
     * the detail of the newest.
     */
    @Test
    public void inh4TheDepositRecordsAndOneRecordsDetail() {
        MainActivity main = inHospitalTab();
        Activity form = entry(main, 0);
        fill(form, R.id.txt_east, NAME, ID_CARD, "ZY0086521");
        click(form, R.id.btn_next);
        Activity info = TestHost.awaitNext(form);
        topUp(info, R.id.btn_one, null);
        topUp(info, 0, "1000.5");

        Activity records = entry(main, 2);
        click(records, R.id.txt_search);
        assertEquals("请输入住院号", ShadowToast.getTextOfLatestToast());
        ((TextView) records.findViewById(R.id.search)).setText("zy0086521");
        click(records, R.id.txt_search);
        final ListView list = records.findViewById(R.id.lst_payment_record);
        TestHost.await(() -> list.getAdapter() != null);
        assertShows(records, NAME, "住院号\bZY0086521", "¥1000.50", "¥500.00");

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertShows(TestHost.awaitNext(records), "住院预交金", NAME, "ZY0086521", "心内科一病区", "12床", "1000.50",
                "壹仟元伍角", "支付宝", "YJ00020002", "APP");
    }

    /** INH5: the host opens 缴费查询 for the verified patient: 1 stay this month, 2 in half a year, 3 in five; one stay's charges. */
    @Test
    public void inh5TheStaysByPeriodAndTheChargesOfOne() {
        TestHost.addPatient(server, "本人", NAME, ID_CARD, "13905741234", true);
        PatientInfoBean patient = new PatientInfoBean();
        patient.real_name = NAME;
        patient.id_card = ID_CARD;
        patient.patient_card = "5740112345";
        final Activity stays = Robolectric.buildActivity(PayHosListActivity.class,
                new android.content.Intent().putExtra("selectedPatient", patient)).setup().get();
        final ListView list = stays.findViewById(R.id.list_money);
        TestHost.await(() -> list.getAdapter() != null);
        assertShows(stays, "入院时间：" + LocalDate.now().minusDays(4), "出院时间：在院", "¥745.40");
        assertEquals(1, list.getAdapter().getCount());
        click(stays, R.id.txt_years);
        TestHost.await(() -> list.getAdapter().getCount() == 3);
        click(stays, R.id.txt_half_year);
        TestHost.await(() -> list.getAdapter().getCount() == 2);
        assertShows(stays, "¥563.60", "城镇职工医保");

        // Each stay's cost screen shows the charges of the day it shows (yesterday) and their total.
        list.performItemClick(list.getChildAt(0), 0, 0);
        final Activity current = TestHost.awaitNext(stays);
        TestHost.await(() -> ((ListView) current.findViewById(R.id.lst_cost)).getAdapter().getCount() == 4);
        assertShows(current, NAME, "¥140.90");
        list.performItemClick(list.getChildAt(1), 1, 1);
        final Activity cost = TestHost.awaitNext(stays);
        assertEquals(HospitalizationCostActivity.class, cost.getClass());
        TestHost.await(() -> cost.findViewById(R.id.rl_empty).isShown());
        click(cost, R.id.icon_calendar_white);
        TestHost.pickDate(LocalDate.now().minusDays(110));
        TestHost.await(() -> ((ListView) cost.findViewById(R.id.lst_cost)).getAdapter().getCount() == 2);
        assertShows(cost, "胃镜检查", "¥430.00");
    }

    /**
     * The lookup refuses what does not match a current stay (a discharged one, a wrong ID card),
     * reached from 更多 → 住院服务 now that it names its title; stays by period refuse a patient
     * the user has not verified.
     */
    @Test
    public void aLookupThatMatchesNoCurrentStayAndStaysOfAnotherPatientAreRefused() {
        Activity more = Robolectric.buildActivity(MoreFunctionsActivity.class).setup().get();
        click(more, R.id.ll_service);
        Activity form = TestHost.awaitNext(more);
        assertEquals(HospitalizationPaymentActivity.class, form.getClass());
        assertShows(form, "住院预交金");
        fill(form, R.id.txt_west, NAME, ID_CARD, "ZY0079310");
        click(form, R.id.btn_next);
        awaitToast("该住院号已出院结算");
        ((TextView) form.findViewById(R.id.id_card)).setText("330281195809230028");
        click(form, R.id.btn_next);
        awaitToast("未查询到住院信息，请核对院区、姓名、身份证号和住院号");

        PatientInfoBean other = new PatientInfoBean();
        other.real_name = "李秀英";
        other.patient_card = "5740112346";
        Activity stays = Robolectric.buildActivity(PayHosListActivity.class,
                new android.content.Intent().putExtra("selectedPatient", other)).setup().get();
        awaitToast("就诊人不存在或未实名认证");
        assertEquals(View.VISIBLE, stays.findViewById(R.id.rl_empty).getVisibility());
    }
}
