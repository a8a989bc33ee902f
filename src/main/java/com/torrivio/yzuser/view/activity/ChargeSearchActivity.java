/*
 * Searches fee items by name as the user types and keeps a most-recent-first search history in
 * local storage. Each non-empty edit of the search bar requests page 1 of matching items through
 * mActions and records the text in history. The history is then written back over the stored list.
 * An empty search bar shows the saved history instead. Results come back from HospitalStore as
 * StoreChangeEvents, and onStoreChange shows them only while the history panel is hidden.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.database.ChargeHistoryDataManager;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.HosChageBean;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.HosChargeAdapter;
import com.torrivio.yzuser.view.adapter.SearchHistoryAdapter;
import com.torrivio.yzuser.view.widget.LoadMoreListView;
import com.torrivio.yzuser.view.widget.SearchHeaderBar;

import java.util.ArrayList;
import java.util.List;

public class ChargeSearchActivity extends BaseActivity<HospitalActionsCreator,HospitalStore> {

    /**
     * Built in code in onCreate rather than bound from the layout.
     */
    SearchHeaderBar mSearchHeaderBar;

    @BindView(R.id.lv_search)
    LoadMoreListView mSearchList;

    @BindView(R.id.rl_search_empty)
    View mSearchContentEmpty;

    @BindView(R.id.lv_search_history)
    ListView mSearchHistory;

    @BindView(R.id.search_history)
    View mSearchHistoryContent;

    private ArrayList<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList();
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Most recent entry first; it is edited in place and the adapter is then notified.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    /**
     * Created lazily in showSearchHistory, which onCreate calls before any text can be typed, so
     * later uses find it set.
     */
    private ChargeHistoryDataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_charge);
        ButterKnife.bind(this);

        mSearchHeaderBar = new SearchHeaderBar(this);
        mSearchHeaderBar.setDefaultBackIcon();
        mSearchHeaderBar.setHintText("请输入收费项目名称");
        mSearchHeaderBar.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchHeaderBar.setSearchContent("");
            }
        });

        mSearchHeaderBar.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                System.out.println("afterTextChanged:"+editable.toString());
                // Empty text switches back to the history panel, which also reloads history from
                // storage.
                if (TextUtils.isEmpty(editable.toString())){
                    mSearchHeaderBar.hideClearBtn();
                    showSearchHistory();
                }else{
                    mSearchHeaderBar.showClearBtn();
                    // Every edit sends a new request for page 1, so typing "abc" sends three
                    // requests, for "a", "ab" and "abc".
                    mActions.getItemList(1,editable.toString());
                    mSearchList.setVisibility(View.VISIBLE);
                    mSearchHistoryContent.setVisibility(View.GONE);
                    // Moving an existing entry to the front keeps history free of duplicates: with
                    // history [b, a], searching "a" gives [a, b].
                    if (searchHistory.contains(editable.toString())){
                        searchHistory.remove(editable.toString());
                    }
                    // Because this runs on every keystroke, each prefix is recorded; typing "ab"
                    // into an empty history leaves [ab, a].
                    searchHistory.add(0,editable.toString());
                    // Storage is replaced as a whole with the in-memory list rather than updated
                    // entry by entry.
                    dataManager.deleteAll();
                    dataManager.add(searchHistory);

                }
            }
        });

        searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistory);
        mSearchHistory.setAdapter(searchHistoryAdapter);
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a history entry only sets the search text; no request is sent from here.
                mSearchHeaderBar.setSearchContent(searchHistory.get(i));
            }
        });
        // Creates the data manager and loads saved history; it must follow the adapter setup
        // above, because it notifies that adapter.
        showSearchHistory();
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                String errorText = (String) changeEvent.getEventData();
                showToast(errorText);
                // On failure the screen falls back to the history panel and the empty-result view.
                showSearchHistory();
                showSearchContent(null);
                break;
            case "get_itemlist":
                // A result that arrives while history is visible, for example after the text was
                // cleared, is discarded so it does not cover the history panel.
                if (mSearchHistoryContent.getVisibility() == View.VISIBLE) {
                    break;
                }
                showSearchContent(mStore.getItemList());
                break;
        }
    }

    @OnClick({R.id.iv_search_delete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_search_delete:
                InputMethodManager imm = (InputMethodManager) getSystemService(ChargeSearchActivity.this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Clears history both in memory and in storage, and notifies the adapter so the
                // list empties at once.
                searchHistory.clear();
                dataManager.deleteAll();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }

    }

    public void showSearchContent(List<HosChageBean> data) {
        // A null result and an empty result both show the empty-result view and hide the list.
        if (data == null || data.size() == 0){
            mSearchContentEmpty.setVisibility(View.VISIBLE);
            mSearchList.setVisibility(View.GONE);
            return;
        }
        mSearchList.setVisibility(View.VISIBLE);
        // A new adapter is built for each result set rather than reusing one.
        HosChargeAdapter mAdapter = new HosChargeAdapter(ChargeSearchActivity.this, data);
        mSearchList.setAdapter(mAdapter);
        mSearchContentEmpty.setVisibility(View.GONE);
    }

    public void showSearchHistory() {
        mSearchList.setVisibility(View.GONE);
        mSearchContentEmpty.setVisibility(View.GONE);
        mSearchHistoryContent.setVisibility(View.VISIBLE);
        if (dataManager == null){
            dataManager = new ChargeHistoryDataManager(this);
        }
        searchHistory.clear();
        // Replaces the in-memory history with what is stored, so after this call the list matches
        // storage.
        searchHistory.addAll(dataManager.query());
        searchHistoryAdapter.notifyDataSetChanged();
        // Shows the rl_search_empty_lv view whenever the history list has no entries.
        mSearchHistory.setEmptyView(findViewById(R.id.rl_search_empty_lv));
    }
}
