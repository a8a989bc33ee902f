/*
 * Caches the data behind outpatient and hospitalization payments: paid and unpaid order lists, fee
 * details, clinic numbers, the default patient, prepaid day expenses, e-card balance, outpatient
 * patient info, a resend phone value and hospital areas. Each data action stores its success_data
 * in one field and then emits a change with the same type name, so getters read the new value from
 * a listener. Two failure types share the "unique_fail" change, kept apart from "common_fail".
 * Some actions, such as "common_no_patient" and "action_confirm_patient_verify", store nothing.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.ECardBalanceBean;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.HospitalizationDayExpense;
import com.torrivio.yzuser.model.HospitalizationPayBean;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.OutpatientPayClinicnolistBean;
import com.torrivio.yzuser.model.OutpatientPayItemBean;
import com.torrivio.yzuser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.yzuser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.yzuser.model.PatientExpenseBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.PatientOutInfoBean;

import java.util.List;

public class PayStore extends Store {

    /**
     * All fields are null until their action arrives, and each action replaces the previous value
     * whole. Nothing is cleared when a failure is relayed.
     */
    List<OrderInfoBean> mOrderInfoList;
    List<OutpatientPayRecordDetailItemBean> mOrderDetailInfoList;
    /**
     * mOrderDetailInfoList and mPayRecordDetailList hold the same element type but are filled by
     * different actions, get_payed_detail and get_unpayed_infos, and are read through separate
     * getters.
     */
    List<OutpatientPayRecordDetailItemBean> mPayRecordDetailList;
    OrderInfoBean mOrderInfo;
    HospitalizationDayExpense dayExpensesList;
    PatientInfoBean mSelectedPatient;
    /**
     * mlist holds the hospitalization paid expenses from get_hos_payed and is exposed through
     * getMlist.
     */
    List<PatientExpenseBean> mlist ;
    List<OutpatientPayItemBean> mOutpatientPayList;
    List<OutpatientPayClinicnolistBean> mClinicnolist;
    HospitalizationPayBean hospitalizationPayBean;
    ECardBalanceBean eCardBalanceBean;
    /**
     * his_pat_id holds the PatientOutInfoBean from action_get_qryoutpatientinfo and is returned by
     * getPatientOutInfoBean.
     */
    PatientOutInfoBean his_pat_id;
    String phone;
    OutpatientPayItemFeeDetailBean mOutpatientPayItemFeeDetailBean;
    List<HospitalInfoBean> mHospitalInfoBeanList;
    public PayStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String actionType = action.getType();

        switch (actionType) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            // action_confirm_patient_verify_fail falls through to the next case, so a failed
            // verification reaches listeners as "unique_fail" with its error_msg. This lets them
            // handle it apart from "common_fail".
            case "action_confirm_patient_verify_fail":
            case "unique_fail":
                emitStoreChange("unique_fail",action.getData().get("error_msg"));
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "get_payed":
                mOrderInfoList = (List<OrderInfoBean>)action.getData().get("success_data");
                emitStoreChange("get_payed");
                break;
            case "get_payed_detail":
                mOrderDetailInfoList = (List<OutpatientPayRecordDetailItemBean>)action.getData().get("success_data");
                emitStoreChange("get_payed_detail");
                break;
            case "get_unpayed_hos":
                hospitalizationPayBean = (HospitalizationPayBean) action.getData().get("success_data");
                emitStoreChange("get_unpayed_hos");
                break;
            case "get_unpayed":
                mOutpatientPayList = (List<OutpatientPayItemBean>) action.getData().get("success_data");
                emitStoreChange("get_unpayed");
                break;
            case "get_clinicnolist":
                mClinicnolist = (List<OutpatientPayClinicnolistBean>)action.getData().get("success_data");
                emitStoreChange("get_clinicnolist");
                break;
            case "get_default_patient":
                mSelectedPatient = (PatientInfoBean)action.getData().get("success_data");
                emitStoreChange("get_default_patient");
                break;
            // Signals that no patient is available without touching mSelectedPatient, which keeps
            // any earlier selection.
            case "common_no_patient":
                emitStoreChange("common_no_patient");
                break;
            case "get_unpayed_infos":
                mPayRecordDetailList = (List<OutpatientPayRecordDetailItemBean>)action.getData().get("success_data");
                emitStoreChange("get_unpayed_infos");
                break;
            case "get_hos_payed":
                mlist = (List<PatientExpenseBean>)action.getData().get("success_data");
                emitStoreChange("get_hos_payed");
                break;
            case "get_hos_prepaiddayexpense":
                // get_hos_prepaiddayexpense delivers one HospitalizationDayExpense object, and it
                // is stored as is.
                dayExpensesList = (HospitalizationDayExpense)action.getData().get("success_data");
                emitStoreChange("get_hos_prepaiddayexpense");
                break;
            case "prepay_order":
                mOrderInfo = (OrderInfoBean)action.getData().get("success_data");
                emitStoreChange("prepay_order");
                break;
            case "query_ecardbalance":
                eCardBalanceBean  = (ECardBalanceBean)action.getData().get("success_data");
                emitStoreChange("query_ecardbalance");
                break;
            case "action_get_qryoutpatientinfo":
                his_pat_id = (PatientOutInfoBean)action.getData().get("success_data");
                emitStoreChange("action_get_qryoutpatientinfo");
                break;
            case "action_get_payed_detail":
                mOutpatientPayItemFeeDetailBean = (OutpatientPayItemFeeDetailBean)action.getData().get("success_data");
                emitStoreChange("action_get_payed_detail");
                break;
            case "action_resend_empicodeyd":
                // Concatenating with "" turns the value into text. A null success_data becomes the
                // string "null" rather than null, and a number such as 42 becomes "42".
                phone = action.getData().get("success_data")+"";
                emitStoreChange("action_resend_empicodeyd");
                break;
            case "action_confirm_patient_verify":
                // A successful patient verification carries no payload and changes no field.
                emitStoreChange("action_confirm_patient_verify");
                break;
            case "query_hospitalareabyhospitalid":
                // Unchecked cast, so the element type is not checked here. A wrong type only shows
                // up when the elements are used.
                mHospitalInfoBeanList = (List<HospitalInfoBean>) action.getData().get("success_data");
                emitStoreChange("query_hospitalareabyhospitalid");
                break;
            default:
                break;
        }
    }

    public List<HospitalInfoBean> getHospitalInfoBeanList(){
        return mHospitalInfoBeanList;
    }

    public OutpatientPayItemFeeDetailBean getOutpatientPayItemFeeDetailBean(){
        return  mOutpatientPayItemFeeDetailBean;
    }

    /**
     * Returns the text stored by action_resend_empicodeyd, or null before that action has run.
     */
    public String getPatientPhone(){
        return  phone;
    }
    public PatientOutInfoBean getPatientOutInfoBean(){
        return  his_pat_id;
    }
    public ECardBalanceBean getECardBalanceInfo(){
        return  eCardBalanceBean;
    }
    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public HospitalizationDayExpense getDayExpensesList(){
        return dayExpensesList;
    }

    public List<PatientExpenseBean> getMlist() {
        return mlist;
    }

    public List<OrderInfoBean> getOrderInfoList() {
        return mOrderInfoList;
    }

    public List<OutpatientPayRecordDetailItemBean> getOrderDetailInfoList() {
        return mOrderDetailInfoList;
    }
    public List<OutpatientPayRecordDetailItemBean> getPayRecordDetailList(){
        return mPayRecordDetailList;
    }

    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public List<OutpatientPayClinicnolistBean> getClinicnolist() {
        return mClinicnolist;
    }

    public List<OutpatientPayItemBean> getOutpatientPayList() {
        return mOutpatientPayList;
    }

    /**
     * Holds the get_unpayed_hos result, the hospitalization counterpart to the outpatient list
     * filled by get_unpayed.
     */
    public HospitalizationPayBean getHospitalizationPayBean() {
        return hospitalizationPayBean;
    }
}
