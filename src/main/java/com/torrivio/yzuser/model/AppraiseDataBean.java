/*
 * Carries a patient's identity and card fields with the list of appraisal items, as plain public
 * fields.
 */
package com.torrivio.yzuser.model;

import java.util.List;

public class AppraiseDataBean {

    public String idcard;
    public String realName;
    public String patientCard;
    public List<AppraiseItemBean> templateList;
    public Boolean noCard;
}
