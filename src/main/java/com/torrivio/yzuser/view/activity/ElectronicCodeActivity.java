/*
 * Shows the campus name from the area_name extra and draws, into img_code, a barcode of the card
 * number of the patient passed in the patientDetailsInfo extra.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * Plain AppCompatActivity with no store or actions: the campus and the barcode of the card of the
 * patient that the list hands on.
 */
public class ElectronicCodeActivity extends AppCompatActivity {

    /**
     * The only view bound through the annotation; img_code is looked up with findViewById instead.
     */
    @BindView(R.id.hos_area)
    TextView hosArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_code);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("我的电子码");
        headerBar.setDefaultBackIcon();
        // Required: a missing extra leaves patient null, and building the barcode from its card
        // number then throws.
        PatientInfoBean patient = (PatientInfoBean) getIntent().getSerializableExtra("patientDetailsInfo");
        hosArea.setText(getIntent().getStringExtra("area_name"));
        ((ImageView) findViewById(R.id.img_code)).setImageBitmap(ZXingUtils.createBarcode(this, patient.patient_card, 760, 208, true));
    }
}
