/*
 * Declares asynchronous reads and writes of stored config values and the doctor contact list, each
 * result delivered through an RxJava Observable.
 */
package com.torrivio.yzuser.db;

import com.torrivio.yzuser.model.DoctorBean;

import io.reactivex.Observable;

import java.util.List;

public interface DbOperations {

    Observable<String> getConfigValue(String name);

    Observable<Boolean> saveConfigValue(String name, String value);

    Observable<List<DoctorBean>> getContactList();

    Observable<Boolean> saveContactList(List<DoctorBean> doctorBeanList);

}
