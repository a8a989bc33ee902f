/*
 * Robolectric tests that drive the hospital-information screens against a HospitalServer started
 * before each test and stopped after it. Most tests log in, open the Discover tab through
 * openDiscover, tap a column by its name and open the Intent it started with TestHost.open. They
 * then poll with TestHost.await until asynchronous loads land, and check texts, extras and loaded
 * URLs. The fields main and columns are filled only by openDiscover, so column() needs that call
 * first. next() drains the shadow queue of started activities, so each call sees only what was
 * started since the previous one.
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentInfoBean;
import com.torrivio.yzuser.model.HospitalAreas;
import com.torrivio.yzuser.model.PatientPartSymptomBean;
import com.torrivio.yzuser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.yzuser.view.activity.ChargeSearchActivity;
import com.torrivio.yzuser.view.activity.DoctorFormActivity;
import com.torrivio.yzuser.view.activity.HosChargeActivity;
import com.torrivio.yzuser.view.activity.IntelligentActivity;
import com.torrivio.yzuser.view.activity.DoctorListActivity;
import com.torrivio.yzuser.view.activity.HospitalDetailActivity;
import com.torrivio.yzuser.view.activity.HospitalGuideActivity;
import com.torrivio.yzuser.view.activity.HospitalNewsActivity;
import com.torrivio.yzuser.view.activity.MainActivity;
import com.torrivio.yzuser.view.activity.MoreFunctionsActivity;
import com.torrivio.yzuser.view.activity.SearchActivity;
import com.torrivio.yzuser.view.activity.SelfTestActivity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.HospitalServer;

/** HOS2 to HOS14: the Discover columns and the hospital's look-ups, from the data file through the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HospitalInfoTest {
    /**
     * Started fresh for each test and handed to TestHost.loginUser when a test needs a logged-in
     * user.
     */
    private HospitalServer server;
    private MainActivity main;
    /**
     * Stays null until the await in openDiscover assigns it inside its condition.
     */
    private GridView columns;

    @Before
    public void setUp() {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        // The server is stopped first; the main looper then runs any tasks the finished test left
        // posted, so they do not run during the next test.
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    /** The launcher with a saved login opens the main screen; its Discover tab shows the columns. */
    private void openDiscover() {
        TestHost.loginUser(server, "13912345678", "abc123");
        main = TestHost.launchToMain();
        click(main, R.id.rb_discover);
        // The assignment inside the condition is a side effect: each poll looks the grid up again
        // and stores it, and polling stops only once the grid has an adapter.
        TestHost.await(() -> (columns = (GridView) main.findViewById(R.id.gv_dicover)) != null && columns.getAdapter() != null);
    }

    private static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        // Each row is built from the adapter with a null convertView rather than read from
        // laid-out children, so rows that are off screen count too; rows() keeps the load-more
        // footer out.
        for (int i = 0; i < rows(list); i++) {
            names.add(firstText(list.getAdapter().getView(i, null, list)));
        }
        return names;
    }

    /** The number of rows, without a list's load-more footer. */
    private static int rows(AdapterView<?> list) {
        // A ListView with a footer wraps its adapter so the count includes footers; for example,
        // 21 items with one footer give 20 rows. A null adapter gives 0, so await can poll before
        // the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - (list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0);
    }

    /** Scrolls the list to its end, as a user does to load the next page. */
    private static void scrollToEnd(ListView list) {
        // The listener is called directly: first visible 0 with visible count equal to total count
        // reports that the last item is on screen.
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        listener.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        // The idle state that follows is what the list code sees after a real scroll stops; the
        // looper then runs whatever that posted.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }

    /** The first text that a row shows. */
    private static String firstText(View view) {
        // Depth-first, children in order; a TextView with empty text returns "" and ends the
        // search, and a tree with no TextView gives null.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** The text of the view with that id in each row. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only rows that exist as child views after TestHost.laidOut are read, unlike names(),
        // which builds every row from the adapter.
        for (int i = 0; i < TestHost.laidOut(list).getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps a view as a user does; ButterKnife takes the next tap after the main looper has run. */
    private static void click(Object parent, int id) {
        (parent instanceof Activity ? ((Activity) parent).findViewById(id) : parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id)).performClick();
        // Also runs whatever the click posted, so callers can assert on its effects straight after
        // the call.
        ShadowLooper.idleMainLooper();
    }

    private static View popup() {
        // A popup stays the latest until the app creates another, which is how the triage test
        // tells a reused popup from a new one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void clickText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches by text content; the first match in tree order is clicked,
        // and unlike click() the looper is not run afterwards.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Reads R.id.title from every adapter item with no footer subtracted, so it suits
            // lists without a load-more footer.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static void tap(AdapterView<?> list, int position) {
        // The position doubles as the item id; the view comes fresh from the adapter, and the
        // looper is not run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps the Discover column of that name; the screen it starts, or null. */
    private Intent column(String name) {
        // The position is looked up on each call, so it follows the grid's current order.
        tap(columns, names(columns).indexOf(name));
        // null means the column started no app screen, as checked for 名医推荐.
        return next(main);
    }

    /** The last of the app's screens that the activity has started since the last call, or null. */
    private static Intent next(Activity activity) {
        Intent last = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as a browser or dialer request, are consumed but
            // skipped; a queue of [screen A, a web view request] gives A.
            last = i.getComponent() != null ? i : last;
        }
        return last;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void discoverColumnsOpenTheirScreensByName() {
        openDiscover();
        assertEquals("[医院介绍, 科室介绍, 来院导航, 室内导航, 就医指南, 楼层导航, 使用帮助, 医院动态, 药品信息, 医技信息, 名医推荐]", names(columns).toString());
        assertEquals("HospitalDetailActivity", screen(column("医院介绍")));
        // This column is told apart by its flag extra rather than by its screen.
        assertEquals("doctorsrecommend", column("科室介绍").getStringExtra("flag"));
        assertEquals("HospitalNavigationActivity", screen(column("来院导航")));
        assertEquals("WebViewActivity", screen(column("室内导航")));
        assertEquals("HospitalGuideActivity", screen(column("楼层导航")));
        assertEquals("HospitalNewsActivity", screen(column("医院动态")));
        // The column passes its own name as TitleName; the drug test later finds this screen
        // reusing the drug list's ids.
        assertEquals("医技信息", column("医技信息").getStringExtra("TitleName"));
        // The last column is expected to start no app screen at all.
        assertNull(column("名医推荐"));
    }

    @Test
    public void guidesAndNewsListTheirColumnAndOpenAnItem() {
        openDiscover();
        Activity guides = TestHost.open(column("就医指南"));
        ListView list = (ListView) guides.findViewById(R.id.lv_hospital_navigation);
        TestHost.await(() -> list.getAdapter() != null);
        assertEquals("[门诊就诊流程, 医保患者就医须知, 住院办理指南]", names(list).toString());
        tap(list, 1);
        Activity item = TestHost.open(next(guides));
        assertEquals("医保患者就医须知", text(item, R.id.txt_name));
        // The item screen shows the tapped title and its date, and its visible texts include the
        // column's name.
        assertEquals("2026-11-05", text(item, R.id.txt_time));
        assertTrue(TestHost.visibleTexts(item).contains("就医指南"));

        Activity news = TestHost.open(column("医院动态"));
        ListView newsList = (ListView) news.findViewById(R.id.lv_hospital_news);
        TestHost.await(() -> newsList.getAdapter() != null);
        assertEquals("[我院开展世界心脏日义诊活动, 西院区眼科新设近视防控门诊]", names(newsList).toString());

        Activity help = TestHost.open(column("使用帮助"));
        // The help column has no items, so only the empty placeholder shows.
        TestHost.await(() -> help.findViewById(R.id.rl_empty).isShown());
    }

    @Test
    public void hospitalIntroductionLeadsToMapDialerAndWebsite() {
        openDiscover();
        Activity detail = TestHost.open(column("医院介绍"));
        // The website text is filled last, so its being non-empty marks the detail as loaded.
        TestHost.await(() -> text(detail, R.id.tv_hospital_url_content).length() > 0);
        assertTrue(text(detail, R.id.tv_hospital_brief).startsWith("示例医疗中心是一所"));
        ListView addresses = (ListView) detail.findViewById(R.id.hint_addr);
        assertEquals(2, addresses.getAdapter().getCount());
        tap(addresses, 1);
        // Tapping the second campus row starts a screen carrying that campus as a Serializable
        // extra.
        assertEquals("西院区", ((HospitalAreas) next(detail).getSerializableExtra("HospitalAreas")).area_name);

        click(detail, R.id.tv_hospital_url_content);
        // Read straight from the shadow because the website Intent has no component and next()
        // would skip it.
        assertEquals("http://www.example.com/", shadowOf(detail).getNextStartedActivity().getDataString());

        // The permission the ACTION_CALL Intent needs is granted before the number is tapped.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap((ListView) detail.findViewById(R.id.telephone), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定拨打电话 0123-88880001 吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Read directly for the same reason: an ACTION_CALL with a tel: URI has no component.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:0123-88880001", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void campusMapLoadsTheMapPageOfTheChosenCampus() throws Exception {
        openDiscover();
        Activity navigation = TestHost.open(column("来院导航"));
        Intent[] map = new Intent[1];
        // The campus button is tapped again on each poll until it starts a screen; the one-slot
        // array lets the lambda hand that Intent out.
        TestHost.await(() -> {
            click(navigation, R.id.west_guide);
            return (map[0] = next(navigation)) != null;
        });
        Activity page = TestHost.open(map[0]);
        // The address and campus name are URL-encoded as UTF-8, so the expected URL holds them in
        // the same form the map page loads.
        assertEquals("http://api.map.baidu.com/marker?location=30.2598,120.1187&title=" + java.net.URLEncoder.encode("示例市康宁路16号", "UTF-8")
                + "&content=" + java.net.URLEncoder.encode("西院区", "UTF-8") + "&output=html&src=webapp.baidu.openAPIdemo",
                shadowOf((WebView) page.findViewById(R.id.wv_hospital_local)).getLastLoadedUrl());
    }

    @Test
    public void indoorMapLoadsItsPage() {
        openDiscover();
        Activity page = TestHost.open(column("室内导航"));
        assertTrue(TestHost.visibleTexts(page).contains("室内导航"));
        assertEquals("http://indoor-map.example/link-pages/hospital-map/index.html", shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void departmentIntroductionOfTheChosenCampusLeadsToBooking() {
        openDiscover();
        Activity departs = TestHost.open(column("科室介绍"));
        ListView list = (ListView) departs.findViewById(R.id.lst_department);
        // The department screen first asks which campus to show; the west option is tapped once
        // the dialog has it.
        TestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_west) != null);
        click(ShadowDialog.getLatestDialog(), R.id.txt_west);
        TestHost.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("[妇产科, 口腔科, 皮肤科, 眼科]", titles(list).toString());
        EditText search = (EditText) departs.findViewById(R.id.search);
        // A term with no match shows the empty placeholder; 眼 then narrows the four departments to
        // one.
        search.setText("心血管");
        TestHost.await(() -> departs.findViewById(R.id.rl_empty).isShown());
        search.setText("眼");
        TestHost.await(() -> list.isShown() && list.getAdapter().getCount() == 1);
        // The title view inside the row is clicked, not the list item, so the row's own listener
        // opens the introduction.
        list.getAdapter().getView(0, null, list).findViewById(R.id.title).performClick();

        Activity intro = TestHost.open(next(departs));
        assertEquals("[眼科, 西院区门诊楼3楼A区, 诊治白内障、青光眼、屈光不正及眼底病。]", Arrays.asList(text(intro, R.id.tv_department_name),
                text(intro, R.id.tv_department_address), text(intro, R.id.tv_department_brief_content)).toString());
        click(intro, R.id.btn_go_appointment_register);
        // The booking button opens a dialog, and its appoint button starts the booking screen with
        // the department and campus.
        click(ShadowDialog.getLatestDialog(), R.id.btn_appoint);
        Intent booking = next(intro);
        DepartmentCategory department = (DepartmentCategory) booking.getSerializableExtra("DepartmentCategory");
        assertEquals("AppointmentSelectDoctorActivity 2002 yzdxfsyy02 西院区", screen(booking)
                + " " + department.id + " " + department.hospital_area_id + " " + booking.getStringExtra("hos_area"));
    }

    @Test
    public void doctorListFiltersByTitleAndDepartmentAndOpensADoctorsIntroduction() {
        // Two child departments go in as an extra; the department popup picks among them later.
        ArrayList<DepartmentInfoBean> departments = new ArrayList<>();
        for (String[] d : new String[][]{{"1001", "心血管内科"}, {"1004", "儿科"}}) {
            DepartmentInfoBean department = new DepartmentInfoBean();
            department.department_id = d[0];
            department.department_name = d[1];
            departments.add(department);
        }
        Activity doctors = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class)
                .putExtra("department_id", "1001").putExtra("departmentName", "心血管内科").putExtra("child_depart_list", departments));
        RecyclerView list = (RecyclerView) doctors.findViewById(R.id.doctor_list);
        TestHost.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[王建国, 李晓梅, 赵明]", texts(list, R.id.tv_doctor_name).toString());
        click(doctors, R.id.select_doctor_title);
        // The director filter leaves one of the three doctors.
        click(popup(), R.id.doctor_title_director);
        assertEquals("[王建国]", texts(list, R.id.tv_doctor_name).toString());
        click(doctors, R.id.department);
        RecyclerView popup = (RecyclerView) popup().findViewById(R.id.department_list);
        // After another department is picked in the popup, the director filter still applies and
        // leaves the list empty until the title changes.
        TestHost.laidOut(popup).getChildAt(2).performClick();
        TestHost.await(() -> doctors.findViewById(R.id.rl_empty).isShown());
        click(doctors, R.id.select_doctor_title);
        click(popup(), R.id.doctor_title_vice_director);
        assertEquals("[郑小燕]", texts(list, R.id.tv_doctor_name).toString());

        TestHost.laidOut(list).getChildAt(0).performClick();
        Activity doctor = TestHost.open(next(doctors));
        assertEquals("[郑小燕, 副主任医师, 儿童哮喘、过敏性疾病, 儿科]", Arrays.asList(text(doctor, R.id.tv_doctor_name), text(doctor, R.id.tv_doctor_type),
                text(doctor, R.id.tv_department_brief_content), text(doctor, R.id.tv_department)).toString());
        click(doctor, R.id.btn_go_appointment_register);
        Activity booking = TestHost.open(next(doctor));
        // The booking screen takes the department of the chosen doctor, 1004, not the one the list
        // was opened with.
        assertEquals("1004", ((AppointmentSelectDoctorActivity) booking).getDepartmentCategory().id);
    }

    @Test
    public void doctorListOfOneDepartmentLinksToTheDepartmentsIntroduction() {
        Activity doctors = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class)
                .putExtra("where_from", 2003).putExtra("department_id", "2004").putExtra("departmentName", "皮肤科"));
        RecyclerView list = (RecyclerView) doctors.findViewById(R.id.doctor_list);
        TestHost.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[林婷, 马超]", texts(list, R.id.tv_doctor_name).toString());
        // The department link is found by its visible label rather than by id.
        clickText(doctors, "科室介绍");
        Activity intro = TestHost.open(next(doctors));
        TestHost.await(() -> text(intro, R.id.tv_department_name).equals("皮肤科"));
        assertEquals("西院区门诊楼4楼", text(intro, R.id.tv_department_address));
    }

    /** The doctor cells of one half-day (R.id.name_am / name_pm) of one day column of a doctor table row. */
    private static List<TextView> cells(View row, int day, int half) {
        // ll_name holds one child per day column; inside it, the half-day container holds one cell
        // per doctor.
        ViewGroup halfDay = (ViewGroup) ((ViewGroup) row.findViewById(R.id.ll_name)).getChildAt(day).findViewById(half);
        List<TextView> cells = new ArrayList<>();
        for (int i = 0; i < halfDay.getChildCount(); i++) {
            cells.add((TextView) halfDay.getChildAt(i).findViewById(R.id.doctor_name));
        }
        return cells;
    }

    @Test
    public void weeklyDoctorTableShowsEachDepartmentsRosterAndBooksAFutureDay() {
        Activity table = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), DoctorFormActivity.class));
        RecyclerView list = (RecyclerView) table.findViewById(R.id.lst_table);
        TestHost.await(() -> list.getAdapter().getItemCount() == 8);
        View cardiology = TestHost.laidOut(list).getChildAt(0);
        assertEquals("心血管内科", text(cardiology, R.id.department_name));
        int day = 1;
        // getValue gives Monday 1 to Sunday 7; only odd values up to 3 stop the loop, so the day
        // lands on a Monday or Wednesday. From a Tuesday, day 1 is Wednesday; from a Wednesday,
        // Thursday to Sunday are skipped and day reaches 5. Starting at 1 never picks today.
        while (LocalDate.now().plusDays(day).getDayOfWeek().getValue() % 2 == 0 || LocalDate.now().plusDays(day).getDayOfWeek().getValue() > 3) {
            day++;
        }
        // the next Monday or Wednesday but today: 王建国 in the morning, 赵明 in the afternoon (the roster)
        assertEquals("王建国", cells(cardiology, day, R.id.name_am).get(0).getText().toString());
        assertEquals("赵明", cells(cardiology, day, R.id.name_pm).get(0).getText().toString());

        // Column 0 is today; tapping each of its morning cells must start no booking screen.
        for (TextView today : cells(cardiology, 0, R.id.name_am)) {
            today.performClick();
        }
        assertNull(next(table));
        cells(cardiology, day, R.id.name_am).get(0).performClick();
        Intent booking = next(table);
        // The booking screen receives the department and the doctor of the tapped cell.
        assertEquals("1001 心血管内科 D1001", booking.getStringExtra("department_id") + " " + booking.getStringExtra("department_name") + " " + booking.getStringExtra("doctorId"));
    }

    @Test
    public void chargeItemsComeInPagesAndTheirSearchKeepsALocalHistory() {
        Activity charges = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), HosChargeActivity.class));
        ListView list = (ListView) charges.findViewById(R.id.list);
        // Pages hold 20 rows: two scrolls to the end give 20, 40, then 45, and the last page is
        // short.
        TestHost.await(() -> rows(list) == 20);
        scrollToEnd(list);
        TestHost.await(() -> rows(list) == 40);
        scrollToEnd(list);
        TestHost.await(() -> rows(list) == 45);
        assertEquals("过敏原检测", names(list).get(44));

        click(charges, R.id.toolbar_right_img);
        Activity search = TestHost.open(next(charges));
        EditText box = (EditText) search.findViewById(R.id.search);
        ListView results = (ListView) search.findViewById(R.id.lv_search);
        box.setText("CT");
        TestHost.await(() -> rows(results) == 2);
        assertEquals("[头颅CT平扫, 胸部CT平扫]", names(results).toString());
        box.setText("核磁共振");
        TestHost.await(() -> search.findViewById(R.id.rl_search_empty).isShown());
        // An empty box shows the history, newest first, and keeps the term that found nothing.
        box.setText("");
        ListView history = (ListView) search.findViewById(R.id.lv_search_history);
        assertEquals("[核磁共振, CT]", names(history).toString());
        // Tapping CT searches it again, which makes it the newest entry.
        tap(history, 1);
        TestHost.await(() -> results.isShown() && rows(results) == 2);

        Activity again = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), ChargeSearchActivity.class));
        // A new search screen reads the saved history, now with CT first because of the tap above.
        assertEquals("[CT, 核磁共振]", names((ListView) again.findViewById(R.id.lv_search_history)).toString());
    }

    @Test
    public void drugAndMedicalTechLookUpsComeInPagesAndSearch() {
        openDiscover();
        Activity drugs = TestHost.open(column("药品信息"));
        ListView list = (ListView) drugs.findViewById(R.id.lst_drug);
        TestHost.await(() -> rows(list) == 20);
        scrollToEnd(list);
        TestHost.await(() -> rows(list) == 25);
        EditText search = (EditText) drugs.findViewById(R.id.search);
        // 片 is replaced at once by 胶囊; only the later query's four rows should remain.
        search.setText("片");
        search.setText("胶囊");
        TestHost.await(() -> rows(list) == 4);
        // The extra half-second lets any late reply to 片 arrive; the list must still show the 胶囊
        // results.
        long settled = System.currentTimeMillis() + 500;
        TestHost.await(() -> System.currentTimeMillis() > settled);
        assertEquals("[阿莫西林胶囊, 布洛芬缓释胶囊, 奥美拉唑肠溶胶囊, 双歧杆菌三联活菌胶囊]", names(list).toString());
        tap(list, 2);
        // Tapping a drug opens a dialog with its name, specs, price and manufacturer.
        Dialog drug = ShadowDialog.getLatestDialog();
        assertEquals("[奥美拉唑肠溶胶囊, 20mg*14粒, 26.00, 消化药业]", Arrays.asList(text(drug.getWindow().getDecorView(), R.id.txt_name),
                text(drug.getWindow().getDecorView(), R.id.specs), text(drug.getWindow().getDecorView(), R.id.price), text(drug.getWindow().getDecorView(), R.id.manufacturer)).toString());
        search.setText("维生素C");
        TestHost.await(() -> rows(list) == 0 && drugs.findViewById(R.id.rl_empty).isShown());

        Activity techs = TestHost.open(column("医技信息"));
        // The medical-tech screen uses the same list and search ids as the drug screen.
        ListView techList = (ListView) techs.findViewById(R.id.lst_drug);
        TestHost.await(() -> rows(techList) == 20);
        ((EditText) techs.findViewById(R.id.search)).setText("MRI");
        TestHost.await(() -> rows(techList) == 2);
        assertEquals("[头颅MRI平扫, 膝关节MRI平扫]", names(techList).toString());
    }

    @Test
    public void smartTriageRecommendsTheSymptomsDepartmentsAndLeadsToBooking() {
        Activity body = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), IntelligentActivity.class));
        TestHost.await(() -> {
            // The body part is tapped on each poll until the first popup appears.
            click(body, R.id.abdomen);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow abdomen = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("腹部", text(popup(), R.id.tv_pop_title));
        click(body, R.id.chest);
        // Tapping the chest dismisses the abdomen popup without creating a newer one.
        assertTrue(!abdomen.isShowing() && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == abdomen);
        click(body, R.id.abdomen);
        RecyclerView symptoms = (RecyclerView) popup().findViewById(R.id.symptom_list);
        assertEquals("[腹痛, 腹泻, 恶心呕吐]", texts(symptoms, R.id.tv_title).toString());
        // The first symptom, 腹痛, starts the triage result screen.
        symptoms.getChildAt(0).performClick();

        Activity result = TestHost.open(next(body));
        RecyclerView departs = (RecyclerView) result.findViewById(R.id.recommend_depart_list);
        TestHost.await(() -> departs.getAdapter().getItemCount() == 2);
        assertEquals("[消化内科, 妇产科]", texts(departs, R.id.department_name).toString());
        assertEquals("[总号源：62, 总号源：62]", texts(departs, R.id.source_total).toString());
        // The first recommended department's button leads to booking for that department.
        click(departs.getChildAt(0), R.id.to_sub);
        Activity booking = TestHost.open(next(result));
        assertEquals("1002 消化内科", ((AppointmentSelectDoctorActivity) booking).getDepartmentCategory().id + " "
                + ((AppointmentSelectDoctorActivity) booking).getDepartmentCategory().category_name);
    }

    private static String screen(Intent intent) {
        // The greedy pattern strips everything up to the last dot: ".view.activity.MainActivity"
        // gives "MainActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void moreFunctionsAskForLoginFirstThenOpenPregnancyAndDeposit() {
        // The controller is kept so the same instance can be paused and resumed after login.
        ActivityController<MoreFunctionsActivity> shown = Robolectric.buildActivity(MoreFunctionsActivity.class).setup();
        Activity more = shown.get();
        click(more, R.id.ll_mam);
        Intent login = next(more);
        // The login screen is told, through the class extra, which screen sent the user there.
        assertEquals("LoginActivity MoreFunctionsActivity.class", screen(login) + " " + login.getStringExtra("class"));
        click(more, R.id.ll_service);
        assertEquals("LoginActivity", screen(next(more)));
        click(more, R.id.ll_map);
        // The map entry opens without a login.
        assertEquals("HospitalNavigationActivity", screen(next(more)));

        TestHost.loginUser(server, "13912345678", "abc123");
        // After pause and resume the same instance opens the pregnancy screen, so the login is
        // picked up without a new instance.
        shown.pause().resume();
        click(more, R.id.ll_mam);
        assertEquals("PregnantMumActivity", screen(next(more)));
        Activity loggedIn = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), MoreFunctionsActivity.class));
        click(loggedIn, R.id.ll_mam);
        assertEquals("PregnantMumActivity", screen(next(loggedIn)));
        click(loggedIn, R.id.ll_service);
        assertEquals("HospitalizationPaymentActivity", screen(next(loggedIn)));
    }

    @Test
    public void searchFindsADepartmentsDoctorsAndKeepsALocalHistory() {
        Activity search = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        EditText box = (EditText) search.findViewById(R.id.search);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_list);
        box.setText("消化");
        TestHost.await(() -> results.isShown() && results.getAdapter().getItemCount() == 1);
        assertEquals("[周红]", texts(results, R.id.tv_doctor_name).toString());
        RecyclerView days = (RecyclerView) results.getChildAt(0).findViewById(R.id.rv_appointment_data);
        // Picking an appointment day while logged out starts the login screen with canBack set.
        click(TestHost.laidOut(days).getChildAt(0), R.id.ll_select_department_data);
        Intent login = next(search);
        assertTrue(screen(login).equals("LoginActivity") && login.getBooleanExtra("canBack", false));

        box.setText("神经");
        TestHost.await(() -> search.findViewById(R.id.rl_search_empty).isShown());
        // The history keeps both terms, newest first, including the one with no results.
        box.setText("");
        ListView history = (ListView) search.findViewById(R.id.lv_search_history);
        assertEquals("[神经, 消化]", names(history).toString());
        tap(history, 1);
        TestHost.await(() -> results.isShown() && texts(results, R.id.tv_doctor_name).toString().equals("[周红]"));
    }

    @Test
    public void triageOfASymptomTheHospitalDoesNotKnowShowsTheServersMessage() {
        PatientPartSymptomBean symptom = new PatientPartSymptomBean();
        symptom.symptom_id = "S9999";
        Activity result = TestHost.open(new Intent(RuntimeEnvironment.getApplication(), SelfTestActivity.class).putExtra("symptom_info", symptom));
        // The server's message for an unknown symptom id arrives as a toast, and no departments
        // are listed.
        TestHost.await(() -> "症状不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) result.findViewById(R.id.recommend_depart_list)).getAdapter().getItemCount());
    }
}
