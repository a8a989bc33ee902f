/*
 * Lists drugs or medical-tech items page by page, with a search box that restarts the listing from
 * page 1 for the typed text. The title in the intent picks the mode for the whole life of the
 * screen: the drug title pages with pageNum, and any other title pages medical-tech items with
 * medicalNum. Requests go out through mActions, and replies come back as store events in
 * onStoreChange. There the new page is appended to the list for the current mode, the adapter is
 * rebuilt, and a row click is wired to open a detail dialog. The search watcher and the load-more
 * listener share content, both counters and isSearch.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.DrugActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DrugBean;
import com.torrivio.yzuser.stores.DrugStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.DrugAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type arguments name the actions creator and store that createAction and createStore below
 * build on the dispatcher they are given.
 */
public class DrugInfoActivity extends BaseActivity<DrugActionsCreator,DrugStore> {

    @BindView(R.id.lst_drug)LoadListView lstDrug;
    @BindView(R.id.rl_empty)RelativeLayout rlEmpty;
    /**
     * Its text is the search filter, and every change to it runs mTextWatcher.
     */
    @BindView(R.id.search)EditText edtSearch;

    /**
     * Set once from the intent and compared against the drug title in every branch that chooses
     * between the two modes.
     */
    String titleName;

    /**
     * Last page requested for each mode, starting at 1. Load-more bumps the counter for the
     * current mode before sending, and every search edit resets both to 1. The setSelection
     * offsets assume 20 rows per page.
     */
    int pageNum=1, medicalNum=1;
    /**
     * Rows of every drug page received while not searching; it is only appended to and never
     * cleared.
     */
    List<DrugBean> drugList= new ArrayList<>();
    /**
     * Rows received while searching, in either mode; it is emptied on each edit of the search box,
     * so each search builds up from its own page 1.
     */
    List<DrugBean> sList= new ArrayList<>();
    /**
     * Medical-tech counterpart of drugList, likewise only appended to.
     */
    List<DrugBean> medicalList= new ArrayList<>();

