/*
 * Caches the latest hospital website data: hospital and department info, doctor details and list,
 * charge items, news and columns. Each comes from the success_data of its matching action, and
 * request start, request end and failure actions are relayed by type name through emitStoreChange.
 * Every data case stores its field before it emits a change with the same type name, so getters
 * called from a listener see the new value. getDoctorListByTitle filters the cached doctor list by
 * job title, so it depends on an earlier "get_doctor_list" action.
 */
package com.torrivio.yzuser.stores;

import android.text.TextUtils;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentDetailInfo;
import com.torrivio.yzuser.model.DoctorDetailInfo;
import com.torrivio.yzuser.model.DoctorInfoBean;
import com.torrivio.yzuser.model.HosChageBean;
import com.torrivio.yzuser.model.NewsBean;
import com.torrivio.yzuser.model.WebsiteColumnBean;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HospitalStore extends Store {

    /**
     * These fields stay null until their action arrives. Each new action of that type overwrites
     * the previous value and does not merge with it.
     */
    List<DoctorInfoBean> mDoctorList;
    List<NewsBean> mNewsList;
    List<WebsiteColumnBean> mColumnList;
    List<HosChageBean> mItemList;
    WebsiteHospitalInfoBean mHospitalInfo;
    DepartmentDetailInfo mDepartmentInfo;
    DoctorDetailInfo mDoctorInfo;
    public HospitalStore(Dispatcher dispatcher) {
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
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "get_hospital_info":
                mHospitalInfo = (WebsiteHospitalInfoBean)action.getData().get("success_data");
                emitStoreChange("get_hospital_info");
                break;
            case "get_department_info":
                mDepartmentInfo = (DepartmentDetailInfo)action.getData().get("success_data");
                emitStoreChange("get_department_info");
                break;
            case "get_doctor_info":
                mDoctorInfo = (DoctorDetailInfo)action.getData().get("success_data");
                emitStoreChange("get_doctor_info");
                break;
            case "get_doctor_list":
                // This is an unchecked cast, so success_data is expected to be a List of
                // DoctorInfoBean. A wrong element type only shows up as a ClassCastException when
                // elements are read, for example in getDoctorListByTitle.
                mDoctorList = (List<DoctorInfoBean>) action.getData().get("success_data");
                emitStoreChange("get_doctor_list");
                break;
            case "get_itemlist":
                mItemList = (List<HosChageBean>) action.getData().get("success_data");
                emitStoreChange("get_itemlist");
                break;
            case "get_navigation":
                // The "get_navigation" action fills the news list and "get_columist" fills the
                // column list. The type strings are matched exactly as spelled.
                mNewsList = (List<NewsBean>) action.getData().get("success_data");
                emitStoreChange("get_navigation");
                break;
            case "get_columist":
                mColumnList = (List<WebsiteColumnBean>) action.getData().get("success_data");
                emitStoreChange("get_columist");
                break;
            default:
                break;
        }
    }

    public List<WebsiteColumnBean> getColumnList() {
        return mColumnList;
    }

    public List<DoctorInfoBean> getDoctorList() {
        return mDoctorList;
    }

    public List<NewsBean> getNewsList() {
        return mNewsList;
    }

    public List<HosChageBean> getItemList() {
        return mItemList;
    }
    public WebsiteHospitalInfoBean getHospitalInfo() {
        return mHospitalInfo;
    }

    public DepartmentDetailInfo getDepartmentInfo() {
        return mDepartmentInfo;
    }

    public DoctorDetailInfo getDoctorInfo() {
        return mDoctorInfo;
    }

    /**
     * 根据职称获得专家列表，获取副主任则传true
     */
    public List<DoctorInfoBean> getDoctorListByTitle(boolean isGetDeputy) {
        // Returns null, not an empty list, when no doctor list has been cached. Callers must
        // therefore tell "not loaded" (null) apart from "no match" (empty list).
        List<DoctorInfoBean> doctorinfoList = new ArrayList<>();
        if (mDoctorList == null) {
            return null;
        }
        int size = mDoctorList.size();
        for (int i = 0 ; i < size ; i++) {
            DoctorInfoBean doctorInfoBean = mDoctorList.get(i);
            // A doctor whose title is null or empty is skipped in both modes.
            if (TextUtils.isEmpty(doctorInfoBean.cli_job_title)) {
                continue;
            }
            // With isGetDeputy true, any title containing "副" is kept. With false, a title is kept
            // only if it lacks "副" and contains "主任". For example "副主任医师" is kept only for true,
            // "主任医师" only for false, and "主治医师" for neither.
            if (isGetDeputy && doctorInfoBean.cli_job_title.contains("副")) {
                doctorinfoList.add(doctorInfoBean);
            } else if (!isGetDeputy && !doctorInfoBean.cli_job_title.contains("副")) {
                if (doctorInfoBean.cli_job_title.contains("主任")) {
                    doctorinfoList.add(doctorInfoBean);
                }
            }
        }
        // The result keeps the cached order and holds the same DoctorInfoBean instances as
        // mDoctorList, not copies.
        return doctorinfoList;
    }
}
