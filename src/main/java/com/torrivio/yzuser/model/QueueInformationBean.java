/*
 * Public String fields describing one queue's current state for a department and hospital, with no
 * logic attached.
 */
package com.torrivio.yzuser.model;

public class QueueInformationBean {
    public String updateTime;
    public String date;
    public String department_id;
    public String hospital_id;
    public String queue_type;
    public String nownum;
    public String waiting_person;

}
