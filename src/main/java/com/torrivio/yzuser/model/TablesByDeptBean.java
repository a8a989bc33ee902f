/*
 * Groups a department's identity with its list of TablesDoctorBean slots; the list may be null.
 */
package com.torrivio.yzuser.model;

import java.util.List;

public class TablesByDeptBean {
    public String department_name;
    public String department_id;
    public String department_code;
    public List<TablesDoctorBean> list;
}
