/*
 * Lets the user search departments by text and shows matches grouped as departments, clinics and
 * doctors, or saved past searches when the box is empty. Each non-empty edit asks for departments;
 * the store's "get_department" event then requests the first department's schedule. A
 * "get_schedule" or "listsize_none" event ends in showSearchContent, which also saves the query to
 * history. Tapping a doctor schedule keeps both beans and goes to time selection, going through
 * login when there is no token, and onActivityResult resumes the flow afterwards.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import appframe.utils.DateUtils;
import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.database.SearchHistoryDataManager;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentDetailInfo;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.SearchContentAdapter;
import com.torrivio.yzuser.view.adapter.SearchHistoryAdapter;
import com.torrivio.yzuser.view.listener.OnSearchContentClickListener;
import com.torrivio.yzuser.view.widget.SearchContentDecoration;
import com.torrivio.yzuser.view.widget.SearchHeaderBar;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {
    @BindView(R.id.rl_search_empty)
    View mSearchContentEmpty;

    /**
     * This field is not bound by ButterKnife; onCreate creates it after binding.
     */
    SearchHeaderBar mSearchHeaderBar;

    @BindView(R.id.lv_search_history)
    ListView mSearchHistory;

    @BindView(R.id.search_history)
    View mSearchHistoryContent;

    @BindView(R.id.search_list)
    RecyclerView mSearchContentList;
    /**
     * In-memory history, newest first. The history adapter shows this same list object, so the
     * list is changed in place and never replaced.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    /**
     * showSearchHistory creates this lazily, and onCreate calls showSearchHistory, so it is set
     * before any search result or delete click uses it.
     */
    private SearchHistoryDataManager dataManager;
    private SearchContentAdapter mSearchContentAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * The doctor and schedule picked in the result list are kept across the login round trip, so
     * onActivityResult can go on to time selection.
     */
    DepartmentDoctorScheduleInfoBean mTempDoctorsBean;
    DepartmentScheduleSourceBean mTempScheduleSourceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        mSearchHeaderBar = new SearchHeaderBar(this);
        mSearchHeaderBar.setDefaultBackIcon();
        mSearchHeaderBar.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchHeaderBar.setSearchContent("");
            }
        });
        mSearchHeaderBar.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged:" + s.toString());
                // Empty text switches the screen back to saved history instead of sending a
                // request.
                if(TextUtils.isEmpty(s.toString())) {
                    mSearchHeaderBar.hideClearBtn();
                    showSearchHistory();
                } else {
                    mSearchHeaderBar.showClearBtn();
                    String tommorrow = TimeUtils.dateToStr(TimeUtils.addDay(1));
                    String sevenDay = TimeUtils.dateToStr(TimeUtils.addDay(7));
                    // The text finds the departments ("get_department"); the first one's schedule
                    // comes back as a "get_schedule" store event and is shown by showSearchContent.
                    mActions.getHospitalDepartment("", s.toString());
                    // Only the history panel is hidden here; the result list and the empty view
                    // stay as they are until showSearchContent sets them.
                    mSearchHistoryContent.setVisibility(View.GONE);
                }
            }
        });

        mSearchContentList.setLayoutManager(new LinearLayoutManager(this));

        mSearchContentAdapter = new SearchContentAdapter(this);

        mSearchContentList.addItemDecoration(new SearchContentDecoration(this, new SearchContentDecoration.DecorationCallback() {
            @Override
            public int getGroupId(int position) {
                // The adapter's view type serves as the group id, so items of one kind share a
                // group.
                return mSearchContentAdapter.getItemViewType(position);
            }

            @Override
            public String getGroupTitle(int position) {
                // group ids are the adapter's view types: 0 department, 1 clinic, 2 doctor
                switch (getGroupId(position)) {
                    case 0:
                        return getString(R.string.depart);
                    case 1:
                        return getString(R.string.txt_places);
                    case 2:
                        return getString(R.string.doctor);
                }
                // Any other view type has no group title.
                return null;
            }
        }));

        mSearchContentList.setAdapter(mSearchContentAdapter);

        mSearchContentAdapter.setOnSearchItemClickListener(new OnSearchContentClickListener() {
            @Override
            public void onDepartmentItemClick(int position, DepartmentDetailInfo departmentDetailInfo) {
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, DepartmentIntroduceActivity.class);
                intent.putExtra("department_id", departmentDetailInfo.department_id);
                startActivity(intent);
            }

            @Override
            public void onClinicItemClick(int position, DepartmentDetailInfo departmentDetailInfo) {
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id", departmentDetailInfo.department_id);
                intent.putExtra("department_name", departmentDetailInfo.department_name);
                startActivity(intent);
            }

            @Override
            public void onDoctorScheduleClick(DepartmentScheduleSourceBean departmentScheduleSourceBean, DepartmentDoctorScheduleInfoBean departmentDoctorScheduleInfoBean) {
                // The beans are stored before the login check, so they are still there if the flow
                // has to pass through login first.
                mTempDoctorsBean = departmentDoctorScheduleInfoBean;
                mTempScheduleSourceBean = departmentScheduleSourceBean;
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                    // not login
                    Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                    intent.putExtra("canBack", true);
                    // Request code 1 is not checked on return; onActivityResult reacts to any
                    // RESULT_OK.
                    startActivityForResult(intent, 1);
                } else {
                    startTimeSelection();
                }
            }
        });

        searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistory);
        mSearchHistory.setAdapter(searchHistoryAdapter);
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSearchHeaderBar.setSearchContent(searchHistory.get(position));
            }
        });

        showSearchHistory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both beans are set only after a doctor schedule tap, so an OK result without such a
            // tap does nothing.
            if (mTempDoctorsBean != null && mTempScheduleSourceBean != null) {
                startTimeSelection();
            }
        }
    }

    /**
     * Opens time selection for the kept doctor and date, in the department the search found: a
     * registration for today's date, else an appointment.
     */
    private void startTimeSelection() {
        Intent intent = new Intent(SearchActivity.this, AppointmentSelectTimeActivity.class);
        intent.putExtra("doctorScheduleInfo", mTempDoctorsBean);
        intent.putExtra("scheduleSourceBean", mTempScheduleSourceBean);
        // This needs the department list from the last search to still hold its first entry; both
        // department extras come from that entry.
        intent.putExtra("DepartmentCategory", mStore.getDepartmentList().get(0));
        intent.putExtra("hos_area", mStore.getDepartmentList().get(0).category_address);
        // If clinic_date equals DateUtils.getCurrentDate(), the extra is "register"; any other
        // date gives "appointment". The two strings must share a format to count as today.
        intent.putExtra("registerOrAppointment", mTempScheduleSourceBean.clinic_date.equals(DateUtils.getCurrentDate()) ? "register" : "appointment");
        startActivity(intent);
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(final Store.StoreChangeEvent event) {
        // Event types without a case fall out of the switch and are ignored.
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                break;

            case "get_department":
                // Only the first department found is queried; both the hospital area and the id
                // come from that entry.
                mActions.queryDepartmentScheduleByPeriod(mStore.getDepartmentList().get(0).hospital_area_id, mStore.getDepartmentList().get(0).id);
                break;

            case "listsize_none":
                // A null bean still records the query in history; the adapter's item count then
                // decides whether the list or the empty view shows.
                showSearchContent(null);
                break;

            case "get_schedule": {
                showSearchContent(mStore.getScheduleBean());
                break;
            }
        }
    }

    @OnClick({R.id.iv_search_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_delete:
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard of the focused view before the history is cleared.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchHistory.clear();
                // The in-memory list and the stored history are cleared together, so a later
                // query() does not bring entries back.
                dataManager.deleteAll();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Each shown result moves the current text to the front of history and then rewrites storage
     * from the list. For example, history [b, a] with search "a" becomes [a, b].
     */
    public void showSearchContent(DepartmentScheduleInfoBean scheduleInfoBean) {
        String search = mSearchHeaderBar.getSearchContent();
        if(!TextUtils.isEmpty(search) ) {
            // Removing the query first keeps each query only once in the list.
            if(searchHistory.contains(search)) {
                searchHistory.remove(search);
            }
            searchHistory.add(0, search);
            // deleteAll followed by add rewrites storage so its order matches the list.
            dataManager.deleteAll();
            dataManager.add(searchHistory);
        }

        mSearchContentAdapter.setData(scheduleInfoBean);

        // The item count after setData decides which of the list and the empty view is visible;
        // exactly one of them shows.
        if (mSearchContentAdapter.getItemCount() > 0) {
            mSearchContentList.setVisibility(View.VISIBLE);
            mSearchContentEmpty.setVisibility(View.GONE);
        } else {
            mSearchContentList.setVisibility(View.GONE);
            mSearchContentEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads history from storage each time and hides both result views, leaving only the history
     * panel visible.
     */
    public void showSearchHistory() {
        mSearchContentList.setVisibility(View.GONE);
        mSearchContentEmpty.setVisibility(View.GONE);
        mSearchHistoryContent.setVisibility(View.VISIBLE);

        if(dataManager == null) {
            dataManager = new SearchHistoryDataManager(SearchActivity.this);
        }
        searchHistory.clear();
        searchHistory.addAll(dataManager.query());
        searchHistoryAdapter.notifyDataSetChanged();

        // While history is empty, the list view shows rl_search_empty_lv instead of rows.
        mSearchHistory.setEmptyView(findViewById(R.id.rl_search_empty_lv));
    }
}
