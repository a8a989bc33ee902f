/*
 * Callbacks a common-patient list raises for an item tap with its checked state, an edit tap and
 * an authorized tap, each with position and patient.
 */
package com.torrivio.yzuser.view.listener;

import com.torrivio.yzuser.model.PatientInfoBean;

/**
 * Clicks in the list of common patients.
 */
public interface OnCommonPatientItemClickListener {
    void onItemClick(int position, boolean isChecked, PatientInfoBean patientInfo);

    void onEditBtnClick(int position, PatientInfoBean patientInfo);

    void onAuthorizedBtnClick(int position, PatientInfoBean patientInfo);
}
