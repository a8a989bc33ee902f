/*
 * Department detail record with identity, category, descriptive text, address, phone, logo,
 * status, code and sort order, all as strings.
 */
package com.torrivio.yzuser.model;

public class DepartmentDetailInfo {

    public String department_id;
    public String hospital_id;
    public String department_name;
    public String department_feature;
    public String departments_category_id;//科室大类
    public String diagnostic_fee_id;
    public String department_summary;
    public String department_address;
    public String dep_phone;
    public String department_logo;
    /**
     * Status is kept as the raw received string, with no meaning applied in this class.
     */
    public String status;
    public String department_code;
    public String sort_no;//0|3


}
