/*
 * Orders DepartmentCategory items by getSortLetters: equal letters tie, "@" sorts before
 * everything, "#" after everything, and the rest follow String.compareTo, e.g. "@" < "A" < "B" <
 * "#".
 */
package com.torrivio.yzuser.view.widget;

import com.torrivio.yzuser.model.DepartmentCategory;

import java.util.Comparator;

/**
 * 类描述：用来对科室进行数组排序
 */

public class PinyinComparator implements Comparator<DepartmentCategory> {

    @Override
    public int compare(DepartmentCategory o1, DepartmentCategory o2) {
        // Both getSortLetters values must be non-null, since equals is called on them.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return  o1.getSortLetters().compareTo(
                    o2.getSortLetters());
        }
    }
}
