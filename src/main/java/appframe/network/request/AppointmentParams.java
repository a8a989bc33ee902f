/*
 * Holds the fields of an appointment request, all as strings that stay null until a caller sets
 * them.
 */
package appframe.network.request;

public class AppointmentParams {
    public String clinic_date;
    public String clinic_time;
    public String department_id;
    public String doctor_code;
    public String end;
    public String hospital_area_id;
    public String hospital_id;
    public String schedule_id;
    public String start;
    public String subType;
}
