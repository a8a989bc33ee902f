package com.torrivio.yzuser.model;

/**
 * Existence flag as text, so compare against "1" rather than parsing.
 */
public class IsExistsBean {
    public String isExists;//1 存在 0 不存在
}
