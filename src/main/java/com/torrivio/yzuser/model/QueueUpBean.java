/*
 * Flat record of one queue attention entry, combining patient, doctor, department, device and
 * status fields. Every field is a public String that starts as null, so numbers and dates arrive
 * unparsed and callers must check for null.
 */
package com.torrivio.yzuser.model;

public class QueueUpBean {
    public String queue_id;
    public String attention_num;
    public String attention_realname;
    public String attention_quenownum;
    public String attention_docname;
    public String attention_depname;
    public String create_date;
    public String attention_patcard;
    public String attention_phone;
    public String update_date;
    public String attention_userid;
    public String attention_status;
    public String hospital_id;
    public String attention_patnum;
    public String attention_id;
    public String attention_channelid;
    public String attention_devicetype;
    public String customer_phone;

}
