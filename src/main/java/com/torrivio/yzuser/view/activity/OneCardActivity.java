/*
 * Top-up screen for a patient's card. On create it asks for the default patient and shows an
 * add-card panel; when that patient arrives, or one is picked in CommonPatientActivity, intiViews
 * swaps in a select-card panel and setPatient fills in the name and card number and requests the
 * card balance. The amount comes from seven preset buttons through setBg or from typed text, and
 * whichever was set last is kept in totle_amt. Pay creates a prepay order for the selected
 * patient, and the order event opens PayConfirmActivity with the order and the patient.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class OneCardActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.btn_one)
    Button btn_one;
    @BindView(R.id.btn_two)
    Button btn_two;
    @BindView(R.id.btn_three)
    Button btn_three;
    @BindView(R.id.btn_four)
    Button btn_four;
    @BindView(R.id.btn_five)
    Button btn_five;
    @BindView(R.id.btn_six)
    Button btn_six;
    @BindView(R.id.btn_seven)
    Button btn_seven;
    @BindView(R.id.btn_topay)
    Button btn_go_pay;
    @BindView(R.id.rl_patient)
    RelativeLayout rl_patient;
    @BindView(R.id.txt_total)
    TextView txt_total;
    @BindView(R.id.txt_money)
    EditText txt_money;

    /**
     * These three point into the select-card panel and stay null until intiViews(true) has
     * inflated it; setPatient and the balance event write to them.
     */
    TextView txt_name;
    TextView txt_card;
    TextView txtSale;

    /** The patient view currently added to rl_patient, if any. */
    private View patientView;

    /**
     * Null until the default patient event or a picked patient sets it; the pay button does
     * nothing while it is null.
     */
    PatientInfoBean selectedPatient;

    /**
     * Amount string sent with the prepay order, such as "200"; null until a preset is tapped or an
     * amount is typed.
     */
    String totle_amt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_card);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("一卡通充值");
        headerBar.setDefaultBackIcon();
        ButterKnife.bind(this);
        // The reply arrives as the get_default_patient event; until then the add-card panel from
        // the next line is shown.
        mActions.getDefaultPatient("");
        intiViews(false);
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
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
                showToast((String) changeEvent.getEventData());
                break;
            case "get_default_patient":
                // The select-card panel must be inflated before setPatient runs, because
                // setPatient writes to the text views that panel provides.
                intiViews(true);
                selectedPatient = mStore.getSelectedPatient();
                setPatient(selectedPatient);
                break;
            case "query_ecardbalance":
                String balance = mStore.getECardBalanceInfo().balance;
                txtSale.setText(balance);
                break;
            case "prepay_order":
                // The patient is taken from selectedPatient as it stands when the order event
                // arrives.
                Intent intent = new Intent(this, PayConfirmActivity.class);
                intent.putExtra("payOrder", mStore.getOrderInfo());
                intent.putExtra("PatientInfoBean", selectedPatient);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Expects a non-null patient. Its phone, name, card number, id card and patient id go to the
     * balance query, whose result arrives as the query_ecardbalance event and is shown in txtSale.
     */
    private void setPatient(PatientInfoBean patient) {

        mActions.qryECardBalance(patient.phone, patient.real_name,
                patient.patient_card, patient.id_card, patient.patient_id);

        txt_name.setText(patient.real_name);
        txt_card.setText(patient.patient_card);
    }

    /**
     * Builds the patient panel: true gives the select-card layout with a change button, false the
     * add-card layout whose whole row opens the picker. Both open CommonPatientActivity with
     * request code 1, and onActivityResult handles the answer.
     */
    private void intiViews(boolean show) {
        View addView = null;
        if (show) {
            addView = View.inflate(this, R.layout.inflate_select_card, null);
            Button btn_exchange = (Button) (addView.findViewById(R.id.btn_exchange));
            // Looked up inside the inflated panel, not the activity, because the bound amount
            // field uses the same id txt_money.
            txtSale = (TextView) (addView.findViewById(R.id.txt_money));
            txt_name = (TextView) (addView.findViewById(R.id.txt_name));
            txt_card = (TextView) (addView.findViewById(R.id.txt_card));
            btn_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OneCardActivity.this, CommonPatientActivity.class);
                    intent.putExtra("bindChannel", "6");
                    intent.putExtra("where_from", 10010101);
                    startActivityForResult(intent, 1);
                }
            });
        } else {
            addView = View.inflate(this, R.layout.inflate_add_card, null);

            Button btn_exchange = (Button) (addView.findViewById(R.id.btn_exchange));
            LinearLayout ll_add = (LinearLayout) (addView.findViewById(R.id.ll_add));

            ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OneCardActivity.this, CommonPatientActivity.class);
                    intent.putExtra("bindChannel", "6");
                    intent.putExtra("where_from", 10010101);
                    startActivityForResult(intent, 1);
                }
            });
        }
        // The previous panel is removed first so rl_patient holds one panel at a time.
        if (patientView != null) {
            rl_patient.removeView(patientView);
        }
        patientView = addView;
        rl_patient.addView(addView);
        // Pay starts unclickable; a preset tap or a typed amount makes it clickable.
        btn_go_pay.setClickable(false);
        txt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "30" shows "¥30" in the total and sets totle_amt to "30";
                // clearing the field greys the pay button and makes it unclickable.
                if (!TextUtils.isEmpty(s.toString())) {
                    txt_total.setText("¥" + s.toString());
                    totle_amt = s.toString();
                    btn_go_pay.setBackgroundResource(R.color.tx_color_32b06b);
                    btn_go_pay.setClickable(true);
                } else {
                    btn_go_pay.setBackgroundResource(R.color.divider_bg_e5e5e5);
                    btn_go_pay.setClickable(false);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; only an OK result with data changes the panel. A result
        // without a patient clears selectedPatient and brings back the add-card panel, so pay does
        // nothing.
        if (resultCode == RESULT_OK && data != null) {
            selectedPatient = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            intiViews(selectedPatient != null);
            if (selectedPatient != null) {
                setPatient(selectedPatient);
            }
        }
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_topay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                setBg(btn_one, "50");
                break;
            case R.id.btn_two:
                setBg(btn_two, "100");
                break;
            case R.id.btn_three:
                setBg(btn_three, "200");
                break;
            case R.id.btn_four:
                setBg(btn_four, "500");
                break;
            case R.id.btn_five:
                setBg(btn_five, "1000");
                break;
            case R.id.btn_six:
                setBg(btn_six, "2000");
                break;
            case R.id.btn_seven:
                setBg(btn_seven, "5000");
                break;
            case R.id.btn_topay:
                // No patient chosen yet, so the tap is ignored with no message.
                if (selectedPatient == null) {
                    return;
                }
                // The patient id is turned into a string by concatenation; the order result
                // arrives as the prepay_order event.
                mActions.createPrepayOrder(totle_amt,
                        "" + selectedPatient.patient_id, "eCardPay", "", selectedPatient.real_name, selectedPatient.id_card);
                break;
        }
    }

    /**
     * Resets all seven presets to grey, then highlights the tapped one and takes its amount.
     * Example: btn_three gives "¥200" in the total, totle_amt "200" and a green, clickable pay
     * button. The typed amount field is left unchanged.
     */
    private void setBg(TextView view, String money) {
        btn_one.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_two.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_three.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_four.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_five.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_six.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_seven.setBackgroundResource(R.drawable.shape_rec_gray_r51);

        btn_one.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_two.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_three.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_four.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_five.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_six.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_seven.setTextColor(getResources().getColor(R.color.tx_color_999999));


        view.setBackgroundResource(R.drawable.shape_rec_green_r50);
        view.setTextColor(getResources().getColor(R.color.tx_color_32b06b));
        txt_total.setText("¥" + money);
        totle_amt = money;
        btn_go_pay.setBackgroundResource(R.color.tx_color_32b06b);
        btn_go_pay.setClickable(true);
    }



}
