/*
 * Wraps a list of payment items with a boxed isSelectPay flag that can be null.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * //门诊记录详情Bean
 */

public class OutpatientPayRecordBean implements Serializable {
    public Boolean isSelectPay;
    public List<OutpatientPayItemBean> list;

}
