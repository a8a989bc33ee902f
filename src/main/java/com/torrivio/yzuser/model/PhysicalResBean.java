/*
 * Serializable conclusion entry with item name, description and result text.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class PhysicalResBean implements Serializable {
    public String conclusion_item;             //结论项目名称
    public String describe;       //描述
    public String adviceItem;                  //结果
}
