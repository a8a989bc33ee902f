/*
 * Minimal serializable department reference that holds only its id and name.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class DepartmentInfoBean implements Serializable{
    public String department_id;
    public String department_name;
}