    /**
     * False until the first edit of the search box, and nothing sets it back, so from then on
     * every reply lands in sList.
     */
    boolean isSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_info);
        ButterKnife.bind(this);

        HeaderBar headerBar=new HeaderBar(this);
        headerBar.setDefaultBackIcon();

        // A missing TitleName extra leaves this null, and the equals calls below would then throw.
        titleName=getIntent().getStringExtra("TitleName");
        headerBar.setTitle(titleName);

        edtSearch.addTextChangedListener(mTextWatcher);

        // An exact match on the drug title selects drug mode, and any other title selects
        // medical-tech mode. Both start at page 1 with an empty filter.
        if (titleName.equals("药品信息")){
            content="";
            mActions.drugInfoList(pageNum, content);
            edtSearch.setHint("请输入药品名称查询");

            isSearch=false;
        }else {
            content="";
            mActions.medicalTechInfoList(medicalNum, content);
            edtSearch.setHint("请输入医技名称查询");

            isSearch=false;
        }
        // Load-more requests the next page with the filter held in content, so paging during a
        // search keeps the search text. For example, after drug pages 1 and 2 the next call sends
        // pageNum 3.
        lstDrug.setLoadMoreListener(new LoadListView.OnLoadMoreListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onLoadMoreData() {
                System.out.println("onLoadMoreData");
                if (titleName.equals("药品信息")){
                    // The counter is pre-incremented, so it already names the requested page when
                    // the reply's setSelection reads it.
                    mActions.drugInfoList(++pageNum, content);
                }else {
                    mActions.medicalTechInfoList(++medicalNum, content);
                }


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount)
            {

            }
        });
    }

    /**
     * Store events arrive keyed by type. request_start and request_end wrap each request with the
     * loading indicator, and common_fail carries its message in the event data, which is cast
     * straight to String.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "action_drugInfoList":
                // Kept only for the page-size check; the append below reads the store again.
                final List<DrugBean> dList=mStore.getDrugInfoList();

                // The list that receives the page depends on isSearch when the reply is handled,
                // not when the request was sent.
                if (isSearch){
                    sList.addAll(mStore.getDrugInfoList());
                    // The same two views are passed in opposite order depending on whether the
                    // search list holds rows, choosing between the list and the empty
                    // placeholder.
                    showVisibale(sList.size()>0?rlEmpty:lstDrug,sList.size()>0?lstDrug:rlEmpty);
                    // a full page of 20 means more entries may follow
                    if (dList!=null&&dList.size()>=20){
                        lstDrug.setLoadMore(true);
                    }else {
                        lstDrug.setLoadMore(false);
                    }
                    // A new adapter is set for every page. setSelection then moves back toward the
                    // newly added rows, e.g. pageNum 3 selects row 40.
                    lstDrug.setAdapter(new DrugAdapter(this,sList));
                    lstDrug.setSelection((pageNum-1)*20);
                    // The listener is replaced on every reply. position indexes sList, the same
                    // list the adapter was built over, so row n opens the nth row received in this
                    // search.
                    lstDrug.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            DrugBean bean= sList.get(position);

                            // A new dialog is built for each click. Being cancelable, it closes on
                            // the back key as well as on the close icon.
                            final AlertDialog dialog = new AlertDialog.Builder(DrugInfoActivity.this).setCancelable(true).create() ;
                            // Inflated with a null parent because the dialog takes the view
                            // through setView below.
                            View popupView = getLayoutInflater().inflate(R.layout.dialog_drug, null);
                            TextView txt_name = (TextView) popupView.findViewById(R.id.txt_name);
                            TextView specs = (TextView) popupView.findViewById(R.id.specs);
                            TextView unit = (TextView) popupView.findViewById(R.id.unit);
                            TextView price = (TextView) popupView.findViewById(R.id.price);
                            TextView manufacturer = (TextView) popupView.findViewById(R.id.manufacturer);
                            ImageView img_close = (ImageView) popupView.findViewById(R.id.img_close);
                            // The bean's fields are copied into the dialog as they are, with no
                            // formatting.
                            txt_name.setText(bean.name);
                            specs.setText(bean.specs);
                            unit.setText(bean.unit);
                            price.setText(bean.price);
                            manufacturer.setText(bean.manufacturer);
                            img_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setView(popupView);
                            dialog.show();

                        }
                    });
                }else {
                    // Non-search drug replies append to drugList, so pages accumulate; after two
                    // full pages it holds 40 rows.
                    drugList.addAll(mStore.getDrugInfoList());
                    // The list view stays shown while either drugList or sList has rows; the
                    // placeholder is chosen only when both are empty.
                    showVisibale(drugList.size()>0||sList.size()>0?rlEmpty:lstDrug,drugList.size()>0||sList.size()>0?lstDrug:rlEmpty);
                    if (dList!=null&&dList.size()>=20){
                        lstDrug.setLoadMore(true);
                    }else {
                        lstDrug.setLoadMore(false);
                    }
                    // The adapter is rebuilt over the whole accumulated list, and setSelection
                    // then jumps to the first row of the page just added.
                    lstDrug.setAdapter(new DrugAdapter(this,drugList));
                    lstDrug.setSelection((pageNum-1)*20);
                    lstDrug.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes drugList, matching the adapter built above.
                            DrugBean bean=drugList.get(position);

                            final AlertDialog dialog = new AlertDialog.Builder(DrugInfoActivity.this).setCancelable(true).create() ;
                            View popupView = getLayoutInflater().inflate(R.layout.dialog_drug, null);
                            TextView txt_name = (TextView) popupView.findViewById(R.id.txt_name);
                            TextView specs = (TextView) popupView.findViewById(R.id.specs);
                            TextView unit = (TextView) popupView.findViewById(R.id.unit);
                            TextView price = (TextView) popupView.findViewById(R.id.price);
                            TextView manufacturer = (TextView) popupView.findViewById(R.id.manufacturer);
                            ImageView img_close = (ImageView) popupView.findViewById(R.id.img_close);
                            txt_name.setText(bean.name);
                            specs.setText(bean.specs);
                            unit.setText(bean.unit);
                            price.setText(bean.price);
                            manufacturer.setText(bean.manufacturer);
                            img_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setView(popupView);
                            dialog.show();
                        }
                    });
                }

                break;
            // Mirrors the drug case for medical-tech items, using medicalNum for the offset and
            // the dialog_medical layout.
            case "action_medicalTechInfoList":
                final List<DrugBean>  medicalTechList=mStore.getMedicalTechInfoList();

                if (isSearch){
                    sList.addAll(mStore.getMedicalTechInfoList());
                    showVisibale(sList.size()>0?rlEmpty:lstDrug,sList.size()>0?lstDrug:rlEmpty);
                    if (medicalTechList!=null&&medicalTechList.size()>=20){
                        lstDrug.setLoadMore(true);
                    }else {
                        lstDrug.setLoadMore(false);
                    }
                    lstDrug.setAdapter(new DrugAdapter(this,sList));
                    // e.g. medicalNum 2 selects row 20.
                    lstDrug.setSelection((medicalNum-1)*20);
                    lstDrug.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            DrugBean bean=sList.get(position);

                            final AlertDialog dialog = new AlertDialog.Builder(DrugInfoActivity.this).setCancelable(true).create() ;
                            // This layout is filled with only name, unit and price; specs and
                            // manufacturer are not read here.
                            View popupView = getLayoutInflater().inflate(R.layout.dialog_medical, null);
                            TextView unit = (TextView) popupView.findViewById(R.id.unit);
                            TextView price = (TextView) popupView.findViewById(R.id.price);
                            TextView txt_name = (TextView) popupView.findViewById(R.id.txt_name);
                            ImageView img_close = (ImageView) popupView.findViewById(R.id.img_close);
                            unit.setText(bean.unit);
                            txt_name.setText(bean.name);
                            price.setText(bean.price);
                            img_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setView(popupView);
                            dialog.show();
                        }
                    });
                }else {
                    // Appended like drugList. Because sList also appears in the visibility test,
                    // rows left in sList keep the list view shown as well.
                    medicalList.addAll(mStore.getMedicalTechInfoList());
                    showVisibale(medicalList.size()>0||sList.size()>0?rlEmpty:lstDrug,medicalList.size()>0||sList.size()>0?lstDrug:rlEmpty);
                    if (medicalTechList!=null&&medicalTechList.size()>=20){
                        lstDrug.setLoadMore(true);
                    }else {
                        lstDrug.setLoadMore(false);
                    }
                    lstDrug.setAdapter(new DrugAdapter(this,medicalList));
                    lstDrug.setSelection((medicalNum-1)*20);
                    lstDrug.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            DrugBean bean=medicalList.get(position);

                            final AlertDialog dialog = new AlertDialog.Builder(DrugInfoActivity.this).setCancelable(true).create() ;
                            View popupView = getLayoutInflater().inflate(R.layout.dialog_medical, null);
                            TextView unit = (TextView) popupView.findViewById(R.id.unit);
                            TextView price = (TextView) popupView.findViewById(R.id.price);
                            TextView txt_name = (TextView) popupView.findViewById(R.id.txt_name);
                            ImageView img_close = (ImageView) popupView.findViewById(R.id.img_close);
                            unit.setText(bean.unit);
                            txt_name.setText(bean.name);
                            price.setText(bean.price);
                            img_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setView(popupView);
                            dialog.show();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Factory hook overridden from BaseActivity; the store and the actions creator are each built
     * on the dispatcher passed in.
     */
    @Override
    protected DrugStore createStore(Dispatcher dispatcher) {
        return new DrugStore(dispatcher);
    }

    @Override
    protected DrugActionsCreator createAction(Dispatcher dispatcher) {
        return new DrugActionsCreator(dispatcher);
    }

    /**
     * Filter text for load-more requests: empty until the first edit, then the box's text after
     * each edit.
     */
    String content="";
    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, down to each keystroke, discards earlier search results and the replies
            // still pending for earlier text, and restarts from page 1 with the new text. Both
            // counters reset, though only one mode is ever active.
            mActions.dispose();
            sList.clear();
            pageNum=1;
            medicalNum=1;
            // Reads the box directly rather than content, because content is only updated at the
            // end of this method.
            if (titleName.equals("药品信息")){
                mActions.drugInfoList(pageNum, edtSearch.getText().toString());
            }else {
                mActions.medicalTechInfoList(medicalNum, edtSearch.getText().toString());
            }

            // Set after the request is sent; the flag routes the reply into sList when
            // onStoreChange handles it.
            isSearch=true;
            content=edtSearch.getText().toString();
        }
    };
}
