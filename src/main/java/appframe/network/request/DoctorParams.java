/*
 * Holds only the doctor_id of a doctor lookup.
 */
package appframe.network.request;

public class DoctorParams {
    public String doctor_id;
}
