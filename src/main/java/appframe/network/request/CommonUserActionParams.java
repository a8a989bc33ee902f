/*
 * Holds the fields of patient-card and profile actions as strings, except is_default, a boolean
 * that is false when unset while the string fields are null.
 */
package appframe.network.request;

public class CommonUserActionParams {
    public String card_type;
    public String empiCode;
    public String fileContent;
    public String fileExtName;
    public String flag;
    public String his_no;
    public String hospital_id;
    public String id_card;
    public String patient_card;
    public String patient_id;
    public String patient_privatecard;
    public String phone;
    public String real_name;
    public String relationship;
    public String source_type;
    public String verification_code;
    public boolean is_default;
}
