// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

/** A patient of a user, in the shape of the app's PatientInfoBean. */
class Patient {
    String patient_id;
    String hospital_id;
    String hospital_area_id;
    String real_name;
    String id_card;
    String phone;
    String relationship;
    String card_type;
    String patient_card = "";
    String his_no = "";
    String gender;
    String birthday;
    boolean is_default;
    String create_date;
    String update_date;
}
