/*
 * Full content of one report: patient and report header Strings, a list of TestReportItemBean
 * result rows that may be null, and pdfPath.
 */
package com.torrivio.yzuser.model;

import java.util.List;

public class ReportDetailBean {
    public String report_name;
    public String inspect_date;
    public String inspect_name;
    public String report_message;
    public String gender;
    public String report_date;
    public String report_result;
    public String real_name;
    public String age;
    public List<TestReportItemBean> itemList;

    public String pdfPath;

}
