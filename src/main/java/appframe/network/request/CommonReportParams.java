/*
 * Holds the fields of a report query, all strings that stay null until a caller sets them.
 */
package appframe.network.request;

public class CommonReportParams {
    public String hospital_id;
    public String medical_no;
    public String patient_card;
    public String patient_id;
    public String query_type;
    public String real_name;
    public String report_id;
    public String report_name;
    public String report_scope;
    public String report_type;
}
