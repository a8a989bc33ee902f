package com.torrivio.yzuser.model;

/**
 * One evaluation item; each row repeats its evaluation's id and name.
 */
public class AppraiseItemBean {

    public String appraise_id; //评价id
    public String appraise_name; //评价名称
    public String item_id; //评价项id
    public String item_name; //评价项名称
    public String item_type;//评价项类型
}
