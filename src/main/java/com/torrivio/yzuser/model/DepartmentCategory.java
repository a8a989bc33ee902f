package com.torrivio.yzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * First-level department as returned by queryDepartmentList, with its child departments. The sort
 * letter is set on the client; "#" (sorted last) until a pinyin letter is found for the name.
 */
public class DepartmentCategory implements Serializable {
    public String id;
    public String category_name;
    public String category_address;
    public String category_desc;
    public String hospital_area_id;
    public String params;
    public List<DepartmentInfoBean> departmentList;
    private String sortLetters = "#";

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
