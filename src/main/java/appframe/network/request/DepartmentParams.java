/*
 * Holds a department lookup: the department, its hospital and a search text.
 */
package appframe.network.request;

public class DepartmentParams {
    public String department_id;
    public String hospital_id;
    public String search_condition;
}
