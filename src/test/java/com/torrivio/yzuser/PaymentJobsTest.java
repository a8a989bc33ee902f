/*
 * Drives the payment and registration-fee screens under Robolectric against a HospitalServer that
 * setUp starts and logs in for each test, and also calls the pay action creators directly to check
 * the server's order rules. Each test adds patients through TestHost, walks from activity to
 * activity by clicking views and waiting for the next started one, and asserts on the texts shown.
 * The row and dialog helpers find views by their text, laying lists out first so that their rows
 * exist. Creator answers reach the test because it registers itself on a Dispatcher: onStoreChange
 * collects store events for answer(), and onAction keeps success_data for data().
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.actions.creator.PayOrderActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartNewScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.ListBean;
import com.torrivio.yzuser.model.ListScheduleVoBean;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.stores.AppointmentDetailStore;
import com.torrivio.yzuser.stores.PayOrderStore;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.AppointmentDetailActivity;
import com.torrivio.yzuser.view.activity.OneCardActivity;
import com.torrivio.yzuser.view.activity.OutPatientListActivity;
import com.torrivio.yzuser.view.activity.OutPatientRecordActivity;
import com.torrivio.yzuser.view.activity.PayConfirmActivity;
import com.torrivio.yzuser.view.activity.PaySuccessActivity;
import com.torrivio.yzuser.view.activity.SelfOutpatientActivity;
import com.torrivio.yzuser.view.activity.SelfPayActivity;
import com.torrivio.yzuser.wxapi.WXPayEntryActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.HospitalServer;

/**
 * APT2 and PAY1..PAY5: outpatient bills, their lines and records, the one-card top-up, and the
 * payment itself (WeChat or Alipay, the hospital's order status, the result screens). The
 * providers' stand-ins answer unpaid; only this test's own calls pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * The user's login phone; the self patient added in each test carries the same number.
     */
    private static final String PHONE = "13905741234";
    /**
     * ID cards of the two patients: the first is added as the verified self patient, the second as
     * the unverified mother.
     */
    private static final String ZHANG = "330281198503120017";
    private static final String LI = "330281195809230028";

    /**
     * A new server for each test: setUp starts it and tearDown stops it.
     */
    private HospitalServer server;

    @Before
    public void setUp() {
        // Every test assumes this logged-in session; theOrderRules later replaces it with another
        // user's.
        server = TestHost.startServer();
        TestHost.loginUser(server, PHONE, "abc123");
    }

    @After
    public void tearDown() {
        server.stop();
        // The flag is static, so without this reset a successful WeChat payment in one test would
        // still be set when the next test starts.
        WXPayEntryActivity.sPaySuccess = false;
        // Runs whatever is still queued on the main looper once the server is down, so no queued
        // task runs in the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pay1AnOutpatientBillPaidWithAlipayIsSettled() {
        TestHost.addPatient(server, "母亲", "李秀英", LI, "13605745678", false);
        TestHost.addPatient(server, "本人", "张明远", ZHANG, PHONE, true);
        Activity out = outpatient();
        // The default patient, 李秀英, is not verified: the screen refuses her bills.
        TestHost.await(() -> TestHost.visibleTexts(out).contains("未认证"));
        // With the unverified patient selected, going on to the bills shows this refusal dialog
        // instead of starting the list.
        out.findViewById(R.id.btn_next).performClick();
        inDialog("未实名认证用户暂不支持使用门诊缴费，请前往窗口进行实名认证");
        // Another campus, then 张明远: his bill of the 西院区.
        out.findViewById(R.id.hos_area).performClick();
        inDialog("西院区(示例市康宁路16号)").performClick();
        // bills picks the verified patient, whose bills on this campus are the ones listed.
        OutPatientListActivity list = bills(out, "张明远");
        ListView bills = (ListView) list.findViewById(R.id.lst_info);
        // Clicking a bill's more view selects it; the total then shows that bill's amount.
        row(bills, "化验费").findViewById(R.id.more).performClick();
        // Only one bill is unpaid on this campus, the ¥65.00 one.
        assertEquals(1, bills.getAdapter().getCount());
        assertEquals("¥65.00", ((TextView) list.findViewById(R.id.txt_total)).getText().toString());
        list.findViewById(R.id.btn_topay).performClick();
        Activity confirm = TestHost.awaitNext(list);
        assertEquals("¥65.00", ((TextView) confirm.findViewById(R.id.tv_total_money)).getText().toString());

        // The true argument makes the payment succeed, and the call returns the result screen.
        Activity success = TestHost.payWithAlipay(server, confirm, true);
        List<String> texts = TestHost.visibleTexts(success);
        assertEquals(PaySuccessActivity.class, success.getClass());
        // The trade number comes from the order handed to the confirmation as payOrder, so the
        // success screen must show that same order.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("¥65.00", "门诊缴费", "支付宝支付",
                ((OrderInfoBean) confirm.getIntent().getSerializableExtra("payOrder")).trade_no)));
    }

    @Test
    public void pay2TheLinesOfOneUnpaidBill() {
        TestHost.addPatient(server, "本人", "张明远", ZHANG, PHONE, true);
        OutPatientListActivity list = bills(outpatient(), "张明远");
        View bill = row((ListView) list.findViewById(R.id.lst_info), "西药费");
        // Each bill row shows its campus and its doctor, joined here with one space.
        assertEquals("东院区 周志强", ((TextView) bill.findViewById(R.id.hos_area)).getText() + " " + ((TextView) bill.findViewById(R.id.doctor_name)).getText());
        bill.findViewById(R.id.more).performClick();
        // The total follows the bill last opened with more, not a sum: ¥64.10 for this bill, then
        // ¥205.00 once 检查费 is opened; pay3 pays 检查费 alone and records ¥205.00.
        assertEquals("¥64.10", ((TextView) list.findViewById(R.id.txt_total)).getText().toString());
        row((ListView) list.findViewById(R.id.lst_info), "检查费").findViewById(R.id.more).performClick();
        assertEquals("¥205.00", ((TextView) list.findViewById(R.id.txt_total)).getText().toString());
        // A drug line inside the opened bill's content starts the screen that lists that bill's
        // lines.
        row((ViewGroup) bill.findViewById(R.id.view_content), "阿托伐他汀钙片").performClick();
        Activity lines = TestHost.awaitNext(list);
        ListView rows = (ListView) lines.findViewById(R.id.lst_info);
        // texts gives each TextView's text followed by a bar, in depth-first order: name, price,
        // spec, quantity.
        assertEquals("阿司匹林肠溶片|15.80|规格:100mg*30片|数量:2|", texts(row(rows, "阿司匹林肠溶片")));
        assertEquals("阿托伐他汀钙片|32.50|规格:20mg*7片|数量:1|", texts(row(rows, "阿托伐他汀钙片")));
        assertEquals(2, rows.getAdapter().getCount());
    }

    /** PAY3: after a bill is paid, its record; the visits, whose bills are what is left unpaid. */
    @Test
    public void pay3TheRecordsOfPaidBillsAndTheVisits() {
        PatientInfoBean zhang = TestHost.addPatient(server, "本人", "张明远", ZHANG, PHONE, true);
        OutPatientListActivity list = bills(outpatient(), "张明远");
        row((ListView) list.findViewById(R.id.lst_info), "检查费").findViewById(R.id.more).performClick();
        list.findViewById(R.id.btn_topay).performClick();
        // Selects and pays only the 检查费 bill, then reads the trade number from the mOrderInfo
        // extra of the success screen.
        String tradeNo = ((OrderInfoBean) TestHost.payWithAlipay(server, TestHost.awaitNext(list), true).getIntent().getSerializableExtra("mOrderInfo")).trade_no;

        // The records screen is built directly with the title it expects, not reached through the
        // menu.
        Activity records = Robolectric.buildActivity(OutPatientRecordActivity.class,
                new Intent().putExtra("title", "门诊缴费费用")).setup().get();
        ListView paid = (ListView) records.findViewById(R.id.list_pay);
        // Waits until a row shows the new trade number and clicks it, which starts the record's
        // detail screen.
        clickRow(paid, tradeNo);
        // The record shows the bill's kind, its amount and the payment time, and it is the only
        // record.
        assertTrue(texts(paid.getChildAt(0)).startsWith("门诊缴费|¥205.00|缴费时间："));
        assertEquals(1, paid.getAdapter().getCount());
        Activity detail = TestHost.awaitNext(records);
        // The detail loads after it opens, so the amount is awaited before the other texts are
        // checked.
        TestHost.await(() -> TestHost.visibleTexts(detail).contains("205.00"));
        assertTrue(TestHost.visibleTexts(detail).containsAll(Arrays.asList("门诊缴费", "张明远", "支付宝")));

        // The visits screen takes the patient returned when it was added, as selectedPatient.
        Activity visits = Robolectric.buildActivity(SelfOutpatientActivity.class,
                new Intent().putExtra("selectedPatient", zhang)).setup().get();
        ListView rows = (ListView) visits.findViewById(R.id.lst_aut);
        // row waits until this visit shows, without clicking it.
        row(rows, "心血管内科");
        clickRow(rows, "消化内科");
        ListView unpaid = (ListView) TestHost.awaitNext(visits).findViewById(R.id.lst_info);
        // The paid 检查费 bill no longer appears among the visit's unpaid bills; 化验费 still does, and
        // two rows remain.
        row(unpaid, "化验费");
        assertEquals(null, rowOf(unpaid, "检查费"));
        assertEquals(2, unpaid.getAdapter().getCount());
    }

    /** PAY4 and PAY5 with WeChat: the provider's notice, WeChat's callback, and the new balance. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pay4TheOneCardToppedUpWithWeChat() {
        TestHost.addPatient(server, "本人", "张明远", ZHANG, PHONE, true);
        // The third preset amount sets the top-up to ¥200.00.
        ActivityController<PayConfirmActivity> confirm = topUp(R.id.btn_three);
        assertEquals("¥200.00", ((TextView) confirm.get().findViewById(R.id.tv_total_money)).getText().toString());
        String tradeNo = ((OrderInfoBean) confirm.get().getIntent().getSerializableExtra("payOrder")).trade_no;
        ((RadioButton) confirm.get().findViewById(R.id.rb_wechat_pay)).setChecked(true);
        confirm.get().findViewById(R.id.btn_go_pay).performClick();
        // Marks the trade as paid on the provider's side before the app comes back, so the order
        // is paid when the confirmation asks.
        TestHost.providerPaid(server, tradeNo);
        // Pausing, then creating WXPayEntryActivity with errCode 0, then resuming reproduces a
        // return from WeChat with a success code; the confirmation acts on resume.
        confirm.pause();
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", 0)).setup();
        confirm.resume();
        Activity done = TestHost.awaitNext(confirm.get());
        // The new balance is the ¥35.50 that topUp waits for plus the ¥200.00 paid: ¥235.50.
        TestHost.await(() -> TestHost.visibleTexts(done).contains("¥235.50"));
        assertTrue(TestHost.visibleTexts(done).contains("充值金额：¥200.00"));
    }

    /**
     * PAY5 unpaid, as the stand-ins leave it: WeChat never answers (the confirmation closes when the
     * app comes back), Alipay cancelled, and Alipay's "paid" that the hospital never had the money of.
     */
    @Test
    public void pay5UnpaidEndsOnTheFailureScreenWithTheHospitalsMessage() {
        TestHost.addPatient(server, "本人", "张明远", ZHANG, PHONE, true);
        // Each of the three cases starts its own top-up with the first preset amount.
        ActivityController<PayConfirmActivity> wechat = topUp(R.id.btn_one);
        ((RadioButton) wechat.get().findViewById(R.id.rb_wechat_pay)).setChecked(true);
        wechat.get().findViewById(R.id.btn_go_pay).performClick();
        // Waits for the latest dialog, shown while the payment starts, to close.
        TestHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Returning from WeChat without any callback, while the flag reset in tearDown is still
        // false, closes the confirmation.
        wechat.pause().resume();
        assertTrue(wechat.get().isFinishing());

        ActivityController<PayConfirmActivity> cancelled = topUp(R.id.btn_one);
        ((RadioButton) cancelled.get().findViewById(R.id.rb_ali_pay)).setChecked(true);
        cancelled.get().findViewById(R.id.btn_go_pay).performClick();
        // A cancelled Alipay payment goes straight to the failure screen with the generic failure
        // text.
        assertEquals("支付失败\n交易失败。如需继续缴费，请至医院窗口缴费。",
                ((TextView) TestHost.awaitNext(cancelled.get()).findViewById(R.id.txt_warn)).getText().toString());

        // Alipay reports paid (false here leaves the provider unpaid), so the hospital's order
        // check answers not paid.
        Activity unpaid = TestHost.payWithAlipay(server, topUp(R.id.btn_one).get(), false);
        assertEquals("订单未支付\n交易失败。如需继续缴费，请至医院窗口缴费。", ((TextView) unpaid.findViewById(R.id.txt_warn)).getText().toString());
    }

    /** APT2: pay a subscription's fee from its detail; it becomes a paid registration. */
    @Test
    public void apt2ABookingPaidFromItsDetail() {
        PatientInfoBean zhang = TestHost.addPatient(server, "本人", "张明远", ZHANG, PHONE, true);
        // A booking with a specialist, so its diagnostic fee is not zero.
        SubscriptionRegisterInfoBean booked = subscribe(zhang.patient_id, "yzdxfsyy01", "1001", true);
        Activity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, new Intent().putExtra("DepartmentID", "1001")
                .putExtra("ISMYPALN", true).putExtra("HIS_NO", "H00012345").putExtra("sub_reg_info", booked)).setup().get();
        assertTrue(TestHost.visibleTexts(detail).contains("预约申请已提交"));
        detail.findViewById(R.id.btn_go_pay).performClick();
        // Confirms the payment dialog; the payment confirmation then starts with the booking's
        // fee.
        inDialog("是").performClick();
        Activity confirm = TestHost.awaitNext(detail);
        assertEquals("¥" + booked.sub_diagnostic_fee, ((TextView) confirm.findViewById(R.id.tv_total_money)).getText().toString());
        // The fee is the booking's: not nothing (the zero-fee path), and only once.
        SubscriptionRegisterInfoBean registered = (SubscriptionRegisterInfoBean) confirm.getIntent().getSerializableExtra("SubscriptionRegisterInfo");
        // The store and the test share this dispatcher, so onStoreChange records the store's
        // answers to the creator below.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(new AppointmentDetailStore(dispatcher));
        dispatcher.register(this);
        AppointmentDetailActionsCreator order = new AppointmentDetailActionsCreator(dispatcher);
        // An amount of 0 is refused for a booking whose fee is not zero.
        assertEquals("common_fail 金额与挂号费不符", answer(() -> order.createSpecialPayOrder("0", zhang.patient_id, "subscription", registered.register_id)));
        Activity success = TestHost.payWithAlipay(server, confirm, true);
        assertTrue(TestHost.visibleTexts(success).containsAll(Arrays.asList("挂号费", "支付宝支付")));
        // Once paid, a second prepay order for the same registration is refused.
        assertEquals("common_fail 该挂号已缴费", answer(() -> order.createPrepayOrder(registered.sub_diagnostic_fee, zhang.patient_id,
                "subscription", registered.register_id, registered.hospital_area_id, registered.id_card)));
        // The detail button leads from the success screen to the registration, now shown as
        // registered and awaiting the visit.
        success.findViewById(R.id.btn_detail).performClick();
        List<String> paid = TestHost.visibleTexts(TestHost.awaitNext(success));
        assertTrue(paid.toString(), paid.containsAll(Arrays.asList("挂号成功", "待就诊", "张明远", "心血管内科")));
    }

    /** APT2's zero-fee path: a free booking (口腔科) is confirmed without a payment and shows as registered. */
    @Test
    public void apt2AFreeBookingConfirmedWithoutPaying() {
        PatientInfoBean zhang = TestHost.addPatient(server, "本人", "张明远", ZHANG, PHONE, true);
        // A non-specialist booking in the free department: its fee is zero.
        SubscriptionRegisterInfoBean booked = subscribe(zhang.patient_id, "yzdxfsyy02", "2003", false);
        Activity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, new Intent().putExtra("DepartmentID", "2003")
                .putExtra("ISMYPALN", true).putExtra("HIS_NO", "H00012345").putExtra("sub_reg_info", booked)).setup().get();
        detail.findViewById(R.id.btn_go_pay).performClick();
        inDialog("是").performClick();
        // With no fee, the confirmation dialog leads straight to the registration detail, with no
        // payment screen.
        List<String> registered = TestHost.visibleTexts(TestHost.awaitNext(detail));
        assertTrue(registered.toString(), registered.containsAll(Arrays.asList("已支付", "就诊人：张明远", "科室：口腔科", "挂号费：0元")));
    }

    /**
     * The server's order rules: an outpatient payment pays the bill of its amount or all of them,
     * nothing else; a card top-up needs a card; the provider is asked for the order's amount only,
     * and only once; another user's order is unknown. Paid in full, the bill list is empty.
     */
    @Test
    public void theOrderRules() {
        PatientInfoBean zhang = TestHost.addPatient(server, "本人", "张明远", ZHANG, PHONE, true);
        PatientInfoBean li = TestHost.addPatient(server, "母亲", "李秀英", LI, "13605745678", false);
        // Two dispatchers, each holding its store and the test, so answer() sees the events of
        // both creators.
        Dispatcher payDispatcher = new Dispatcher();
        PayStore payStore = new PayStore(payDispatcher);
        payDispatcher.register(payStore);
        payDispatcher.register(this);
        PayActionsCreator pay = new PayActionsCreator(payDispatcher);
        Dispatcher orderDispatcher = new Dispatcher();
        PayOrderStore orderStore = new PayOrderStore(orderDispatcher);
        orderDispatcher.register(orderStore);
        orderDispatcher.register(this);
        PayOrderActionsCreator order = new PayOrderActionsCreator(orderDispatcher);

        // ¥100.00 matches no unpaid bill and not their total, so no order is made.
        assertEquals("common_fail 金额与待缴费用不符", answer(() -> pay.createPrepayOrder(zhang.patient_id, "100.00", "张明远", ZHANG, "")));
        // The unverified patient has no one-card, so a card top-up for her is refused.
        assertEquals("common_fail 该就诊人未办理一卡通", answer(() -> pay.createPrepayOrder("50", li.patient_id, "eCardPay", "", "李秀英", LI)));
        // ¥334.10 is the three bills of the other tests together, 64.10 + 205.00 + 65.00, so it
        // pays all of them.
        assertEquals("prepay_order", answer(() -> pay.createPrepayOrder(zhang.patient_id, "334.10", "张明远", ZHANG, "")));
        // The store keeps the order made by the successful prepay call.
        OrderInfoBean all = payStore.getOrderInfo();
        // The channel must be asked for the order's own amount; ¥1.00 is refused.
        assertEquals("common_fail 订单金额不符", answer(() -> order.selectPayChannel(all.id, all.trade_no, "1.00", "alipayApp")));
        assertEquals("select_pay_channel", answer(() -> order.selectPayChannel(all.id, all.trade_no, all.order_amount, "alipayApp")));
        // Marks the trade as paid on the server directly, with no payment screen.
        server.providerPaid(all.trade_no);
        // A paid order cannot be sent to a provider again.
        assertEquals("common_fail 订单已支付", answer(() -> order.selectPayChannel(all.id, all.trade_no, all.order_amount, "alipayApp")));

        Activity list = Robolectric.buildActivity(OutPatientListActivity.class, new Intent().putExtra("selectedPatient", zhang)).setup().get();
        // With every bill paid, the list shows its nothing view and has no rows.
        TestHost.await(() -> list.findViewById(R.id.nothing).isShown());
        assertEquals(0, ((ListView) list.findViewById(R.id.lst_info)).getAdapter().getCount());

        // From here on the session belongs to another user, to whom this order is unknown.
        TestHost.loginUser(server, "13800000002", "abc123");
        assertEquals("pay_failed", answer(() -> order.queryOrderStatus(all.hospital_id, all.trade_no)));
        // The failed query leaves the server's message in the store's error order.
        assertEquals("订单不存在", orderStore.getErrOrderInfoBean().his_message);
    }

    /** The row of a list (ListView or RecyclerView) that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Waits until a row shows the text, then looks it up again, since the wait only yields
        // true or false.
        TestHost.await(() -> rowOf(list, text) != null);
        return rowOf(list, text);
    }

    private static void clickRow(ListView list, String text) {
        View row = row(list, text);
        // The child index serves as the item position, which matches because rowOf lays the list
        // out from its first row.
        list.performItemClick(row, list.indexOfChild(row), 0);
    }

    private static View rowOf(ViewGroup list, String text) {
        // Measuring and laying the list out at 1080 by 4000 pixels makes it create its row views
        // without a window; rows below that height are not created and so are not found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A substring match on the joined texts, so the first child holding the text anywhere
            // in its rows wins.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        // Views other than TextView and ViewGroup add nothing; a group adds its children's texts
        // depth-first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** PAY1 up to the patient: 自助缴费 → 门诊缴费 and its campus, 东院区. */
    private static Activity outpatient() {
        // From the self-pay menu, the outpatient entry and then the first campus in the dialog
        // that follows.
        Activity self = Robolectric.buildActivity(SelfPayActivity.class).setup().get();
        self.findViewById(R.id.rl_out).performClick();
        Activity out = TestHost.awaitNext(self);
        inDialog("东院区(示例市健康路88号)").performClick();
        return out;
    }

    /** PAY1 on to the bills, for the patient picked in the picker. */
    private static OutPatientListActivity bills(Activity out, String name) {
        // The switch view opens the patient picker, which closes after a patient is chosen.
        out.findViewById(R.id.txt_exchange).performClick();
        Activity picker = TestHost.awaitNext(out);
        row((ViewGroup) picker.findViewById(R.id.patient_list), name).performClick();
        // Steps the looper 200 ms at a time until the picker finishes.
        TestHost.await(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return picker.isFinishing();
        });
        // Hands the picker's result code and intent to the outpatient screen's onActivityResult by
        // hand, as if the picker had returned to it.
        shadowOf(out).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // With the chosen patient set, next starts the bill list, which is returned.
        out.findViewById(R.id.btn_next).performClick();
        return (OutPatientListActivity) TestHost.awaitNext(out);
    }

    /** PAY4 up to the payment: the card's balance, a top-up of 0 refused, then the preset amount. */
    private ActivityController<PayConfirmActivity> topUp(int preset) {
        Activity card = Robolectric.buildActivity(OneCardActivity.class).setup().get();
        // The card screen loads its balance, ¥35.50, which pay4 adds to.
        TestHost.await(() -> TestHost.visibleTexts(card).contains("35.50"));
        // The patient block is one readable block (drawn for real in PAY4): a line each, 切换 beside.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The column holds the name, card and balance lines; its parent also holds the switch
        // button.
        View column = (View) card.findViewById(R.id.txt_name).getParent();
        for (int id : new int[]{R.id.txt_name, R.id.txt_card, R.id.txt_money}) {
            assertEquals(1, ((TextView) card.findViewById(id)).getLineCount());
        }
        // The switch button starts at or to the right of the column's right edge, so the two do
        // not overlap.
        assertTrue(((View) column.getParent()).findViewById(R.id.btn_exchange).getLeft() >= column.getRight());
        // The first EditText in the window is the amount field; 0 is typed and paying must start
        // nothing.
        amountField(card.getWindow().getDecorView()).setText("0");
        card.findViewById(R.id.btn_topay).performClick();
        ShadowLooper.idleMainLooper();
        // No activity has been started after paying 0.
        assertEquals(null, shadowOf(card).getNextStartedActivity());
        card.findViewById(preset).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        card.findViewById(R.id.btn_topay).performClick();
        // peek waits without consuming; getNextStartedActivity then takes the confirmation's
        // intent to build it.
        TestHost.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(PayConfirmActivity.class, shadowOf(card).getNextStartedActivity()).setup();
    }

    private static EditText amountField(View view) {
        // Children are searched depth-first before the view itself, so the first EditText in
        // layout order is returned, or null if there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = amountField(((ViewGroup) view).getChildAt(i));
            if (field != null) {
                return field;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    /**
     * The store events seen since the last answer() call, in arrival order.
     */
    private final List<String> answers = new ArrayList<>();

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Events whose type starts with request_ are left out; the answer is the first event of
        // another type.
        if (!event.getEventType().startsWith("request_")) {
            // A String payload, such as a failure message, is appended after a space, as in
            // common_fail followed by the message.
            answers.add(event.getEventType() + (event.getEventData() instanceof String ? " " + event.getEventData() : ""));
        }
    }

    /** The first answer that a creator's call gives its store: the event and its message. */
    private String answer(Runnable call) {
        // Cleared first so that only events of this call count.
        answers.clear();
        call.run();
        TestHost.await(() -> !answers.isEmpty());
        return answers.get(0);
    }

    private Object data;

    @Subscribe
    public void onAction(Action action) {
        // Only an action carrying success_data replaces the value; other actions leave it as it
        // was.
        data = action.getData().containsKey("success_data") ? action.getData().get("success_data") : data;
    }

    /** The data that a creator's call answers with. */
    private Object data(Runnable call) {
        // Reset to null, so the wait below ends only on this call's success_data, and never on a
        // null one.
        data = null;
        call.run();
        TestHost.await(() -> data != null);
        return data;
    }

    /** A subscription of the first slot of a specialist of 心血管内科 after today, as the time screen makes it. */
    private SubscriptionRegisterInfoBean subscribe(String patientId, String area, String department, boolean special) {
        // A dispatcher with only the test registered, so each creator action reaches onAction.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(this);
        AppointmentActionsCreator book = new AppointmentActionsCreator(dispatcher);
        DepartmentScheduleInfoBean schedule = (DepartmentScheduleInfoBean) data(() -> book.queryDepartmentScheduleByPeriod(area, department));
        // The specialist or the general doctors, as special asks.
        for (DepartmentDoctorScheduleInfoBean doctor : special ? schedule.specialDoctorList : schedule.doctorList) {
            for (ListScheduleVoBean vo : doctor.listScheduleVo) {
                // ISO dates of equal length compare as strings in calendar order, so this picks
                // the first schedule after today.
                if (vo.reg_date.compareTo(LocalDate.now().toString()) > 0) {
                    // The day's slots are fetched and the first one is booked.
                    ListBean slot = ((DepartNewScheduleInfoBean) data(() -> book.queryScheduleByDay(vo.scheduleId))).getLst().get(0);
                    // The booking is made with the same fields the time screen passes, with the
                    // clinic type following special.
                    return (SubscriptionRegisterInfoBean) data(() -> book.addSubscription(patientId, vo.reg_date, special ? "专家门诊" : "普通门诊", doctor.doctor_name,
                            slot.doctor_id, slot.clinic_time, slot.clinic_time_quantum, slot.source_id, slot.seq, doctor.money,
                            schedule.department_name, slot.department_code, schedule.department_address, area, vo.registrationTypeCode));
                }
            }
        }
        // None of the doctors has a schedule after today.
        throw new AssertionError("no schedule");
    }

    /** The view of a shown dialog that shows the text. */
    private static View inDialog(String text) {
        // Waits until a showing dialog has a visible view with exactly this text, then looks it up
        // again.
        TestHost.await(() -> dialogText(text) != null);
        return dialogText(text);
    }

    private static View dialogText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that have closed are skipped even though they are still in the shown list.
            View found = dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // An exact match on a shown TextView; children are checked first, so the deepest match is
        // returned.
        return view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text) ? view : null;
    }
}
