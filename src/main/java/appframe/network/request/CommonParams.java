/*
 * Holds request fields shared by many calls, all as strings that stay null until a caller sets
 * them. Some values exist under two spellings, hospitalId and hospital_id, registerId and
 * register_id; each pair is two separate fields, so setting one leaves the other null.
 */
package appframe.network.request;

public class CommonParams {
    public String category_id;
    public String contents;
    public String department_name;
    public String hospitalId;
    public String hospital_area_id;
    public String hospital_id;
    public String info_type;
    public String item_name;
    public String marriage;
    public String medical_exam_id;
    public String params;
    public String patient_id;
    public String patient_id_card;
    public String patient_name;
    public String pwd_digest;
    public String pwd_old;
    public String question_type;
    public String registerId;
    public String register_id;
    public String search_condition;
    public String status;
    public String subscription_id;
    public String suit_gender;
    public String symptom_id;
    public String user_name;
    public String user_password;
    public String user_type;
    public String valid_code;
}
