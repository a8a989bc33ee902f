/*
 * Shows a hospital's departments for one chosen campus, sorted by pinyin initial with a side
 * letter bar, above a list of quick-appointment shortcuts. On creation it asks the actions creator
 * for campuses. The store's reply opens a non-cancelable picker. Picking a campus records its id,
 * shows its name and requests that campus's departments. Store events reach onStoreChange, which
 * drives the loading state, the empty view, the sorted department list and the shortcut list. A
 * department tap goes to the queue, recommendation or doctor screen, chosen by the flag extra that
 * initViews reads and OnCLick reuses.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.FastAppointmentAdapter;
import com.torrivio.yzuser.view.adapter.SortAdapter;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.CharacterParser;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.LetterView;
import com.torrivio.yzuser.view.widget.ListViewDecoration;
import com.torrivio.yzuser.view.widget.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own SortAdapter click callback, so row taps arrive in OnCLick with the row index
 * into mFilteredDepartmentList.
 */
public class AppointmentSelectDepartActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> implements SortAdapter.OnCLick {

    @BindView(R.id.faster_appointment_list)
    RecyclerView mFasterAppointmentList;
    @BindView(R.id.ll_faster_appointment)
    LinearLayout mFasterAppointmentContent;
    @BindView(R.id.lst_department)
    ListView listDepartment;
    @BindView(R.id.sidrbar)
    LetterView sidrBar;
    @BindView(R.id.search)
    EditText edtSearch;
    @BindView(R.id.hos_area)
    TextView hos_area;
    /**
     * Id of the campus picked in the dialog. It is null until a pick and is sent with every search
     * and department request.
     */
    String hospital_area_id;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.frame_list)
    FrameLayout frameList;
    private SortAdapter mDepartmentAdapter;
    private CharacterParser characterParser;
    FastAppointmentAdapter mFastAppointmentAdapter;
    /**
     * Is the same list object the store returned, after filterData tags it and it is sorted in
     * place. It is null until the first get_department event, and OnCLick indexes it by adapter
     * position.
     */
    List<DepartmentCategory> mFilteredDepartmentList;
    /**
     * Screen mode from the launching intent: Queue, doctorsrecommend, or anything else for
     * booking. The extra must be present, since equals is called on it directly.
     */
    String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_doctor);
        ButterKnife.bind(this);
        // filterData needs the parser, so it is set here before any store event can arrive.
        characterParser = CharacterParser.getInstance();
        initViews();
        sidrBar.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps to the first department whose section matches the touched letter. -1 means
                // no department starts with that letter, so the list stays where it is.
                int position = mDepartmentAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listDepartment.setSelection(position);
                }
            }
        });
        // The campus query starts the flow; departments are requested only after a campus is
        // picked in the dialog that this reply opens.
        mActions.qryHospitalArea();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }


    private void initViews() {
        flag = getIntent().getStringExtra("flag");
        HeaderBar bar = new HeaderBar(this);
        bar.setDefaultBackIcon();
        // Picks one of three titles by flag; any flag other than the two named values gets the
        // booking title.
        bar.setTitle(flag.equals("Queue") ? "排队提醒" : (flag.equals("doctorsrecommend") ? "科室列表" : "预约挂号"));
        // The adapter starts with a null list; its data arrives through setData on the
        // get_department event.
        mDepartmentAdapter = new SortAdapter(this, mFilteredDepartmentList, this);
        listDepartment.setAdapter(mDepartmentAdapter);
        // Tapping the campus label queries campuses again, which reopens the picker so the user
        // can switch campus.
        hos_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActions.qryHospitalArea();
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit requests departments again for the current campus, filtered by the
                // whole search text. An emptied box sends an empty filter, the same as the
                // picker's first request. Before any pick, the campus id sent is null.
                mActions.getHospitalDepartment(hospital_area_id, edtSearch.getText().toString());
            }
        });
        mFasterAppointmentList.setLayoutManager(new LinearLayoutManager(this));
        mFasterAppointmentList.addItemDecoration(new ListViewDecoration(0));
        // Shortcut taps skip the department list and open the doctor screen directly with the
        // department id and name, doctor id and campus name. No DepartmentCategory extra is sent,
        // so the doctor screen builds the category from these.
        mFastAppointmentAdapter = new FastAppointmentAdapter(new OnItemClickListener<SubscriptionRegisterInfoBean>() {
            @Override
            public void onItemClick(int position, SubscriptionRegisterInfoBean subscriptionRegisterInfoBean) {
                Intent intent = new Intent();
                intent.setClass(AppointmentSelectDepartActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id", subscriptionRegisterInfoBean.department_id);
                intent.putExtra("department_name", subscriptionRegisterInfoBean.department_name);
                intent.putExtra("doctorId", subscriptionRegisterInfoBean.doctor_id);
                intent.putExtra("hos_area", subscriptionRegisterInfoBean.hospital_area_name);
                intent.putExtra("CurentPatientID", "");
                startActivity(intent);
                addList(AppointmentSelectDepartActivity.this);
            }
        });
        mFasterAppointmentList.setAdapter(mFastAppointmentAdapter);
    }


    /**
     * Tags each category with the upper-case first letter of its pinyin when that letter is A–Z.
     * It feeds the side bar one letter per entry in the incoming order, duplicates and non-letters
     * included. It returns the same list it was given, or a new empty list for null input, so the
     * caller can sort it in place. Example: a name whose pinyin starts with x gets sort letter X
     * and adds X to the bar.
     */
    private List<DepartmentCategory> filterData(List<DepartmentCategory> departmentinfoinfolist) {
        if (departmentinfoinfolist == null) {
            return new ArrayList<>();
        }
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < departmentinfoinfolist.size(); ++i) {

            DepartmentCategory deinfo = departmentinfoinfolist.get(i);

            //汉字转换成拼音
            String pinyin = characterParser.getSelling(deinfo.category_name);
            // This one category name is forced to sort under D, whatever the parser returns for
            // it.
            if (deinfo.category_name.equals("癫痫门诊")) {
                pinyin = "d";
            }
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // An entry whose first character is not A–Z gets no new sort letter here.
            if (sortString.matches("[A-Z]")) {
                deinfo.setSortLetters(sortString.toUpperCase());
            }

            letters.add(sortString.toUpperCase());
        }

        sidrBar.setLetter(letters);

        return departmentinfoinfolist;
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event names are plain strings shared with the store; names not listed here match no case
        // and are ignored.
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
            case "listsize_none":
                // No departments came back; the two views are passed in the opposite order from
                // the get_department case.
                showVisibale(frameList, rlEmpty);
                break;
            case "get_department":
                showVisibale(rlEmpty, frameList);
                // filterData runs before the sort so each entry already has its sort letter when
                // compared. The adapter then gets the same sorted list that OnCLick indexes.
                mFilteredDepartmentList = filterData(mStore.getDepartmentList());
                // 根据a-z进行排序源数据
                Collections.sort(mFilteredDepartmentList, new PinyinComparator());
                mDepartmentAdapter.setData(mFilteredDepartmentList);
                mDepartmentAdapter.notifyDataSetChanged();
                break;
            case "fast_appoint":
                List<SubscriptionRegisterInfoBean> list = mStore.getFastAppointmentList();
                mFastAppointmentAdapter.setData(list);
                // A null or empty list hides the whole shortcut section rather than showing an
                // empty list.
                if (list == null || list.size() == 0) {
                    mFasterAppointmentContent.setVisibility(View.GONE);
                } else {
                    mFasterAppointmentContent.setVisibility(View.VISIBLE);
                }
                break;
            case "query_hospitalareabyhospitalid":
                List<HospitalInfoBean> hospitalInfoBeanList = mStore.getHospitalInfoBeanList();
                // The picker opens only when at least one campus came back. With none, nothing is
                // shown and no department request is made.
                if (hospitalInfoBeanList != null && hospitalInfoBeanList.size() > 0) {
                    showHospitalAreaSelectDialog(hospitalInfoBeanList);
                }
                break;
        }

    }

    @Override
    public void OnCLick(int position) {
        // Saves the tapped department's id in shared preferences before navigating, in every mode.
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("department_id", mFilteredDepartmentList.get(position).id);
        if (flag.equals("Queue")) {
            Intent intent = new Intent(AppointmentSelectDepartActivity.this, QueueDepActivity.class);
            intent.putExtra("hospital_area_id", hospital_area_id);
            intent.putExtra("DepartmentCategory", mFilteredDepartmentList.get(position));
            startActivity(intent);
        } else if (flag.equals("doctorsrecommend")) {
            Intent intent = new Intent(AppointmentSelectDepartActivity.this, DepartmentIntroduceActivity.class);//专家推荐
            // Only this branch copies the chosen campus id into the category before it is put in
            // the intent; the queue branch sends the id as a separate extra.
            mFilteredDepartmentList.get(position).hospital_area_id = hospital_area_id;
            intent.putExtra("DepartmentCategory", mFilteredDepartmentList.get(position));
            intent.putExtra("hos_area", hos_area.getText().toString());//院区名称
            intent.putExtra("CurentPatientID", "");//当前就诊人ID
            startActivity(intent);
        } else {
            Intent intent = new Intent(AppointmentSelectDepartActivity.this, AppointmentSelectDoctorActivity.class);
            intent.putExtra("DepartmentCategory", mFilteredDepartmentList.get(position));
            intent.putExtra("hos_area", hos_area.getText().toString());//院区名称
            intent.putExtra("CurentPatientID", "");//当前就诊人ID
            startActivity(intent);
        }

    }

    /**
     * 院区选择弹窗
     */
    public void showHospitalAreaSelectDialog(List<HospitalInfoBean> list) {

        // The dialog is not cancelable, so outside taps cannot close it. A campus option or the
        // back key handler below are the only ways out.
        final AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_select_hos, null);
        TextView txtEast = (TextView) view.findViewById(R.id.txt_east);
        // Only entries 0 and 1 are shown, as at most two fixed options.
        txtEast.setText(list.get(0).area_name + "(" + list.get(0).hospital_addr + ")");
        // Picking the first campus dismisses the dialog and requests its departments with an empty
        // filter. It also records the id for later searches and taps, shows the campus name and
        // saves the id under the yzdxfsyyadmin preference key.
        txtEast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mActions.getHospitalDepartment(list.get(0).hospital_area_id, "");
                hospital_area_id = list.get(0).hospital_area_id;
                hos_area.setText(list.get(0).area_name);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("yzdxfsyyadmin", list.get(0).hospital_area_id);
            }
        });
        TextView txtWest = (TextView) view.findViewById(R.id.txt_west);
        // With a single campus the second option is hidden, so its click handler, which reads
        // entry 1, cannot be reached.
        if (list.size() > 1) {
            txtWest.setText(list.get(1).area_name + "(" + list.get(1).hospital_addr + ")");
        } else {
            txtWest.setVisibility(View.GONE);
        }
        txtWest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                hos_area.setText(list.get(1).area_name);
                hospital_area_id = list.get(1).hospital_area_id;
                mActions.getHospitalDepartment(list.get(1).hospital_area_id, "");
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("yzdxfsyyadmin", list.get(1).hospital_area_id);
            }
        });

        dialog.setView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes both the picker and the screen, since no departments can be listed
                // without a campus. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
                    dialog.dismiss();
                    finish();
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }
}
