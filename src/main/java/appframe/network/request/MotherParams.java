/*
 * Holds pregnancy dates as strings, plus if_remind, false unless set.
 */
package appframe.network.request;

public class MotherParams {
    public String expected_date;
    public String for_check_date;
    public String hospital_id;
    public String menstrual;
    public boolean if_remind;
}
