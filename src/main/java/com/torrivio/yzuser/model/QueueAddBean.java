/*
 * Plain holder of queue-entry details as public String fields, with no behaviour or validation.
 */
package com.torrivio.yzuser.model;

public class QueueAddBean {
    public String attention_quenownum;
    public String attention_realname;
    public String attention_docname;
    public String attention_num;
    public String attention_patnum;
    public String attention_id;
    public String attention_depname;
}
